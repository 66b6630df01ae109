// Stand-in for the AMap search SDK (com.amap.api.services): only the members this app calls. No AMap servers: the address is computed from the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Reverse geocoding without a server: the address is written from the point itself
 * ("纬度 … 经度 …", district "区(lat,lng)" to two decimals) and delivered on the main thread with
 * code AMapException.CODE_AMAP_SUCCESS.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        final RegeocodeAddress address = new RegeocodeAddress(
                String.format(Locale.US, "纬度%.6f 经度%.6f", p.getLatitude(), p.getLongitude()),
                String.format(Locale.US, "区(%.2f,%.2f)", p.getLatitude(), p.getLongitude()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
