// Stand-in for grantor (com.github.dfqin.grantor): only the members this app calls.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the permissions with the platform. All granted: permissionGranted(all) at once.
 * Otherwise, when the context is an Activity, the missing ones are requested from the system
 * (the result is not routed back here), and permissionDenied(missing) is called: the caller
 * learns of a grant the next time it asks.
 */
public class PermissionsUtil {

    private static final int REQUEST_CODE = 0x4744;

    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.permissionGranted(permissions);
            return;
        }
        String[] denied = missing.toArray(new String[0]);
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied, REQUEST_CODE);
        }
        listener.permissionDenied(denied);
    }
}
