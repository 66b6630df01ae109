/*
 * Loads URLs into ImageViews with Glide in four styles: plain, with a placeholder and error image,
 * circle-cropped, and centre-cropped with rounded corners. Each call starts an asynchronous
 * request bound to the given context's lifecycle. That request replaces any earlier one on the
 * same view.
 */
package com.selnedex.Business.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoadImageUtils {

    public static void glideLoadImage(Context context, String url, ImageView imageView) {
        // Without a placeholder or error image, the view shows nothing while loading or after a
        // failure.
        Glide.with(context).load(url).into(imageView);
    }

    /** errorRes stands in while loading and when the load fails. */
    public static void glideLoadImageErrorImg(Context context, String url, ImageView imageView, int errorRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /** Round-cropped image, errorRes in its place while loading and on failure. */
    public static void glideLoadCircleErrorImage(Context context, String url, ImageView imageView, int errorRes) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /** Centre-cropped image with corners of radiusPx. */
    public static void glideLoadFilletErrorImage(Context context, String url, ImageView imageView, int errorRes,
                                                 int radiusPx) {
        RequestOptions options = new RequestOptions().placeholder(errorRes).error(errorRes);
        // A radius of 0 or less skips the transform, so the image loads uncropped but still with
        // the placeholder and error image.
        if (radiusPx > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
            // bitmap.
            options = options.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
