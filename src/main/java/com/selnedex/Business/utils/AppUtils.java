package com.selnedex.Business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The installed versionName, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Explains why a permission is wanted before asking for it: reason as the message,
     * permissionName in the title. "同意" calls onAgree, "取消" just closes.
     */
    public static void showPermissionDialog(Activity activity, String reason, String permissionName,
                                            DialogInterface.OnClickListener onAgree) {
        new AlertDialog.Builder(activity)
                .setTitle("申请" + permissionName)
                .setMessage(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("同意", onAgree)
                .show();
    }
}
