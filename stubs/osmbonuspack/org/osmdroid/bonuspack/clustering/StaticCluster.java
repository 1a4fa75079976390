/*
 * Stand-in for org.osmdroid.bonuspack.clustering.StaticCluster (osmdroid bonus pack, not served): markers grouped
 * around a position, and the marker that shows them.
 */
package org.osmdroid.bonuspack.clustering;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;

public class StaticCluster {
    private final GeoPoint position;
    private final ArrayList<Marker> items = new ArrayList<>();
    private Marker marker;

    public StaticCluster(GeoPoint position) {
        this.position = position;
    }

    public boolean add(Marker item) {
        return items.add(item);
    }

    public int getSize() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    public GeoPoint getPosition() {
        return position;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
