package com.selnedex.Business.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ContentUriToFileConverter {

    /**
     * A File for uri: a file path or file:// uri as is; a content:// uri copied into the cache
     * dir under its display name. Null when a content uri can't be read.
     */
    public static File getFileFromContentUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A null scheme means a bare path string was parsed into the Uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // If the name query fails, the exception is swallowed and the generated name below is
        // used.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // getName keeps only the last path segment, and the check below rejects "." and "..", so
        // the copy lands directly in the cache directory.
        if (name != null) name = new File(name).getName();
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            // The fallback name is "content_" plus the current millis and has no extension.
            name = "content_" + System.currentTimeMillis();
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            // Copies the stream in 8 KB chunks until read returns -1.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            // Any read or write failure gives null rather than a File.
            e.printStackTrace();
            return null;
        }
    }
}
