// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls. No AMap servers: the address is computed from the point.
package com.amap.api.services.core;

/** The result codes that search callbacks pass. */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
