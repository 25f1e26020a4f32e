// Stand-in for AMap search's RailwayStationItem: a railway station, here just its name.
package com.amap.api.services.route;

public class RailwayStationItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
