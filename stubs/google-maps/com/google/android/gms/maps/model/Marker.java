/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker the GoogleMap stand-in
 * keeps in its list until it is removed. Made by GoogleMap.addMarker.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float zIndex;
    private boolean visible = true;
    private boolean draggable;
    private Object tag;

    /**
     * Keeps only the position, icon, rotation and zIndex of the options; the real Marker also
     * keeps the title and anchor.
     */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
        zIndex = options.zIndex;
    }

    public final void remove() {
        map.remove(this);
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setPosition(LatLng position) {
        this.position = position;
    }

    public final void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getZIndex() {
        return zIndex;
    }

    public final void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isDraggable() {
        return draggable;
    }

    public final void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public final Object getTag() {
        return tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }
}
