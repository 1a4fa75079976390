/*
 * Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils 2.3.0). The real one works
 * through MarkerManager collections and an animated background renderer, which need more of the Maps SDK than the
 * GoogleMap stand-in offers. This one groups the items with the library's own NonHierarchicalDistanceBasedAlgorithm
 * at the camera's zoom, hands the clusters to its renderer, clusters again when an idle camera has a new zoom, and
 * passes marker taps to the renderer.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final Algorithm<T> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.setOnClusterClickListener(onClusterClickListener);
        renderer.setOnClusterItemClickListener(onClusterItemClickListener);
        cluster();
    }

    public boolean addItem(T item) {
        return algorithm.addItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(algorithm.getClusters(clusteredZoom));
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return renderer instanceof DefaultClusterRenderer && ((DefaultClusterRenderer<T>) renderer).onMarkerClick(marker);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
