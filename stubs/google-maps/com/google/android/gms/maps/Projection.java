/*
 * Stand-in for com.google.android.gms.maps.Projection (play-services-maps): the part of the world that the map's
 * view shows, with the camera target at the centre of the padded area (bearing and tilt are not drawn here).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public final VisibleRegion getVisibleRegion() {
        CameraPosition camera = map.getCameraPosition();
        double size = map.worldSize(camera.zoom);
        int width = map.width();
        int height = map.height();
        double centreX = map.padding[0] + (width - map.padding[0] - map.padding[2]) / 2.0;
        double centreY = map.padding[1] + (height - map.padding[1] - map.padding[3]) / 2.0;
        double targetX = GoogleMap.x(camera.target.longitude) * size;
        double targetY = GoogleMap.y(camera.target.latitude) * size;
        double west = GoogleMap.longitude((targetX - centreX) / size);
        double east = GoogleMap.longitude((targetX - centreX + width) / size);
        if (east - west >= 360) {
            west = -180;
            east = 179.999999;
        }
        double north = GoogleMap.latitude(Math.max(0, (targetY - centreY) / size));
        double south = GoogleMap.latitude(Math.min(1, (targetY - centreY + height) / size));
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }
}
