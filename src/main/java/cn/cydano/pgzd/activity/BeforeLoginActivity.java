/*
 * Splash screen that decides where the app goes on start. Until the user accepts an agreement
 * dialog, whose flag is stored in the "FirstLogin" preferences, no SDK is initialised; after
 * acceptance, initSdk runs and a delayed handler message is scheduled. That message opens the
 * guide while "isFirstIn" is true (its default), otherwise goHome opens MainActivity when Hawk
 * holds a non-empty token and LoginDeadActivity when it does not. Tapping the counter skips the
 * wait, onDestroy drops pending messages, and declining the agreement closes the activity.
 */
package cn.cydano.pgzd.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.MyApplication;
import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.GlideImageLoad;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;

import com.alct.mdp.MDPLocationCollectionManager;
import com.baidu.trace.LBSTraceClient;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.interceptor.HeadersInterceptorDynamic;
import com.ralnenor.superhttp.interceptor.HttpLogInterceptor;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.httpproxy.SuperHttpRequest;

public class BeforeLoginActivity extends BaseActivity {

    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final long SPLASH_DELAY_MILLIS = 2000;
    private static final String TAG = "BeforeLoginActivity";
    @BindView(R.id.splash_num)
    TextView splashNum;

    SharedPreferences sp;
    public LBSTraceClient mClient = null;

