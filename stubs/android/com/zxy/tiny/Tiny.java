// Stand-in for Tiny (com.zxy.tiny): only the members this app calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses image files: each source is decoded with BitmapFactory and written as a JPEG at the
 * options' quality into the app's cache dir (java.io.tmpdir when there is no application). A file
 * that BitmapFactory cannot decode is copied through unchanged. The work is done on the calling
 * thread; the callback comes on the main thread.
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    /** quality: JPEG quality 0-100; isKeepSampling: the size is kept here in any case. */
    public static class FileCompressOptions {
        public int quality = 76;
        public boolean isKeepSampling;
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(String file) {
        return new FileSource(file);
    }

    public BatchSource source(String[] files) {
        return new BatchSource(files);
    }

    public static class FileSource {
        private final String file;

        FileSource(String file) {
            this.file = file;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(file);
        }
    }

    public static class BatchSource {
        private final String[] files;

        BatchSource(String[] files) {
            this.files = files;
        }

        public BatchFileCompressEngine batchAsFile() {
            return new BatchFileCompressEngine(files);
        }
    }

    public static class FileCompressEngine {
        private final String file;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(String file) {
            this.file = file;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /**
         * Compression runs on the calling thread here, and only the callback is posted to the main
         * thread; Tiny itself compresses on a background thread, so a call from the UI thread
         * blocks in this stub but not in the library.
         */
        public void compress(final FileCallback callback) {
            String out = null;
            Throwable error = null;
            try {
                out = compressOne(file, options);
            } catch (Throwable t) {
                error = t;
            }
            final String outfile = out;
            final Throwable t = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.callback(t == null, outfile, t);
                    }
                }
            });
        }
    }

    public static class BatchFileCompressEngine {
        private final String[] files;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressEngine(String[] files) {
            this.files = files;
        }

        public BatchFileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /**
         * As with compress, every file in the batch is processed on the calling thread before the
         * single callback is posted, unlike Tiny, which does the batch work off the caller's
         * thread.
         */
        public void batchCompress(final FileBatchCallback callback) {
            String[] out = new String[files == null ? 0 : files.length];
            Throwable error = null;
            try {
                for (int i = 0; i < out.length; i++) {
                    out[i] = compressOne(files[i], options);
                }
            } catch (Throwable t) {
                error = t;
                out = null;
            }
            final String[] outfiles = out;
            final Throwable t = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.callback(t == null, outfiles, t);
                    }
                }
            });
        }
    }

    private static int counter;

    /** Writes the compressed (or, if undecodable, copied) file and returns its path. */
    static synchronized String compressOne(String path, FileCompressOptions options) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no such file: " + path);
        }
        File dir = new File(cacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (counter++) + ".jpg");
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Throwable ignored) {
            // undecodable here: copied through below
        }
        if (bitmap != null) {
            OutputStream os = new FileOutputStream(out);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                    return out.getPath();
                }
            } finally {
                os.close();
                bitmap.recycle();
            }
        }
        copy(source, out);
        return out.getPath();
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream os = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }

    /** The application's cache dir, found without a Context argument (the app never inits Tiny). */
    private static File cacheDir() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null && app.getCacheDir() != null) {
                return app.getCacheDir();
            }
        } catch (Exception ignored) {
            // no application: fall back below
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
