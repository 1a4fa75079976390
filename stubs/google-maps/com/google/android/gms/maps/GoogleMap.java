/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps). The real map is drawn by Google Play
 * services, which this host lacks, so its getMapAsync never answers. This one draws nothing: it keeps the shapes,
 * camera, map type, traffic and my-location flags, padding and listeners it is given, and moves its camera by Web
 * Mercator arithmetic on the size of its view. clickMarker, clickMap, clickCircle and dragMarker stand for the
 * user's touches and call the listeners; getMarkers, getPolylines, getPolygons and getCircles show what it holds.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing is drawn and no move animates: each move lands at once, and one posted onCameraIdle
 * covers all moves made before it runs, while the real map calls onCameraIdle once the camera
 * stops after an animation or gesture.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private boolean idlePending;
    /** Left, top, right, bottom, in pixels. */
    final int[] padding = new int[4];

    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnCircleClickListener onCircleClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnPolylineClickListener onPolylineClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public final void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The camera jumps to the end of the move; the callback and the idle listener follow on the main thread. */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition to = update.target.apply(this);
        float zoom = Float.isNaN(to.zoom) ? MIN_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        // onCancel is never called here, whereas the real map calls it when another move or a
        // touch interrupts the animation.
        if (callback != null) handler.post(callback::onFinish);
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            });
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && !granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(this);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public final void setOnCircleClickListener(OnCircleClickListener listener) {
        onCircleClickListener = listener;
    }

    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClickListener = listener;
    }

    // The user's touches. Polygons and polylines are never clickable here: no caller makes them so.

    /** A tap on a shown marker; returns whether the listener consumed it. */
    public boolean clickMarker(Marker marker) {
        // When no listener consumes the tap, nothing more happens here, while the real map centres
        // the camera on the marker and opens its info window.
        return markers.contains(marker) && marker.isVisible() && onMarkerClickListener != null
                && onMarkerClickListener.onMarkerClick(marker);
    }

    public void clickMap(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    /** A tap on a circle reaches the listener only when the circle is clickable, as on the real map. */
    public void clickCircle(Circle circle) {
        if (circles.contains(circle) && circle.isClickable() && onCircleClickListener != null) {
            onCircleClickListener.onCircleClick(circle);
        }
    }

    /** A long press and drag of a draggable marker to a new point. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!markers.contains(marker) || !marker.isDraggable()) return;
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (onMarkerDragListener != null) {
            // onMarkerDrag fires once here, where the real map reports it repeatedly as the finger
            // moves.
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    private boolean granted(String permission) {
        return view.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Web Mercator: x and y run from 0 to 1 across the world, which is 256 dp wide at zoom 0.

    /** The view's size; before layout, the screen's. */
    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
