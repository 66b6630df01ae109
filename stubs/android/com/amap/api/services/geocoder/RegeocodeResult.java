// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls. No AMap servers: the address is computed from the point.
package com.amap.api.services.geocoder;

/** The answer to a RegeocodeQuery. */
public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
