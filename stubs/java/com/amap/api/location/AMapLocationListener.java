// Stand-in for AMap's location callback interface; AMapLocationClient calls it on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
