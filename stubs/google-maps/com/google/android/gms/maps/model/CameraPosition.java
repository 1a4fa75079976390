/*
 * Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps): target, zoom, tilt (held to
 * 0..90) and bearing (wrapped into 0..360).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        // Out-of-range tilt is clamped here; the real constructor throws IllegalArgumentException
        // for tilt outside 0..90.
        this.tilt = Math.max(0, Math.min(90, tilt));
        this.bearing = (bearing % 360 + 360) % 360;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, 0, bearing);
        }
    }
}
