/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps). newLatLngBounds fits the
 * bounds inside the map's view, less its padding and the given padding, in Web Mercator.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each update is worked out only when the map applies it.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition camera = map.getCameraPosition();
            return new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing);
        });
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition camera = map.getCameraPosition();
            return new CameraPosition(latLng, zoom, camera.tilt, camera.bearing);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            // Before layout, width() and height() fall back to the screen's size, so this still
            // gives a camera where the library's newLatLngBounds throws.
            double width = map.width() - map.padding[0] - map.padding[2] - 2.0 * padding;
            double height = map.height() - map.padding[1] - map.padding[3] - 2.0 * padding;
            double west = GoogleMap.x(bounds.southwest.longitude);
            double spanX = GoogleMap.x(bounds.northeast.longitude) - west;
            if (spanX < 0) spanX += 1;
            double north = GoogleMap.y(bounds.northeast.latitude);
            double south = GoogleMap.y(bounds.southwest.latitude);
            // The zoom at which the bounds fill the width or the height; a single point gives the largest zoom.
            double zoom = Math.min(log2(width / (map.worldSize(0) * spanX)), log2(height / (map.worldSize(0) * (south - north))));
            double centreX = west + spanX / 2;
            LatLng target = new LatLng(GoogleMap.latitude((north + south) / 2), GoogleMap.longitude(centreX >= 1 ? centreX - 1 : centreX));
            return new CameraPosition(target, (float) zoom, 0, 0);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
