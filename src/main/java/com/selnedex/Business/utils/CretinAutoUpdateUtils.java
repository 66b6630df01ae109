package com.selnedex.Business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Holder of the update check's context; screens release it with destroy() when they close. */
public class CretinAutoUpdateUtils {

    private static CretinAutoUpdateUtils instance;
    private Context context;

    private CretinAutoUpdateUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CretinAutoUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CretinAutoUpdateUtils(context);
        }
        return instance;
    }

    public void destroy() {
        synchronized (CretinAutoUpdateUtils.class) {
            context = null;
            instance = null;
        }
    }

    /** This app's PackageInfo; an empty one (versionName "") when it can't be read. */
    public static PackageInfo getPackInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }
}
