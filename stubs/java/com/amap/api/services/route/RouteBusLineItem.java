// Stand-in for AMap search's RouteBusLineItem: a bus line used by a BusStep, here just its name.
package com.amap.api.services.route;

public class RouteBusLineItem {
    private String busLineName;

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }
}
