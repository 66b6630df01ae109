/*
 * Toasts go through Utils.getContext(). A call on the main thread shows the toast at once; any
 * other thread posts it to a Handler bound to the main looper.
 */
package com.zds.base.Toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zds.base.util.Utils;

public class ToastUtil {

    /**
     * The Handler is built on the main looper when the class loads, so posting to it works from
     * any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows a short toast; safe to call from any thread. Empty text shows nothing. */
    public static void toast(final String msg) {
        // A null context also returns silently, with no toast and no error.
        if (TextUtils.isEmpty(msg) || Utils.getContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
