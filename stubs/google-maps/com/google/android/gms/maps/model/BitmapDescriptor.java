/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a marker image, given as a
 * bitmap or as a drawable resource id. The map stand-in draws nothing, so it is only kept.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
