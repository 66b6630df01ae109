/*
 * Grants only the camera permission, opens the privacy settings screen and checks that each
 * permission row shows on or off from the system's state. It then triggers the clickable span in
 * the camera detail text to reach the explanation screen, builds that screen from the recorded
 * intent to check its title, and presses the camera row to check that it opens the app's system
 * settings page.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Switch;
import android.widget.TextView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.ui.activity.PrivateSettingActivity;
import com.selnedex.Business.ui.activity.ShowDetailsPermissionsActivity;
import com.selnedex.Business.utils.CacheUtils;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Privacy settings: each permission's state and its explanation page. */
public class PrivacyTest extends AppTest {

    /**
     * Reads a TextView's text as a String; throws ClassCastException if id is not a TextView.
     */
    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void privacySettingsShowStatesAndOpenTheExplanation() throws Exception {
        signIn("13800000001", 0);
        // Only CAMERA is granted, so only the camera row should read on while the other three read
        // off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Extras used to reach initBundle's TODO() and crash the screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrivateSettingActivity.class).putExtra("from", "set");
        PrivateSettingActivity screen = Robolectric.buildActivity(PrivateSettingActivity.class, start).setup().get();
        assertEquals("已开启", text(screen, R.id.tv_isCamera));
        assertEquals("已关闭", text(screen, R.id.tv_isSave));
        assertEquals("已关闭", text(screen, R.id.tv_isLocation));
        assertEquals("已关闭", text(screen, R.id.tv_isMac));

        TextView details = screen.findViewById(R.id.tv_cameraDetails);
        ((Spanned) details.getText()).getSpans(0, details.length(), ClickableSpan.class)[0].onClick(details);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowDetailsPermissionsActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric records started activities without starting them, so the explanation screen
        // is built from the recorded intent.
        ShowDetailsPermissionsActivity explanation = Robolectric.buildActivity(ShowDetailsPermissionsActivity.class, opened).setup().get();
        assertEquals("查看相机权限使用规则", text(explanation, R.id.tv_titleText));

        // The camera row sends the user to ACTION_APPLICATION_DETAILS_SETTINGS, where permissions
        // are changed, rather than asking for the permission in place.
        screen.findViewById(R.id.tv_camera).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
