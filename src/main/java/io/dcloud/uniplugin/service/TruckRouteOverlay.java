/*
 * Turns a truck route result into one flat list of map coordinates and sends it to the front end
 * as a global event. The constructor converts the start and end points into the fields inherited
 * from RouteOverlay. addToMap then rebuilds the polyline options and gathers the start point,
 * every step's points and the end point. It passes the list on through the shared UniSDKInstance
 * holder.
 */
package io.dcloud.uniplugin.service;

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

import cn.cydano.pgzd.service.AMapUtil;
import cn.cydano.pgzd.service.RouteOverlay;
import io.dcloud.uniplugin.util.UniSDKInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货车路线图层，RouteOverlay的子类
 */

public class TruckRouteOverlay extends RouteOverlay {

    private PolylineOptions mPolylineOptions;
    private BitmapDescriptor truckStationDescriptor = null;
    private final TruckPath truckPath;

    /**
     * Keeps the path for addToMap and stores the converted endpoints, so they must be set here
     * before addToMap runs.
     */
    public TruckRouteOverlay(Context context, AMap amap,
                                     TruckPath truckPath, LatLonPoint start,
                                     LatLonPoint end) {
        super(context);
        this.truckPath = truckPath;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
    }

    /**
     * 汇总货车路线的坐标点，并通过全局事件回传给前端。
     */
    public void addToMap() {
        // Replaces any previous options each call, so the helpers below always see a fresh,
        // non-null builder.
        initPolylineOptions();
        try {
            List<TruckStep> truckSteps = truckPath.getSteps();
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.add(startPoint);
            for (int i = 0; i < truckSteps.size(); i++) {
                TruckStep truckStep = truckSteps.get(i);
                if (!truckStep.getPolyline().isEmpty()) {
                    AMapUtil.convertToLatLng(truckStep.getPolyline().get(0));
                }
                // Points are appended as given. With two steps of 3 and 4 points the list holds 1
                // + 3 + 4 + 1 = 9 entries, and shared boundary points repeat.
                latLngs.addAll(AMapUtil.convertArrList(truckStep.getPolyline()));
            }
            latLngs.add(endPoint);
            UniSDKInstance uniSDKInstance = UniSDKInstance.getInstance();
            // With no instance registered the list is built but silently dropped.
            if (uniSDKInstance.getmWXSDKInstance() != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("result", latLngs);
                uniSDKInstance.getmWXSDKInstance().fireGlobalEventCallback("polylineChangeResult", params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
       }

    /**
     * Needs initPolylineOptions to have run first, or mPolylineOptions is null.
     */
    private void addTruckPolyLines(TruckStep truckStep) {
        mPolylineOptions.addAll(AMapUtil.convertArrList(truckStep.getPolyline()));
    }

    private void addTruckStationMarkers(TruckStep driveStep, LatLng position) {
        // The title joins the step's action and road on two lines, and the anchor centres the icon
        // on the point.
        addStationMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + driveStep.getAction()
                        + "\n道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(truckStationDescriptor));
    }

    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.setDottedLine(false);
        mPolylineOptions.geodesic(false);
        mPolylineOptions.visible(true);
        mPolylineOptions.useGradient(false);
        // getWalkColor resolves to the override below, so truck routes use that colour.
        mPolylineOptions.color(getWalkColor()).width(getRouteWidth());
    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    @Override
    public int getWalkColor() {
        return Color.parseColor("#537edc");
    }
}
