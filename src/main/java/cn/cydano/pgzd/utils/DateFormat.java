package cn.cydano.pgzd.utils;

import android.text.TextUtils;

/**
 * Shortens the server's date-time strings ("2021-08-10T09:30:00.123+08:00") for display.
 */
public class DateFormat {

    /**
     * "yyyy-MM-dd HH:mm:ss": the 'T' becomes a space, fractions and zone are dropped.
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String s = date.replace('T', ' ');
        return s.length() > 19 ? s.substring(0, 19) : s;
    }

    /**
     * "yyyy-MM-dd": the date part only.
     */
    public static String formatDateYMD(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
