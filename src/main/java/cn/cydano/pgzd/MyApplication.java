package cn.cydano.pgzd;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It only keeps itself for static access; the SDKs are initialised in
 * BeforeLoginActivity.initSdk().
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
