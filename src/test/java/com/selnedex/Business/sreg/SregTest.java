package com.selnedex.Business.sreg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.base.BaseActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** What the area's screen tests share: typing, the stand-in's codes, dialogs, picked photos. */
abstract class SregTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks a view, then lets ButterKnife/debounced clicks settle. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's requests have answered (its loading dialog is gone). */
    void settle(BaseActivity screen) throws Exception {
        Field loading = BaseActivity.class.getDeclaredField("dialog");
        loading.setAccessible(true);
        waitFor(() -> loading.get(screen) == null || !((Dialog) loading.get(screen)).isShowing());
    }

    /** Waits until a registration screen holds the provider's info (it fills its fields from it). */
    void infoLoaded(Activity screen) throws Exception {
        Field info = screen.getClass().getDeclaredField("serviceInfoJSON");
        info.setAccessible(true);
        waitFor(() -> info.get(screen) != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image code the screen shows, once its image has arrived. */
    String lastCaptcha(BaseActivity screen) throws Exception {
        settle(screen);
        waitFor(() -> !server.store.table("captchas").isEmpty());
        List<JsonObject> all = server.store.table("captchas");
        return all.get(all.size() - 1).get("code").getAsString();
    }

    /** The SMS code the stand-in sent to phone, once it has. */
    String smsCode(String phone) throws Exception {
        waitFor(() -> server.store.find("smsCodes", "phone", phone) != null);
        return server.store.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** Clicks the view with id in the latest dialog. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As if the user picked a photo: the screen gets the path as PictureSelector would hand it over. */
    static void pickPhoto(BaseActivity screen) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        List<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        Method initAlbum = BaseActivity.class.getDeclaredMethod("initAlbum", List.class);
        initAlbum.setAccessible(true);
        initAlbum.invoke(screen, paths);
    }

    /** Sets a screen's private field (which photo slot a pick goes to). */
    static void set(Object screen, String field, Object value) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(screen, value);
    }

    /** An 18-digit ID number: the 17 digits given and their check digit. */
    static String idCard(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    static String started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
