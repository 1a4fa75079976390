/*
 * Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line the GoogleMap stand-in keeps
 * in its list until it is removed. Made by GoogleMap.addPolyline.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    private List<LatLng> points;
    private boolean visible = true;
    private Object tag;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        // Only the points are kept; the real Polyline also keeps width, colour and zIndex.
        points = new ArrayList<>(options.points);
    }

    public final void remove() {
        map.remove(this);
    }

    public final List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public final void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final Object getTag() {
        return tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }
}
