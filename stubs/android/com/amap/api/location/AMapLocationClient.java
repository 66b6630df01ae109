// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls. No device location: the fix comes from system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Delivers fixes to its listener on the main thread: the position is read from the system
 * properties amap.location.lat and amap.location.lng (default: 39.908692, 116.397477), and the
 * address is computed from it. startLocation delivers one fix at once and, unless the option says
 * once, one more every interval until stopLocation.
 */
public class AMapLocationClient {

    public static final String PROP_LAT = "amap.location.lat";
    public static final String PROP_LNG = "amap.location.lng";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(currentFix());
            }
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("gps");
        double lat = property(PROP_LAT, 39.908692);
        double lng = property(PROP_LNG, 116.397477);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (option.isNeedAddress()) {
            fix.setAddress(String.format(Locale.US, "纬度%.6f 经度%.6f", lat, lng),
                    String.format(Locale.US, "区(%.2f,%.2f)", lat, lng));
        }
        return fix;
    }

    private static double property(String name, double fallback) {
        String value = System.getProperty(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
