package cn.cydano.pgzd.utils;

/**
 * Guards buttons against repeated taps that would send a request twice.
 */
public class UtilsNetwork {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when the previous accepted tap was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
