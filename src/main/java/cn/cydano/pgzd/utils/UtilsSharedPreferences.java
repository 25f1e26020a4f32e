package cn.cydano.pgzd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the app in one SharedPreferences file.
 */
public class UtilsSharedPreferences {

    private static final String NAME = "pgzd_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when none.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored switch, or false when none.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
