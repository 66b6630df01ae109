// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls. No native renderer, no AMap servers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A plain view of the map: a grid centred on the camera target, the markers (their icons, or red
 * dots) and the my-location dot, placed by a flat degrees-per-pixel scale from the zoom, and the
 * info window as a child at the top. A tap on a marker goes to the marker listener; any other tap
 * is a map click at the tapped point.
 */
public class MapView extends FrameLayout {

    private static final String STATE_KEY = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] saved = savedInstanceState.getDoubleArray(STATE_KEY);
            if (saved != null && saved.length == 3) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0f, 0f)));
            }
        }
    }

    /**
     * This lifecycle hook is empty here, as is onPause, whereas the SDK's MapView pauses and
     * resumes its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    void setInfoWindow(View view) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = view;
        if (view != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            addView(view, lp);
        }
    }

    private double degreesPerPixel() {
        float density = getResources().getDisplayMetrics().density;
        return 360.0 / (256.0 * density * Math.pow(2, map.getCameraPosition().zoom));
    }

    private float screenX(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.getCameraPosition().target.longitude) / degreesPerPixel());
    }

    /**
     * Latitude scales linearly here, while the SDK's map uses the Mercator projection, so points
     * far from the target sit at other heights than on a real map.
     */
    private float screenY(LatLng p) {
        return (float) (getHeight() / 2.0 - (p.latitude - map.getCameraPosition().target.latitude) / degreesPerPixel());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 234, 225));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(210, 207, 196));
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = getWidth() / 2f % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = getHeight() / 2f % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float r = 6 * getResources().getDisplayMetrics().density;
        Location me = map.myLocation();
        if (me != null) {
            LatLng p = new LatLng(me.getLatitude(), me.getLongitude());
            paint.setColor(map.myLocationStyle().getRadiusFillColor());
            canvas.drawCircle(screenX(p), screenY(p), r * 3, paint);
            paint.setColor(Color.rgb(30, 120, 255));
            canvas.drawCircle(screenX(p), screenY(p), r, paint);
        }
        for (Marker m : map.markers()) {
            if (m.getPosition() == null) {
                continue;
            }
            float x = screenX(m.getPosition());
            float y = screenY(m.getPosition());
            Bitmap icon = icon(m);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, r, paint);
            }
        }
    }

    private Bitmap icon(Marker m) {
        if (m.getIcon() == null) {
            return null;
        }
        if (m.getIcon().getBitmap() != null) {
            return m.getIcon().getBitmap();
        }
        try {
            return m.getIcon().getResId() != 0 ? BitmapFactory.decodeResource(getResources(), m.getIcon().getResId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        // Only a tap within the touch slop does anything here, and drags and pinches leave the
        // camera still, whereas the SDK's map pans and zooms on gestures by default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                tap(event.getX(), event.getY());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        float r = 16 * getResources().getDisplayMetrics().density;
        for (int i = map.markers().size() - 1; i >= 0; i--) {
            Marker m = map.markers().get(i);
            if (m.getPosition() != null && Math.abs(screenX(m.getPosition()) - x) <= r
                    && Math.abs(screenY(m.getPosition()) - y) <= r) {
                map.performMarkerClick(m);
                return;
            }
        }
        CameraPosition c = map.getCameraPosition();
        double lat = c.target.latitude - (y - getHeight() / 2.0) * degreesPerPixel();
        double lng = c.target.longitude + (x - getWidth() / 2.0) * degreesPerPixel();
        map.performMapClick(new LatLng(lat, lng));
    }
}
