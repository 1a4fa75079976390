/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): the camera position that a
 * CameraUpdateFactory move gives on a given map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdate {
    final Function<GoogleMap, CameraPosition> target;

    CameraUpdate(Function<GoogleMap, CameraPosition> target) {
        this.target = target;
    }
}
