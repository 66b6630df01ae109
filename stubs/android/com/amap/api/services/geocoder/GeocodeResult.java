// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls. No AMap servers: the address is computed from the point.
package com.amap.api.services.geocoder;

/** The answer to a forward geocoding query; the app never makes one. */
public class GeocodeResult {
}
