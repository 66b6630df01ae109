/*
 * Checks that tapping the first role button in TypeActivity stores its index and hands over to
 * login.
 */
package com.selnedex.Business.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.TypeActivity;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The role choice. */
public class TypeActivityTest extends AppTest {

    @Test
    public void pickingARoleStoresItAndOpensLogin() {
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class).setup().get();

        type.findViewById(R.id.btn_1).performClick();

        // With 0 as the default, a missing key fails the expected 1.
        assertEquals(1, Preference.getIntPreferences(type, "selPos", 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());
        // The role screen finishes itself after starting login, so back does not return to it.
        assertTrue(type.isFinishing());
    }
}
