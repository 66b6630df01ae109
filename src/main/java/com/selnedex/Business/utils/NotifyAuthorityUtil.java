/*
 * Checks whether the app may post notifications. Only when it may not does it show a dialog whose
 * positive button opens the app's page in the system notification settings. Cancelling just
 * dismisses the dialog.
 */
package com.selnedex.Business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotifyAuthorityUtil {

    /** When notifications are off for the app, offers the system notification settings. */
    public static void notifyAuthority(final Activity activity) {
        // Enabled notifications return early, so calling this again never shows the dialog while
        // permission is on.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("通知权限")
                .setMessage("通知权限未开启，将收不到订单等消息提醒，是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // EXTRA_APP_PACKAGE picks this app's own page within the system
                        // notification settings.
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
