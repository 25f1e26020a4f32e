// Stand-in for AMap's location client. It reports the position Android's LocationManager already
// holds: on startLocation (a no-op while started), and then every option interval while started
// (main-thread Handler), it reads getLastKnownLocation for GPS_PROVIDER, then NETWORK_PROVIDER.
// A fix is delivered as an AMapLocation with error code 0 and the fix's lat/lon/time/accuracy (and,
// when the option asks for an address, "lat,lon" as its address text); no fix (or no permission)
// gives error code 12. As with the SDK, the constructor throws unless privacy display and consent
// were recorded first.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class AMapLocationClient {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
            // The listener may have stopped the client.
            if (started && option.getInterval() > 0) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new Exception("privacy policy was not shown and agreed before creating the client");
        }
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            // Already running: the next fix comes at the next interval.
            return;
        }
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        Location fix = null;
        try {
            LocationManager manager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (fix == null) {
                    fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo("no location permission: " + e.getMessage());
            return failed;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo("no last known location from GPS or network provider");
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            // No reverse geocoding here: the address text is the position itself.
            location.setAddress(String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude()));
        }
        if (LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            location.setGpsAccuracyStatus(AMapLocation.GPS_ACCURACY_GOOD);
        } else {
            location.setLocationType(AMapLocation.LOCATION_TYPE_WIFI);
        }
        return location;
    }
}
