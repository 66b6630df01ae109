/*
 * Starts image picking. Every public selector funnels into open, which sets up a PictureSelector
 * gallery for one or many images, draws it with the nested Glide engine and launches it through a
 * looked-up forResult(int) handle. The description overloads go through explainThenOpen, which
 * shows AppUtils' permission dialog only when a description is given and the needed permissions
 * are missing. The gallery then opens after the user agrees. getVideoThumb stands apart and reads
 * a single frame with MediaMetadataRetriever.
 */
package com.selnedex.Business.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;

/**
 * Opens PictureSelector's image gallery for PictureConfig.CHOOSE_REQUEST; BaseActivity's
 * onActivityResult takes the picked paths. The forms with a description first explain it in a
 * dialog when the storage (and camera) permission is not yet held.
 */
public class SelectFileUtil {

    /**
     * Passes maxNum 1, which makes open choose single selection mode.
     */
    public static void selectGalleryImageOne(Activity activity, boolean showCamera) {
        open(activity, 1, showCamera);
    }

    /**
     * With a null or empty description this behaves like the two-argument form, because
     * explainThenOpen opens the gallery directly.
     */
    public static void selectGalleryImageOne(Activity activity, boolean showCamera, String description) {
        explainThenOpen(activity, 1, showCamera, description);
    }

    /**
     * A maxNum below 1 is raised to 1 in open, which then also uses single selection mode.
     */
    public static void selectGalleryImageMore(Activity activity, int maxNum, boolean showCamera) {
        open(activity, maxNum, showCamera);
    }

    /**
     * Opens straight away when permissions are held or no description is given; otherwise it
     * explains first.
     */
    public static void selectGalleryImageMore(Activity activity, int maxNum, boolean showCamera, String description) {
        explainThenOpen(activity, maxNum, showCamera, description);
    }

    /** A frame of the video at path (local file or http url); null when it can't be read. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote URLs need the setDataSource overload that takes headers, and the empty map
            // sends no extra ones.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            // getFrameAtTime with no time argument returns a representative frame, which may
            // itself be null.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            // Any failure gives null, including the NullPointerException from a null path, because
            // startsWith runs inside the try.
            return null;
        } finally {
            // release runs on every path, and its own exceptions are swallowed so they cannot
            // replace the returned frame.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static void explainThenOpen(final Activity activity, final int maxNum, final boolean showCamera,
                                        String description) {
        // Explains only when there is something to explain and a permission is actually missing;
        // otherwise it opens immediately.
        if (hasPermissions(activity, showCamera) || description == null || description.isEmpty()) {
            open(activity, maxNum, showCamera);
            return;
        }
        // The title mentions the camera only when showCamera is set, the same case in which
        // hasPermissions checks CAMERA.
        AppUtils.showPermissionDialog(activity, description, showCamera ? "存储及相机权限" : "存储权限",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreeing opens the gallery, and the negative button opens nothing.
                        open(activity, maxNum, showCamera);
                    }
                });
    }

    private static void open(Activity activity, int maxNum, boolean showCamera) {
        // A maxNum of 0 or less still allows one image: 0 gives max 1 and single mode.
        int max = Math.max(1, maxNum);
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(max == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max)
                .isDisplayCamera(showCamera);
        // forResult(int) is called through a method handle: javac would need its
        // ActivityResultLauncher overload's class, which androidx.activity 1.0.0 does not have, and
        // Class.getMethod would load every overload's classes.
        try {
            // publicLookup finds the public forResult(int); invoke, unlike invokeExact, adapts the
            // call's types, with model as the receiver.
            MethodHandles.publicLookup()
                    .findVirtual(PictureSelectionModel.class, "forResult", MethodType.methodType(void.class, int.class))
                    .invoke(model, PictureConfig.CHOOSE_REQUEST);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors from the picker pass through unchanged.
            throw e;
        } catch (Throwable e) {
            // Checked throwables, such as the lookup's NoSuchMethodException or
            // IllegalAccessException, are wrapped because open declares none.
            throw new IllegalStateException(e);
        }
    }

    private static boolean hasPermissions(Context context, boolean camera) {
        // Either storage permission will do: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before
        boolean storage = granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || (Build.VERSION.SDK_INT >= 33 && granted(context, Manifest.permission.READ_MEDIA_IMAGES));
        if (!storage) {
            return false;
        }
        // The camera permission matters only when the gallery shows a camera entry.
        return !camera || granted(context, Manifest.permission.CAMERA);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** PictureSelector's thumbnails and previews, drawn with Glide. */
    private static final class GlideEngine implements ImageEngine {
        /**
         * The engine keeps no state, so one shared instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at maxWidth × maxHeight instead of the image's full
            // size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers load as bitmaps decoded at 180×180 and centre-cropped.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells use 200×200 centre crops, so thumbnails are decoded small instead of at
            // full size.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pauses all Glide requests of that context's request manager until resumeRequests is
            // called.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
