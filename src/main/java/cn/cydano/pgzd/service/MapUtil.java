/*
 * Checks whether a map app is installed by asking the package manager for its package info. It
 * then builds a driving-route URI in that app's own format, and startView launches the URI as an
 * ACTION_VIEW intent bound to that package. Check isBaiduMapInstalled or isGdMapInstalled first,
 * because startActivity throws ActivityNotFoundException when no installed package handles the
 * intent.
 */
package cn.cydano.pgzd.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.cydano.pgzd.MyApplication;

/**
 * Hands a driving route to an installed map app (Baidu or AMap) through its URI scheme.
 * Coordinates are GCJ-02; a start of 0/0 means "from where I am".
 */
public class MapUtil {

    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    /**
     * Uses the application context, so any caller can use it. NameNotFoundException is the only
     * sign that the app is absent.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        // The origin is added only when either coordinate is non-zero. For example, 0/0 leaves the
        // origin out so the map starts from the current position, while slat 0 with slon 116.4
        // still sends it.
        if (slat != 0 || slon != 0) {
            // Names are URI-encoded so that spaces or Chinese text survive in the query. A null
            // name gives an empty name part, not the text "null".
            uri.append("&origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(sname == null ? "" : Uri.encode(sname));
        }
        // The destination is always written, and src carries this app's package name.
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(dname == null ? "" : Uri.encode(dname))
                .append("&src=").append(context.getPackageName());
        startView(context, uri.toString(), PN_BAIDU_MAP);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // Uses the same non-zero test as the Baidu version, so both apps treat a 0/0 start the
        // same way.
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(sname == null ? "" : Uri.encode(sname));
        }
        // dev=0 and t=0 are fixed values passed as they stand on every call.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname == null ? "" : Uri.encode(dname))
                .append("&dev=0&t=0");
        startView(context, uri.toString(), PN_GAODE_MAP);
    }

    private static void startView(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets the launch work from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
