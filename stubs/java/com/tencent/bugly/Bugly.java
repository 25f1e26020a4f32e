// Stand-in for Tencent Bugly's entry point (its native library cannot load on a desktop JVM). No
// crash reporting or upgrade service is rebuilt: init only remembers that it was called and with
// which app id and debug flag.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static boolean initialized;
    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.initialized = true;
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }
}
