// Stand-in for AMap search's BusPath: a public-transport route as a plain value (steps, duration
// in seconds, distance and walking distance in metres). The stand-in search never produces one;
// only AMapUtil reads it.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath {
    private List<BusStep> steps = new ArrayList<>();
    private long duration;
    private float distance;
    private float walkDistance;

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }
}
