/*
 * Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps): a circle the GoogleMap stand-in keeps
 * in its list until it is removed. Made by GoogleMap.addCircle.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final LatLng center;
    private final double radius;
    private final boolean clickable;
    private boolean visible = true;
    private Object tag;

    /**
     * Keeps only the center, radius and clickable flag of the options; the real Circle also keeps
     * fill and stroke.
     */
    public Circle(CircleOptions options, List<Circle> map) {
        this.map = map;
        center = options.center;
        radius = options.radius;
        clickable = options.clickable;
    }

    public final void remove() {
        map.remove(this);
    }

    public final LatLng getCenter() {
        return center;
    }

    public final double getRadius() {
        return radius;
    }

    public final boolean isClickable() {
        return clickable;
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
