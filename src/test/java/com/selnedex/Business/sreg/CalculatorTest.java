/*
 * Fills the yearly labour calculator and checks that the total splits evenly into twelve months
 * and that editing one month rebuilds the total. Then it builds the result screen from the
 * recorded intent and checks the tax, net amount and month rows the server returns. A blank total
 * is refused with a toast and starts no screen.
 */
package com.selnedex.Business.sreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceCalculatorActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceCalculatorResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 年度劳务测算: the year's total split over the months and back, then the server's tax per month. */
public class CalculatorTest extends AppTest {

    @Test
    public void totalIsSplitAndTheResultScreenShowsTheServersTax() throws Exception {
        signIn("13900000011", 2);
        ServiceCalculatorActivity screen = Robolectric.buildActivity(ServiceCalculatorActivity.class).setup().get();
        EditText total = screen.findViewById(R.id.ed_total);
        // Focused first, as a user's typing would be; with the total focused, its value is spread
        // across the months.
        total.requestFocus();
        total.setText("120000");
        // 120000 / 12 = 10000 per month, shown with two decimals.
        assertEquals("10000.00", ((EditText) screen.findViewById(R.id.ed_1)).getText().toString());
        assertEquals("10000.00", ((EditText) screen.findViewById(R.id.ed_12)).getText().toString());
        // A month typed on its own rebuilds the total.
        EditText march = screen.findViewById(R.id.ed_3);
        march.requestFocus();
        march.setText("20000");
        // 11 × 10000 + 20000 = 130000.00.
        assertEquals("130000.00", total.getText().toString());

        screen.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceCalculatorResultActivity.class.getName(), next.getComponent().getClassName());

        ServiceCalculatorResultActivity result = Robolectric.buildActivity(ServiceCalculatorResultActivity.class, next).setup().get();
        TextView tax = result.findViewById(R.id.tv_tax);
        waitFor(() -> tax.getText().length() > 0);
        // 11 months of 10000: (10000 × 80%) × 20% = 1600 each; March 20000: 16000 × 20% = 3200.
        assertEquals("¥ 20800.00", tax.getText().toString());
        // Net income is 130000 − 20800 = 109200.
        assertEquals("¥ 109200.00", ((TextView) result.findViewById(R.id.tv_real)).getText().toString());
        // One result row per month.
        assertEquals(12, ((RecyclerView) result.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aBlankTotalIsRefused() throws Exception {
        signIn("13900000011", 2);
        ServiceCalculatorActivity screen = Robolectric.buildActivity(ServiceCalculatorActivity.class).setup().get();
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("请正确填写年度连续劳务收入总额", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null, so the refusal started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
