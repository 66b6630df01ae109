package com.zds.base.ImageLoad;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /** Loads url with no caching, so a changing image at one address (a captcha) is fetched anew. */
    public static void loadImageViewCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(noCache())
                .into(imageView);
    }

    public static void loadImageViewCache(Context context, String url, ImageView imageView, int errorRes) {
        Glide.with(context).load(url)
                .apply(noCache().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /** Loads url into imageView, the view giving the lifecycle. */
    public static void loadImageViewLoding(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageViewLoding(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    public static void loadImageView(int res, ImageView imageView) {
        Glide.with(imageView).load(res).into(imageView);
    }

    /** Loads url keeping both the source and the resized image on disk. */
    public static void loadImageViewDiskCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    private static RequestOptions noCache() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
