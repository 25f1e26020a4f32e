// Stand-in for AMap search's TruckPath: one route with its total distance (metres), duration
// (seconds) and steps in driving order.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class TruckPath {
    private float distance;
    private long duration;
    private List<TruckStep> steps = new ArrayList<>();

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<TruckStep> getSteps() {
        return steps;
    }

    public void setSteps(List<TruckStep> steps) {
        this.steps = steps;
    }
}
