// Stand-in for the logistics platform SDK's position of a step (Baidu coordinates).
package com.alct.mdp.model;

public class Location {
    private double baiduLatitude;
    private double baiduLongitude;

    public double getBaiduLatitude() {
        return baiduLatitude;
    }

    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public double getBaiduLongitude() {
        return baiduLongitude;
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }
}
