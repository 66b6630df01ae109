/*
 * Checks the service provider's earnings report, whose line charts reload when the date range
 * changes. Tests sign in, open the screen and wait until the order chart holds one entry per day.
 * They then switch ranges with the radio buttons or the custom date pickers, and compare entry
 * counts and sums with the seed data. A custom start more than six months back is refused with a
 * toast and leaves the charts as they were.
 */
package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.SerivceEarningReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** 业务报表: four charts over 7/30/90 days or a custom range within the last six months. */
public class BusinessReportTest extends AppTest {

    /**
     * Adds the Y values of the first data set only, for example one order two days ago gives 1; it
     * fails if the chart has no data yet.
     */
    private static float sum(LineChart chart) {
        float total = 0;
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) {
            total += e.getY();
        }
        return total;
    }

    /**
     * Returns 0 while the chart has no data, so waitFor can poll before the first reply arrives.
     */
    private static int days(LineChart chart) {
        return chart.getData() == null ? 0 : chart.getData().getEntryCount();
    }

    @Test
    public void chartsFollowTheChosenRange() throws Exception {
        // Signs in as a service provider; the 7-day chart loads by default.
        signIn("13900000011", 2);
        SerivceEarningReportActivity screen = Robolectric.buildActivity(SerivceEarningReportActivity.class).setup().get();
        LineChart orders = screen.findViewById(R.id.lineChart1);
        LineChart settled = screen.findViewById(R.id.lineChart2);
        waitFor(() -> days(orders) == 7);
        // Last 7 days: one order (2 days ago), nothing settled.
        assertEquals(1f, sum(orders), 0.001);
        assertEquals(0f, sum(settled), 0.001);

        // One month should reload the charts with 30 daily entries.
        screen.findViewById(R.id.rbOneMonth).performClick();
        waitFor(() -> days(orders) == 30);
        // Last 30 days adds the settled order of 900.00 twenty days ago.
        assertEquals(2f, sum(orders), 0.001);
        assertEquals(900f, sum(settled), 0.001);
    }

    @Test
    public void aCustomRangeOutsideSixMonthsIsRefused() throws Exception {
        signIn("13900000011", 2);
        SerivceEarningReportActivity screen = Robolectric.buildActivity(SerivceEarningReportActivity.class).setup().get();
        LineChart orders = screen.findViewById(R.id.lineChart1);
        waitFor(() -> days(orders) == 7);
        screen.findViewById(R.id.rbCustom).performClick();
        // Runs the click's posted work so the custom date row is shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llCustomTime).getVisibility());

        Calendar start = Calendar.getInstance();
        // Eight months back falls outside the allowed six.
        start.add(Calendar.MONTH, -8);
        pick(screen, R.id.llStart, start);
        pick(screen, R.id.llEnd, Calendar.getInstance());
        screen.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择最近六个月的记录", ShadowToast.getTextOfLatestToast());
        // The refused range does not reload anything, so the chart keeps its 7 days.
        assertEquals(7, days(orders));
    }

    /**
     * Opens a field's date dialog, sets the day and confirms it; both Calendar and
     * DatePickerDialog number months from 0, so the month passes straight through.
     */
    private static void pick(SerivceEarningReportActivity screen, int field, Calendar day) {
        screen.findViewById(field).performClick();
        // Idling lets the dialog show, so getLatestDialog returns it rather than an older one.
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
