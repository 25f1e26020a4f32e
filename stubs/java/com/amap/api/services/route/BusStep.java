// Stand-in for AMap search's BusStep: one step of a BusPath as a plain value, with its bus lines
// and an optional railway leg (null when there is none).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }
}
