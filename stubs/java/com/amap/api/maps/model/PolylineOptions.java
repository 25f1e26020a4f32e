// Stand-in for AMap's PolylineOptions: a chained builder that keeps its points in order and the
// line style (colour, width, dotted, geodesic, gradient, visibility).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Points are appended in call order, duplicates included. Polyline copies only the points, colour,
 * width and visibility, so the dotted, geodesic and gradient flags have no effect.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10f;
    private boolean dottedLine;
    private boolean geodesic;
    private boolean useGradient;
    private boolean visible = true;

    public PolylineOptions add(LatLng... latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Returns the live list, so later add calls change what was returned.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public boolean isUseGradient() {
        return useGradient;
    }

    public boolean isVisible() {
        return visible;
    }
}
