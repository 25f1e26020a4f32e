// Stand-in for AMap search's RouteSearch (truck routes only). No service is asked: on
// calculateTruckRouteAsyn it builds one straight truck path from the query's start to its end,
// split into STEP_COUNT steps whose polylines interpolate between the two points. The distance is
// the great-circle distance in metres and the duration assumes TRUCK_SPEED. Mode, truck size and
// via points are ignored. The result goes to the listener on the main thread with code 1000, or
// (null, 1901) when the query lacks a start or end point.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    private static final int STEP_COUNT = 3;
    /** Segments in each step's polyline; a step has one point more. */
    private static final int SEGMENTS_PER_STEP = 4;
    private static final double EARTH_RADIUS_METRES = 6371000.0;
    /** Assumed truck speed, 60 km/h in metres per second. */
    private static final double TRUCK_SPEED = 60.0 / 3.6;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnTruckRouteSearchListener truckRouteSearchListener;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final int truckSize;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.truckSize = truckSize;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoint() {
            return passedByPoints;
        }

        public int getTruckSize() {
            return truckSize;
        }
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        truckRouteSearchListener = listener;
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        final OnTruckRouteSearchListener listener = truckRouteSearchListener;
        if (listener == null) {
            return;
        }
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        final TruckRouteRestult result;
        final int code;
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            result = null;
            code = AMapException.CODE_AMAP_INVALID_PARAMS;
        } else {
            result = buildRoute(fromAndTo.getFrom(), fromAndTo.getTo());
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTruckRouteSearched(result, code);
            }
        });
    }

    private static TruckRouteRestult buildRoute(LatLonPoint start, LatLonPoint end) {
        double distance = greatCircleMetres(start, end);
        long stepMetres = Math.round(distance / STEP_COUNT);

        List<TruckStep> steps = new ArrayList<>();
        int totalSegments = STEP_COUNT * SEGMENTS_PER_STEP;
        for (int i = 0; i < STEP_COUNT; i++) {
            // Neighbouring steps share their boundary point.
            List<LatLonPoint> polyline = new ArrayList<>();
            for (int k = 0; k <= SEGMENTS_PER_STEP; k++) {
                double f = (double) (i * SEGMENTS_PER_STEP + k) / totalSegments;
                polyline.add(new LatLonPoint(
                        start.getLatitude() + (end.getLatitude() - start.getLatitude()) * f,
                        start.getLongitude() + (end.getLongitude() - start.getLongitude()) * f));
            }
            TruckStep step = new TruckStep();
            step.setPolyline(polyline);
            step.setAction("直行");
            step.setRoad("无名道路");
            step.setInstruction("沿无名道路直行" + stepMetres + "米");
            steps.add(step);
        }

        TruckPath path = new TruckPath();
        path.setDistance((float) distance);
        path.setDuration(Math.round(distance / TRUCK_SPEED));
        path.setSteps(steps);

        List<TruckPath> paths = new ArrayList<>();
        paths.add(path);
        TruckRouteRestult result = new TruckRouteRestult();
        result.setPaths(paths);
        result.setStartPos(start);
        result.setTargetPos(end);
        return result;
    }

    /**
     * Haversine distance on a sphere of the Earth's mean radius.
     */
    private static double greatCircleMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
