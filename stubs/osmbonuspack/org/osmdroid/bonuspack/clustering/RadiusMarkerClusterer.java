/*
 * Stand-in for org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer (osmdroid bonus pack, not served): an
 * overlay that draws the markers added to it in clusters. Each cluster starts at a marker not yet taken and takes
 * every other such marker within the radius, in screen pixels (100 unless set; 0 groups only markers on the same
 * pixel). Clusters are made again when the zoom has changed since the last drawing, or after invalidate. A lone
 * marker is drawn as itself; a larger cluster by the marker that the subclass builds. Taps go to the drawn markers.
 */
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class RadiusMarkerClusterer extends Overlay {
    protected float mAnchorU = Marker.ANCHOR_CENTER;
    protected float mAnchorV = Marker.ANCHOR_CENTER;
    private final ArrayList<Marker> items = new ArrayList<>();
    private ArrayList<StaticCluster> clusters = new ArrayList<>();
    private int radius = 100;
    private double clusteredZoom = -1;

    public RadiusMarkerClusterer(Context context) {
        super();
    }

    public abstract Marker buildClusterMarker(StaticCluster cluster, MapView mapView);

    public void add(Marker marker) {
        items.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return items;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Makes the next drawing cluster again. */
    public void invalidate() {
        clusteredZoom = -1;
    }

    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> result = new ArrayList<>();
        Projection projection = mapView.getProjection();
        ArrayList<Marker> left = new ArrayList<>(items);
        Point first = new Point();
        Point other = new Point();
        while (!left.isEmpty()) {
            Marker marker = left.remove(0);
            StaticCluster cluster = new StaticCluster(marker.getPosition());
            cluster.add(marker);
            projection.toPixels(marker.getPosition(), first);
            for (Iterator<Marker> it = left.iterator(); it.hasNext(); ) {
                Marker next = it.next();
                projection.toPixels(next.getPosition(), other);
                long dx = other.x - first.x;
                long dy = other.y - first.y;
                if (dx * dx + dy * dy <= (long) radius * radius) {
                    cluster.add(next);
                    it.remove();
                }
            }
            result.add(cluster);
        }
        return result;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        double zoom = mapView.getZoomLevelDouble();
        if (zoom != clusteredZoom && !mapView.isAnimating()) {
            clusters = clusterer(mapView);
            for (StaticCluster cluster : clusters) {
                cluster.setMarker(cluster.getSize() == 1 ? cluster.getItem(0) : buildClusterMarker(cluster, mapView));
            }
            clusteredZoom = zoom;
        }
        for (StaticCluster cluster : clusters) cluster.getMarker().draw(canvas, mapView.getProjection());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = clusters.size() - 1; i >= 0; i--) {
            if (clusters.get(i).getMarker().onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }
}
