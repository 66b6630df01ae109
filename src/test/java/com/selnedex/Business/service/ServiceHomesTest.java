/*
 * Checks the home screens of three service accounts against the test server's data. For the
 * type-one home it covers the figures, the notice, the pass badge, the line chart with its preset
 * and custom date ranges and the six-month limit, and the provider spinner. For the net and
 * product homes it covers income and order figures. A chart's length is its entry count, one per
 * day: a week gives 7 and three months 90. pick drives the date picker behind a range field, and
 * the launcher test follows the splash screen to the home it starts, then checks the layout and
 * grid navigation.
 */
package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceNetMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceProductMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceSupplierActivity;
import com.selnedex.Business.ui.activity.SplashActivity;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** The three service homes: figures and charts per service type. */
public class ServiceHomesTest extends AppTest {

    /**
     * A chart with no data yet counts as 0, so waits can start before loading ends.
     */
    private static int days(LineChart chart) {
        return chart.getData() == null ? 0 : chart.getData().getEntryCount();
    }

    @Test
    public void typeOneHomeShowsFiguresNoticeAndChartRanges() throws Exception {
        signIn("13900000011", 2);
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class).setup().get();
        TextView money = home.findViewById(R.id.tvSalesVolume);
        LineChart chart = home.findViewById(R.id.lineChart1);
        // Both the money text and the seven-day default chart must be in place before any figure
        // is read.
        waitFor(() -> money.getText().length() > 0 && days(chart) == 7);
        assertEquals("1470.00", money.getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("2家", ((TextView) home.findViewById(R.id.tv_my_provider_num)).getText().toString());
        assertEquals("平台公告:本月账单已生成，请及时核对", ((TextView) home.findViewById(R.id.tv_alert)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivPass).getVisibility());

        // Choosing three months reloads the chart with 90 daily entries, and its title then
        // carries the total over the range.
        home.findViewById(R.id.rbThreeMonth).performClick();
        waitFor(() -> days(chart) == 90);
        assertEquals("拟收款总金额(总计:¥1470.00)", ((TextView) home.findViewById(R.id.tvLineMoney1)).getText().toString());
    }

    @Test
    public void typeOneHomeRefusesACustomRangeBeyondSixMonths() throws Exception {
        signIn("13900000011", 2);
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class).setup().get();
        waitFor(() -> days(home.findViewById(R.id.lineChart1)) == 7);
        home.findViewById(R.id.rbCustom).performClick();
        Calendar start = Calendar.getInstance();
        // Seven months back exceeds the six-month limit, so confirming must be refused with a
        // toast instead of reloading the chart.
        start.add(Calendar.MONTH, -7);
        pick(home, R.id.llStart, start);
        pick(home, R.id.llEnd, Calendar.getInstance());
        home.findViewById(R.id.tvConfirm).performClick();
        // Idles once so the toast queued by the confirm click has been shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择最近六个月的记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeOneHomeDrawsEachDayOfACustomRange() throws Exception {
        signIn("13900000011", 2);
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class).setup().get();
        LineChart chart = home.findViewById(R.id.lineChart1);
        waitFor(() -> days(chart) == 7);
        home.findViewById(R.id.rbCustom).performClick();
        Calendar start = Calendar.getInstance();
        // Ten days ago through yesterday with both ends counted: days -10 to -1 give 10 entries.
        start.add(Calendar.DAY_OF_MONTH, -10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, -1);
        pick(home, R.id.llStart, start);
        pick(home, R.id.llEnd, end);
        home.findViewById(R.id.tvConfirm).performClick();
        // Waiting for the count to leave 7 separates the reload from the initial week before the
        // exact count is asserted.
        waitFor(() -> days(chart) != 7);
        assertEquals(10, days(chart));
    }

    @Test
    public void typeOneHomeShowsTheChosenProvidersFigures() throws Exception {
        signIn("13900000011", 2);
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class).setup().get();
        TextView money = home.findViewById(R.id.tvSalesVolume);
        Spinner providers = home.findViewById(R.id.sp_dropdown);
        waitFor(() -> money.getText().length() > 0 && providers.getCount() == 2);
        assertEquals("1470.00", money.getText().toString());
        // The second provider has no orders, so the reload drops the money to 0.00 and the order
        // count to 0.
        providers.setSelection(1);
        waitFor(() -> !"1470.00".equals(money.getText().toString()));
        assertEquals("0.00", money.getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void netAndProductHomesShowIncomeAndOrders() throws Exception {
        // Each sign-in uses a different account. The second sign-in comes before the product home
        // is built, so that home loads as the other account.
        signIn("13900000012", 2);
        ServiceNetMainActivity net = Robolectric.buildActivity(ServiceNetMainActivity.class).setup().get();
        TextView orders = net.findViewById(R.id.tv_my_procurer_num);
        waitFor(() -> orders.getText().length() > 0);
        assertEquals("1", orders.getText().toString());
        assertEquals("¥600.00", ((TextView) net.findViewById(R.id.tv_my_provider_num)).getText().toString());
        TextView title = net.findViewById(R.id.tv_line_chart_title);
        waitFor(() -> title.getText().length() > 0);
        // The net home's chart title carries its income total with two decimals.
        assertEquals("总收入(总计:30.00元)", title.getText().toString());

        signIn("13900000013", 2);
        ServiceProductMainActivity product = Robolectric.buildActivity(ServiceProductMainActivity.class).setup().get();
        TextView productOrders = product.findViewById(R.id.tv_my_procurer_num);
        waitFor(() -> productOrders.getText().length() > 0);
        assertEquals("¥480.00", ((TextView) product.findViewById(R.id.tv_my_provider_num)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void typeOneHomeFromTheLauncherShowsItsFiguresAndItsGridOpensAScreen() throws Exception {
        Preference.saveBoolPreferences(RuntimeEnvironment.getApplication(), "isJLDBusinessAgree", true);
        signIn("13900000011", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // Advances the main looper 100 ms per poll so the splash screen's delayed start can run.
        // The intent is kept in a one-element array because the lambda cannot assign a local
        // variable.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(ServiceMainActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the splash screen's intent so the home receives whatever extras that intent
        // carried.
        ServiceMainActivity home = Robolectric.buildActivity(ServiceMainActivity.class, next[0]).setup().get();
        RecyclerView grid = home.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_my_procurer_num)).length() > 0
                && home.findViewById(R.id.ivPass).getVisibility() == View.VISIBLE && grid.getChildCount() > 0);
        // Each figure must have a positive width and height after layout, so none is collapsed.
        for (int id : new int[]{R.id.tvSalesVolume, R.id.tv_order_num, R.id.tv_my_provider_num, R.id.tv_my_procurer_num}) {
            View figure = home.findViewById(id);
            assertTrue(figure.getWidth() > 0 && figure.getHeight() > 0);
        }

        // The first grid cell must open the suppliers screen.
        grid.getChildAt(0).performClick();
        assertEquals(ServiceSupplierActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private void pick(android.app.Activity screen, int field, Calendar day) throws Exception {
        // The date fields open only once the provider's details say it is certified; the provider
        // list is asked for after them.
        waitFor(() -> ((Spinner) screen.findViewById(R.id.sp_dropdown)).getCount() > 0);
        ShadowLooper.idleMainLooper();
        // Clicking the field shows a DatePickerDialog. updateDate sets the day, and the positive
        // button passes it back to the field.
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
