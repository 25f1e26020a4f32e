package cn.cydano.pgzd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.interceptor.HeadersInterceptorDynamic;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.model.UserBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.httpproxy.SuperHttpRequest;
import stub.server.StubServer;
import stub.server.User;

/**
 * Test support: a fresh server stand-in per test, the app joined to it as the splash's initSdk
 * joins it, a logged-in driver, and a wait that runs the main looper until a condition holds.
 */
public final class TestApp {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private static boolean headersAdded;
    public static StubServer server;

    private TestApp() {
    }

    /** Starts the server stand-in and points the app's setting at it. */
    public static StubServer start() {
        server = StubServer.start(0);
        Constants.setNowurlDefault(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Hawk.init(app).build();
        AccountHelper.init();
        SuperHttp.init(app);
        if (!headersAdded) {
            // The splash's dynamic TOKEN header, added once per sandbox like the splash does once per process.
            SuperHttp.config().addInterceptor(new HeadersInterceptorDynamic(() -> {
                Map<String, String> headers = new HashMap<>();
                String token = Hawk.get("token");
                if (token != null && !token.equals("")) {
                    headers.put("TOKEN", token);
                }
                return headers;
            }));
            // No run reaches an outside host: such a request fails, and the code's failure path runs.
            SuperHttp.config().addInterceptor(chain -> {
                String host = chain.request().url().host();
                if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
                    throw new IOException("outside host refused: " + host);
                }
                return chain.proceed(chain.request());
            });
            headersAdded = true;
        }
        SuperHttp.config().setBaseUrl(server.baseUrl());
        HttpRequestProcess.init(new SuperHttpRequest());
        return server;
    }

    /** Logs the seeded driver in, as a successful login screen stores it. */
    public static User login() {
        User user = server.state().userByPhone(PHONE);
        String token = UUID.randomUUID().toString();
        server.state().tokens.put(token, user.id);
        Gson gson = new Gson();
        AccountHelper.updateUserCache(gson.fromJson(gson.toJson(user), UserBean.class));
        AccountHelper.updateToken(token);
        UtilsSharedPreferences.putString(RuntimeEnvironment.getApplication(), "userName", user.userName);
        return user;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        Hawk.deleteAll();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }

    /** Runs the main looper for half a second, for what must not happen (a request that the code should not send). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A picture picked in PictureSelector, as the library hands it back: a small PNG in the app's cache. */
    public static Intent pickedPicture(Context context) {
        File file = new File(context.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        return PictureSelector.putIntentResult(picked);
    }

    /** A picked picture whose compressed file is gone, so the screen has nothing to upload. */
    public static Intent pickedPictureWithoutFile(Context context) {
        Intent picked = pickedPicture(context);
        new File(PictureSelector.obtainMultipleResult(picked).get(0).getCompressPath()).delete();
        return picked;
    }
}
