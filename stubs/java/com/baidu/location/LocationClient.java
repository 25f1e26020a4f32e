// Stand-in for Baidu's LocationClient. It reports the position Android's LocationManager already
// holds: on start(), and then every scan span while started if the span is at least 1000 ms
// (main-thread Handler), it reads getLastKnownLocation for GPS_PROVIDER, then NETWORK_PROVIDER,
// and hands each registered listener a BDLocation: locType 61 for a GPS fix, 161 for a network
// fix, 62 when there is none (or no permission). Coordinates are passed on unconverted.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // The listener may have stopped the client.
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setCoorType(option.getCoorType());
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
            fix = null;
        }
        if (fix == null) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return location;
    }
}
