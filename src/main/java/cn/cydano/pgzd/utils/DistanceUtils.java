package cn.cydano.pgzd.utils;

import java.math.BigDecimal;

/**
 * Great-circle distance between two points given as longitude/latitude in degrees.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS = 6378.137; // km

    /**
     * The distance in kilometres with two decimals, e.g. "12.35".
     */
    public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
