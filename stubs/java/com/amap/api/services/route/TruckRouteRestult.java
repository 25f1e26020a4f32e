// Stand-in for AMap search's TruckRouteRestult (the SDK's spelling): the paths found between a
// start and a target position.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class TruckRouteRestult {
    private List<TruckPath> paths = new ArrayList<>();
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public List<TruckPath> getPaths() {
        return paths;
    }

    public void setPaths(List<TruckPath> paths) {
        this.paths = paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }
}
