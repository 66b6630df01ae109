package com.selnedex.Business.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * 看大图: shows one image full size in the system's image viewer. A position outside the list, or a
 * device without a viewer, shows nothing.
 */
public class ReadBigImageUtil {

    public static void readingBigImage(Activity activity, List<String> urls, int position) {
        if (urls == null || position < 0 || position >= urls.size()) {
            return;
        }
        readingBigImage(activity, urls.get(position));
    }

    public static void readingBigImage(Activity activity, String url) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"));
        } catch (ActivityNotFoundException e) {
            // no viewer on this device
        }
    }
}
