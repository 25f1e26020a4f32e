/*
 * Draws a truck route on an AMap map as one continuous polyline from the start point through every
 * step's points to the end point, plus one marker per step placed at that step's first point.
 * Construction only stores the map, the path and the converted endpoints; nothing is drawn until
 * addToMap runs, which rebuilds the line options on each call.
 */
package cn.cydano.pgzd.service;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;

import java.util.List;

public class TruckRouteOverlay extends RouteOverlay {
    private final TruckPath truckPath;
    private BitmapDescriptor truckStationDescriptor = null;
    private PolylineOptions mPolylineOptions;

    public TruckRouteOverlay(Context context, AMap amap, TruckPath truckPath,
                             LatLonPoint start, LatLonPoint end) {
        super(context);
        this.mAMap = amap;
        this.truckPath = truckPath;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
    }

    /**
     * 添加货车路线到地图上显示。
     */
    public void addToMap() {
        initPolylineOptions();

        try {
            List<TruckStep> truckSteps = truckPath.getSteps();

            mPolylineOptions.add(startPoint);
            for (int i = 0; i < truckSteps.size(); i++) {
                TruckStep step = truckSteps.get(i);
                // Each step needs at least one polyline point; an empty polyline throws here, the
                // catch below ends the drawing, and showPolyline is never reached.
                LatLng latLng = AMapUtil.convertToLatLng((step.getPolyline().get(0)));
                addTruckStationMarkers(step,latLng);
                addTruckPolyLines(step);
            }
            mPolylineOptions.add(endPoint);
            addStartAndEndMarker();

            showPolyline();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * 添加方向转向图标
     */
    private void addTruckStationMarkers(TruckStep truckStep, LatLng latLng) {
        // The title carries the step's action and road on two lines, and the snippet carries its
        // instruction; visibility follows nodeIconVisible.
        addStationMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:"
                        + truckStep.getAction()
                        + "\n"
                        + "道路:"
                        + truckStep.getRoad())
                .snippet(truckStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(truckStationDescriptor));
    }

    /**
     * 自定义路线颜色
     */
    @Override
    public int getWalkColor() {
        return Color.parseColor("#537edc");
    }


    /**
     * 初始化线段样式
     */
    private void initPolylineOptions() {
        // The step icon is fetched only once and then reused by later addToMap calls.
        if (truckStationDescriptor == null) {
            truckStationDescriptor = getTruckBitmapDescriptor();
        }
        mPolylineOptions = null;

        // A fresh options object is built so that points from an earlier addToMap call do not pile
        // onto the new line.
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.setDottedLine(false);
        mPolylineOptions.geodesic(false);

        mPolylineOptions.visible(true);
        mPolylineOptions.useGradient(false);
        // The line colour comes from the overridden getWalkColor.
        mPolylineOptions.color(getWalkColor()).width(getRouteWidth());
    }

    /**
     * 添加货车段路线
     */
    private void addTruckPolyLines(TruckStep truckStep) {
        // All of a step's points are appended to the same options, so consecutive steps join into
        // one line.
        mPolylineOptions.addAll(AMapUtil.convertArrList(truckStep.getPolyline()));
    }


    /**
     * 显示线段
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

}
