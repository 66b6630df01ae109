// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls. No device location: the fix comes from system properties.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