    /**
     * A Handler built without a Looper binds to the creating thread's Looper, here the main
     * thread, so goHome and goGuide run on the UI thread; other message codes are ignored.
     */
    private final Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_before_login;
    }


    @Override
    protected void initView() {
        // Holds isAccept and isFirstIn; it must be assigned before delayJump reads it.
        sp = getSharedPreferences("FirstLogin", MODE_PRIVATE);
        delayJump();
    }

    @OnClick(R.id.splash_num)
    public void onViewClicked() {
        // Cancelling both pending messages keeps the timed jump from starting a second activity
        // later. This path always goes home, skipping the guide even on first run.
        if (mHandler != null){
            mHandler.removeMessages(GO_GUIDE);
            mHandler.removeMessages(GO_HOME);
        }
        goHome();
    }

    protected void goHome() {
        System.out.println("------>" + AccountHelper.isLogin());

        // Null and empty tokens are treated alike. Hawk is built only in initSdk, so it must have
        // run before this check.
        if (Hawk.get("token")!=null && !Hawk.get("token").equals("")){

            System.out.println("------>1111");
            Intent intent = new Intent(BeforeLoginActivity.this, MainActivity.class);
            startActivity(intent);
            // Both branches finish the splash so Back from the next screen does not return here.
            finish();
        }else {
            System.out.println("------>2222");
            Intent intent = new Intent(BeforeLoginActivity.this, LoginDeadActivity.class);
            startActivity(intent);
            finish();
        }

    }

    protected void goGuide() {
        Intent intent = new Intent(BeforeLoginActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A fresh install reads isFirstIn true and isAccept false, so it lands in the agreement
     * dialog; later launches go straight to SDK init and the 2-second jump.
     */
    private void delayJump() {
        boolean isFirstIn = sp.getBoolean("isFirstIn", true);
        boolean isAccept = sp.getBoolean("isAccept", false);
        if (isAccept){
            initSdk();
            if (!isFirstIn) {
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            } else {
                mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
            }
        }else {
            showAgreenmentDialg();
        }

    }

    /**
     * Without this, a message still queued during the 2-second wait (for example after Back) would
     * open the next screen after the splash is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            mHandler.removeMessages(GO_GUIDE);
            mHandler.removeMessages(GO_HOME);
        }
    }

    /**
     * Non-cancelable, full-width dialog whose text carries a clickable agreement span; its yes
     * button repeats the accept-then-jump path of delayJump.
     */
    private void showAgreenmentDialg() {
        // show() comes before the window is configured, so the content view set below is not
        // replaced by the dialog's own layout when it is created.
        final androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        builder.show();
        builder.setCancelable(false);
        Window dialogWindow = builder.getWindow();
        dialogWindow.setContentView(R.layout.dialog_agreenment);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        TextView tvContent = (TextView) dialogWindow.findViewById(R.id.id_tv_content);
        TextView tvYes = (TextView) dialogWindow.findViewById(R.id.id_tv_yes);
        TextView tvNo = (TextView) dialogWindow.findViewById(R.id.id_tv_no);
        String content = tvContent.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        int startIndex = 0;
        int endIndex = 0;
        // The span runs from the first 《 up to but not including the last 》: for "读《A》和《B》",
        // startIndex is 1 and endIndex 7, covering "《A》和《B". With empty text both stay 0 and the
        // span covers nothing.
        if (!TextUtils.isEmpty(content)) {
            startIndex = content.indexOf("《");
            endIndex = content.lastIndexOf("》");

        }
        style.setSpan(new TextClick(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what passes taps to the ClickableSpan; without it
        // TextClick.onClick never runs.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);
        // Declining closes the activity without storing acceptance or initialising SDKs, so the
        // dialog shows again on the next launch.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                finish();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the flag is stored before the SDKs start and
                // the timed jump is queued.
                sp.edit().putBoolean("isAccept", true).commit();
                initSdk();
                boolean isFirstIn = sp.getBoolean("isFirstIn", true);
                if (!isFirstIn) {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                } else {
                    mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sets up storage, account helper, HTTP client, image loader and crash reporting; Hawk is
     * built before the HTTP interceptors that read the token through it.
     */
    private void initSdk() {
        mClient = new LBSTraceClient(MyApplication.getApplication());

        // 初始化sp
        MMKV.initialize(MyApplication.getApplication());
        Hawk.init(MyApplication.getApplication()).build();
        // 初始化账户工具
        AccountHelper.init();

        // 初始化网络
        SuperHttp.init(MyApplication.getApplication());

        NineGridView.setImageLoader(new GlideImageLoad());
        // bugly
        //初始化Bugly 开发设备设置为true，上线前设置为false
        Bugly.init(MyApplication.getApplication(),"YOUR_BUGLY_APP_ID",false);


        // 动态头
        HeadersInterceptorDynamic headers = new HeadersInterceptorDynamic(new HeadersInterceptorDynamic.Headers() {
            @Override
            public Map<String, String> headers() {
                // The header map is rebuilt on each call, so a token saved after login is sent
                // without reconfiguring; with no token, TOKEN is left out rather than sent empty.
                Map<String, String> headers = new HashMap<>();
                if (Hawk.get("token")!=null && !Hawk.get("token").equals("")){

                    headers.put("TOKEN", Hawk.get("token"));
                }

                return headers;
            }
        });


        // 日志
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor("retro");
        // BODY level logs full request and response bodies.
        logInterceptor.setLevel(HttpLogInterceptor.Level.BODY);

        SuperHttp.config().setBaseUrl(Constants.getNowurlDefault())
                .addInterceptor(logInterceptor)
                .addInterceptor(headers);

        HttpRequestProcess.init(new SuperHttpRequest());


        // The MDP SDK starts only in the process whose name equals the package name, the app's
        // main process; any other process of the app skips it.
        if (getPackageName().equals(getCurrentProcessName(MyApplication.getApplication()))) {

            //初始化SDK注册
            MDPLocationCollectionManager.initialize(MyApplication.getApplication(), Constants.alct560);

        }


    }

    /**
     * Finds this process's name by matching its pid in the running-process list; a null list or no
     * match returns an empty name, which fails the package check in initSdk.
     */
    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            if (manager.getRunningAppProcesses().size() > 0) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                    }
                }
            }
        }
        return processName;
    }


    /**
     * Click span over the agreement titles: a tap opens the agreement text, and the range is drawn
     * in the app's blue without an underline.
     */
    private class TextClick extends ClickableSpan {


        @Override
        public void onClick(View widget) {
            loadDeal();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Shows the bundled dealText.html asset in a WebView inside a non-cancelable dialog that only
     * its cancel button closes.
     */
    private void loadDeal(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_register_load,null);
        ScrollView dialogScroll = view.findViewById(R.id.dialogScroll);

        dialogScroll.setBackgroundColor(getResources().getColor(R.color.white));
        WebView dialogWeb = view.findViewById(R.id.dialogWeb);
        dialogWeb.getSettings().setJavaScriptEnabled(true);
        dialogWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        dialogWeb.getSettings().setDomStorageEnabled(true);
        dialogWeb.loadUrl("file:///android_asset/dealText.html");
        dialogWeb.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //当页面开始加载调用，可以在这个方法加个进度条
                super.onPageStarted(view, url, favicon);
            }

            // Links go through this overload on newer WebViews and load inside the same WebView
            // instead of leaving for a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            // Returning false from the older overload also lets the WebView load the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
