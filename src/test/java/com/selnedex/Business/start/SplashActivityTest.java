/*
 * Drives SplashActivity under Robolectric through each launch path. On a first start it checks the
 * consent dialog and its agree and decline buttons. Agreeing stores the consent flag in Preference
 * and moves on to the role choice. Declining leaves the flag unset and quits through the app's
 * task. Once consent is stored, the next screen depends on the session that signIn from AppTest
 * sets up, and nextStarted advances the main looper until the splash's delayed routing starts it.
 */
package com.selnedex.Business.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceNetMainActivity;
import com.selnedex.Business.ui.activity.MainActivity;
import com.selnedex.Business.ui.activity.SplashActivity;
import com.selnedex.Business.ui.activity.TypeActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import unnamed.ConstantConfig;

/** The launch: consent on first start, then routing by the stored session. */
public class SplashActivityTest extends AppTest {
    /**
     * The application whose preferences and started-activity queue the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksConsentAndAgreeingStoresItAndGoesOn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        CharSequence text = ((TextView) consent.findViewById(R.id.tv_context)).getText();
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        // The test expects the second clickable span of the consent text to open the member
        // agreement page.
        links[1].onClick(consent.findViewById(R.id.tv_context));
        // getNextStartedActivity removes the intent from the shadow's queue, so the later
        // nextStarted call sees the screen after consent, not this web page.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ConstantConfig.Agreement.Companion.getMemberAddress(), page.getStringExtra("url"));

        consent.findViewById(R.id.tv_i_know).performClick();

        assertFalse(consent.isShowing());
        assertTrue(Preference.getBoolPreferences(app, "isJLDBusinessAgree", false));
        assertEquals(TypeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningOffersToQuitTheApp() {
        // A registered app task gives the quit button a task to finish and remove, which the final
        // assertion checks.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();

        consent.findViewById(R.id.tv_no_know).performClick();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出应用", quit.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        quit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the work the click posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(consent.isShowing());
        assertTrue(shadowOf(task).isFinishedAndRemoved());
        assertFalse(Preference.getBoolPreferences(app, "isJLDBusinessAgree", false));
    }

    @Test
    public void laterLaunchSkipsConsentAndSignedOutGoesToRoleChoice() throws Exception {
        Preference.saveBoolPreferences(app, "isJLDBusinessAgree", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric resets shadow state between tests, so null here means this launch showed no
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(TypeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInLaunchGoesStraightToTheRolesHome() throws Exception {
        Preference.saveBoolPreferences(app, "isJLDBusinessAgree", true);
        // Role 0 is expected to lead to MainActivity, and role 2 below to ServiceNetMainActivity.
        signIn("13800000001", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // nextStarted already took the first intent, so the next one read belongs to the second
        // launch.
        signIn("13900000012", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(ServiceNetMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The next screen started, waiting out the splash's delay and its worker thread. */
    private Intent nextStarted() throws Exception {
        // A lambda cannot assign a local variable, so a one-element array carries the found intent
        // out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each check advances the main looper's clock by 100 ms, letting delayed routing run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return next[0];
    }
}
