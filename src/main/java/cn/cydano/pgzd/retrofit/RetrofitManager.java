package cn.cydano.pgzd.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import cn.cydano.pgzd.utils.Constants;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instances of the app: the app server, the face-id service and the bank card check.
 * All three are based on Constants.getNowurlDefault() and are rebuilt when that address changes.
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private final OkHttpClient client;
    private String baseUrl;
    private Retrofit retrofitMain;
    private Retrofit retrofitWebank;
    private Retrofit retrofitCcdc;

    private RetrofitManager() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeadersInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    private synchronized void checkBaseUrl() {
        String url = Constants.getNowurlDefault();
        if (url.equals(baseUrl)) {
            return;
        }
        baseUrl = url;
        retrofitMain = build(url);
        retrofitWebank = build(url);
        retrofitCcdc = build(url);
    }

    private Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit does by itself on a device; said here so
                // that it also holds where Retrofit does not detect Android (the JVM test runtime).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * The app server (relative paths, and HomeApi's "/api/..." paths at the server root).
     */
    public Retrofit getRetrofitMain() {
        checkBaseUrl();
        return retrofitMain;
    }

    /**
     * The face-id service (FaceApi).
     */
    public Retrofit getRetrofitWebank() {
        checkBaseUrl();
        return retrofitWebank;
    }

    /**
     * The bank card check (Ccdcapi).
     */
    public Retrofit getRetrofitCcdc() {
        checkBaseUrl();
        return retrofitCcdc;
    }
}
