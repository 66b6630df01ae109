/*
 * Covers SetActivity's own actions: clearing the cache, keeping the do-not-disturb switch in
 * Preference, and logging out. The cache test writes a file into the cache directory so the shown
 * size must change; the switch test reads the preference back and opens a second screen to see the
 * switch restored; the logout test enters settings from MainActivity's button, confirms the
 * dialog, and checks that the home closes, login opens and the server refuses the old token.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.MainActivity;
import com.selnedex.Business.ui.activity.SetActivity;
import com.selnedex.Business.utils.CacheUtils;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.selnedex.Business.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen's own jobs: cache, do-not-disturb, logging out from the home's settings. */
public class SetScreenTest extends AppTest {

    /**
     * Reads a TextView's text as a String; throws ClassCastException if id is not a TextView.
     */
    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clearCacheShowsTheNewSizeAndKeepsTheSession() throws Exception {
        signIn("13800000001", 0);
        Application app = RuntimeEnvironment.getApplication();
        // A 200 KiB file (204800 zero bytes) gives the cache a nonzero size, so the size text read
        // before clearing differs from the text after.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[200 * 1024]);
        }
        SetActivity screen = Robolectric.buildActivity(SetActivity.class).setup().get();
        String before = text(screen, R.id.tvCache);
        // Kept to prove that clearing the cache leaves the stored session alone.
        String token = Storage.getToken();

        screen.findViewById(R.id.llClearCache).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(before, text(screen, R.id.tvCache));
        // The shown size must equal CacheUtils' own computation after clearing, not a fixed
        // string.
        assertEquals(CacheUtils.getTotalCacheSize(app), text(screen, R.id.tvCache));
        assertFalse(new File(app.getCacheDir(), "pictures.tmp").exists());
        assertEquals(token, Storage.getToken());
    }

    @Test
    public void doNotDisturbIsStoredAndShownAgain() throws Exception {
        signIn("13800000001", 0);
        SetActivity screen = Robolectric.buildActivity(SetActivity.class).setup().get();
        ((Switch) screen.findViewById(R.id.switchService)).setChecked(true);
        assertTrue(Preference.getBoolPreferences(screen, "isMassageBother", false));

        // A fresh SetActivity must restore the switch from the stored preference.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switchService)).isChecked());
    }

    @Test
    public void logOutClearsTheSessionShowsLoginAndClosesTheHome() throws Exception {
        signIn("13800000001", 0);
        String token = Storage.getToken();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings are opened through the home's button so the built SetActivity gets the same
        // intent as in the app.
        home.findViewById(R.id.ivSet).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        SetActivity screen = Robolectric.buildActivity(SetActivity.class, settings).setup().get();
        screen.findViewById(R.id.tvLogout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Confirms the logout prompt.
        prompt.findViewById(R.id.tvSure).performClick();

        waitFor(screen::isFinishing);
        // The home finishes as well, and it is the home that starts LoginActivity.
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Storage.getToken());
        assertNull(MyApplication.getInstance().getUserInfo());
        // call reports a failed status as an AssertionError whose message holds the code, so 401
        // shows the server revoked the token; fail also throws AssertionError, but its message
        // lacks 401, so the catch's check still fails the test.
        try {
            call("/account/info", token, "{}");
            fail("the old token still works");
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("401"));
        }
    }
}
