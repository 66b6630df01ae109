// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls. No native renderer, no AMap servers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of camera, applied by AMap.moveCamera. */
public class CameraUpdate {
    final Change change;

    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    CameraUpdate(Change change) {
        this.change = change;
    }
}
