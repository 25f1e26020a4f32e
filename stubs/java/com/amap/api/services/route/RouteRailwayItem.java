// Stand-in for AMap search's RouteRailwayItem: a train leg of a BusStep, with its trip (train
// number) and departure and arrival stations.
package com.amap.api.services.route;

public class RouteRailwayItem {
    private String trip;
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public RailwayStationItem getDeparturestop() {
        return departurestop;
    }

    public void setDeparturestop(RailwayStationItem departurestop) {
        this.departurestop = departurestop;
    }

    public RailwayStationItem getArrivalstop() {
        return arrivalstop;
    }

    public void setArrivalstop(RailwayStationItem arrivalstop) {
        this.arrivalstop = arrivalstop;
    }
}
