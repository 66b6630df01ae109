// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls. No native renderer, no AMap servers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An icon: a bitmap, or a drawable resource id that is decoded when drawn. */
public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResId() {
        return resId;
    }
}
