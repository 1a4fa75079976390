/*
 * Stand-in for com.google.android.gms.maps.model.VisibleRegion (play-services-maps): the bounds the map's view
 * shows, made by the Projection stand-in.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
