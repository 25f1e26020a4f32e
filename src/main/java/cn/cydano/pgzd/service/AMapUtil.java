/*
 * Static helpers for AMap route display: converting between the map's LatLng and the search API's
 * LatLonPoint, formatting lengths, durations and timestamps as short strings, and building a bus
 * path's title and summary line. getBusPathTitle and getBusPathDes reuse the line-name, length and
 * time formatters, so changing those also changes the route text.
 */
package cn.cydano.pgzd.service;

import android.annotation.SuppressLint;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class AMapUtil {
    public final static String HtmlBlack = "#000000";
    public final static String HtmlGray = "#808080";

    /**
     * Returns only the number, with no unit: above 10000 it gives truncated whole kilometres
     * (12345 gives "12"), above 1000 kilometres to one decimal (2340 gives "2.3"), above 100
     * metres rounded down to 50 (237 gives "200"), otherwise metres rounded down to 10 with zero
     * raised to 10 (7 gives "10").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter > 10000)
        {
            int dis = lenMeter / 1000;
            return dis + "";
        }

        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr;
        }

        if (lenMeter > 100) {
            int dis = lenMeter / 50 * 50;
            return dis + "";
        }

        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }

        return dis + "";
    }

    /**
     * Strings of only whitespace also count as empty.
     */
    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 把LatLonPoint列表转化为LatLng列表
     */
    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint point : shapes) {
            LatLng latLngTemp = AMapUtil.convertToLatLng(point);
            lineShapes.add(latLngTemp);
        }
        return lineShapes;
    }

    /**
     * long类型时间格式化
     */
    public static String convertToTime(long time) {
        // A new formatter is built on each call; the argument is epoch milliseconds, shown in the
        // device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date(time));
    }

    /**
     * Exactly 3600 seconds falls to the minutes branch and gives 60分钟; 3725 gives 1小时2分钟, with
     * leftover seconds dropped.
     */
    public static String getFriendlyTime(int second) {
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }

    public static String getBusPathTitle(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        List<BusStep> busSetps = busPath.getSteps();
        if (busSetps == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (BusStep busStep : busSetps) {
            // Only the first bus line of a step is named, and a null first line skips the whole
            // step, its railway part included.
            if (busStep.getBusLines().size() > 0) {
                RouteBusLineItem transARouteBusLineItem = busStep.getBusLines().get(0);
                if (transARouteBusLineItem == null) {
                    continue;
                }
                String buslineName = AMapUtil.getSimpleBusLineName(transARouteBusLineItem.getBusLineName());
                sb.append(buslineName + " > ");
            }
            if (busStep.getRailway() != null) {
                RouteRailwayItem railway = busStep.getRailway();
                sb.append(railway.getTrip() + "(" + railway.getDeparturestop().getName() + " - " + railway.getArrivalstop().getName() + ")");
                sb.append(" > ");
            }
        }
        // 去掉末尾的 " > "，没有任何线路时返回空串
        if (sb.length() < 3) {
            return sb.toString();
        }
        return sb.substring(0, sb.length() - 3);
    }

    public static String getBusPathDes(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        int duration = (int) busPath.getDuration();

        StringBuffer sb = new StringBuffer();
        // The result reads time | distance | walking distance; the two lengths carry no unit
        // because getFriendlyLength returns bare numbers.
        sb.append(getFriendlyTime(duration) + " | ");
        sb.append(getFriendlyLength((int) busPath.getDistance()) + " | ");
        sb.append("步行" + AMapUtil.getFriendlyLength((int) busPath.getWalkDistance()));
        return sb.toString();
    }

    /**
     * 去掉公交路线多余的后面括号内的内容
     */
    public static String getSimpleBusLineName(String linename) {
        String simpleName = "";
        if (linename == null) {
            return simpleName;
        }
        int Bracket = linename.indexOf("(");
        if (Bracket < 0) {
            return linename;
        }
        // Removes every ASCII-parenthesised part, shortest match each time, so "1路(A--B)" becomes
        // "1路"; full-width brackets are left in place.
        simpleName = linename.replaceAll("\\(.*?\\)", "");
        return simpleName;
    }

}
