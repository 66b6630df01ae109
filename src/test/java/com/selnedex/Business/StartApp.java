/*
 * Drives the app from its launcher intent. open builds each activity through Robolectric's full
 * lifecycle, and start follows the intents each screen starts until the chain goes quiet.
 * screenshot then draws the last screen, plus any dialog still showing, into a bitmap written out
 * as PNG.
 */
package com.selnedex.Business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Launches the manifest's launcher activity against the
 * stand-in server, follows the screens it starts until it settles, saves a screenshot of the screen
 * reached to target/start-screen.png and prints that screen's class. Run by name only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        // The three-second window restarts whenever a new screen opens, so the loop ends only
        // after a screen starts nothing for 3 s; idling the looper runs the screens' posted and
        // delayed work.
        for (long settle = System.currentTimeMillis() + 3000; System.currentTimeMillis() < settle; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // getNextStartedActivity removes the intent it returns; an implicit intent with no
            // component is skipped, since open needs a class name.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                settle = System.currentTimeMillis() + 3000;
            }
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen reached: " + screen.getClass().getName() + " (screenshot " + png.getAbsolutePath() + ")");
    }

    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Bitmap screenshot(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from failing when the decor view has a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog over the screen: a 1080x1920 bitmap with a 900x600 dialog shifts
            // it by (90, 660).
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
