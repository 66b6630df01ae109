/*
 * Wraps Android runtime permission checks and requests for storage, phone state, overlay, camera
 * and location. The check methods read each permission through ContextCompat or PackageManager and
 * return a boolean at once. The request methods go through ActivityCompat.requestPermissions,
 * whose outcome arrives later in the activity's result callback. That callback is expected to
 * forward to onRequestPermissionsResult with the request code used for the request. It asks again
 * for location on a denial that still allows a rationale, and fires a LocationResult only when
 * everything was granted.
 */
package com.selnedex.Business.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class PermissionsMUtil {



    public static void permissionsUtil(final Context context) {
        // The context must really be an Activity or the cast throws; the answers come back to that
        // activity's result callback with request code 10101.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 10101);
    }


    public static void getPermissionsUtil(final Context context) {
        // Requests go through the grantor library's PermissionsUtil rather than ActivityCompat; a
        // grant needs no follow-up here, while a denial is passed to showDialog.
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                showDialog(context);
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        );
    }

    /**
     * 是否同时拥有粗略和精确定位权限
     */
    public static boolean haveLocation(Context activity) {
        int permissionCheckC = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCheckF = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Both permissions are required, so coarse location alone gives false; compare
        // getLocation, where either one is enough.
        if (permissionCheckC == PackageManager.PERMISSION_GRANTED && permissionCheckF == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否同时拥有读写存储权限
     */
    public static boolean haveReadAndWrite(Context activity) {
        int permissionCheckW = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckR = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheckW == PackageManager.PERMISSION_GRANTED && permissionCheckR == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否有定位权限
     *
     * @param activity
     */
    public static boolean getLocation(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // Reads the grant state through PackageManager for this app's package name, and the method
        // returns true when either coarse or fine location is granted.
        boolean c = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", activity.getPackageName()));
        boolean f = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", activity.getPackageName()));
        return c || f;
    }


    /**
     * 检查权限
     *
     * @param activity
     */
    public static boolean checkPermissions(Context activity, String... permissions) {
        // Stops at the first permission that is not granted; an empty permission list returns
        // true.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, final int REQUEST_CODE, String... permissions) {
        // The answer reaches the activity's result callback with REQUEST_CODE, which is what
        // onRequestPermissionsResult compares against.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * 是否有权限
     */
    public static boolean isWhetherTherePermission(Context context) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        for (int i = 0; i < permissions.length; i++) {
            // READ_PHONE_STATE is not part of this check.
            if (ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static void applyPermission(Activity activity, final int REQUEST_CODE) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_CODE);
    }

    /**
     * Results with another request code are ignored. A denial that the system still lets the app
     * ask about again, or an empty result array, asks again for coarse and fine location only,
     * whatever was first requested. The callback runs
     * only when every result is granted.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, final int REQUEST_CODE, LocationResult result) {
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // 有权限未授予时重新申请定位权限
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // If the system offers no rationale for this permission, nothing is
                        // requested again and the callback is skipped.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            PermissionsMUtil.applyPermission(activity, REQUEST_CODE);
                        }
                        // Returns on the first non-granted entry, so later results in the array
                        // are never examined.
                        return;
                    }
                }
                if (result != null) {
                    result.result();
                }
            } else {
                // Android delivers empty result arrays when the permission dialog was interrupted,
                // so location is requested again.
                PermissionsMUtil.applyPermission(activity, REQUEST_CODE);
            }
        }
    }

    public static void showDialog(final Context mContext) {
    }

    /**
     * The base result() does nothing; callers subclass it to act once every requested permission
     * has been granted.
     */
    public abstract static class LocationResult {
        public void result() {
        }
    }

    /**
     * 查询用户是否有指定的权限
     *
     * @param content
     */
    public static boolean isHaveSpecifyPermissions(Context context, String... content) {
        // Returns false at the first permission reported as denied. An empty list returns
        // true.
        for (int i = 0; i < content.length; i++) {
            if (ContextCompat.checkSelfPermission(context, content[i]) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取指定的权限
     *
     * @param activity
     * @param REQUEST_CODE
     */
    public static void applySpecifyPermission(Activity activity, final int REQUEST_CODE, String... content) {
        // Like requestPermissions, the answers return with REQUEST_CODE for
        // onRequestPermissionsResult to handle.
        ActivityCompat.requestPermissions(activity, content, REQUEST_CODE);
    }

}
