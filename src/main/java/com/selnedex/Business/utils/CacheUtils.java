/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize walks
 * both trees, adds up file lengths and turns the byte count into one-decimal text with a unit.
 * clearAllCache deletes everything inside the two directories but keeps the directories
 * themselves.
 */
package com.selnedex.Business.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils {

    /** Size of the internal and external cache dirs, formatted like "0.0Byte" or "12.5KB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and folderSize
        // counts a null directory as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything under the internal and external cache dirs. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null when the directory can't be listed, and that directory then adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied first because File.delete fails on a directory that still has
            // contents.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(double size) {
        // Below 1024 the double prints with its fraction, so 512 bytes gives "512.0Byte".
        if (size < 1024) return size + "Byte";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        int unit = 0;
        // Keeps dividing while the value is at least 1024 and a larger unit remains: 5,242,880
        // bytes is 5120 KB, then 5 MB; beyond TB the value just grows.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Double.toString keeps the double's binary expansion out of the BigDecimal, and 1.25
        // rounds half up to "1.3".
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
