/*
 * Checks the home screen for a wholesaler and a retailer. It covers the figures and names filled
 * from the replies, the charts with their 7-day and 30-day radios, the amount-masking toggle, the
 * screens each click opens, and the return to login on logout. home() opens the screen and waits
 * until the firm name has arrived, so every test starts from a loaded screen. Screens opened by
 * clicks are checked from the intents MainActivity started, without launching them.
 */
package com.selnedex.Business.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.ui.activity.EnterpriseAuthenActivity;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.MainActivity;
import com.selnedex.Business.ui.activity.OrderListActivity;
import com.selnedex.Business.ui.activity.OrderManageActivity;
import com.selnedex.Business.ui.activity.RetailFirmInfoActivity;
import com.selnedex.Business.ui.activity.TradeFormActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The wholesaler's and retailer's home, against seed/orders.json and retail_orders.json. */
public class MainActivityTest extends AppTest {

    private MainActivity home() throws Exception {
        // setup() runs the activity through to resumed, which sends the home requests.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = a.findViewById(R.id.tvName);
        waitFor(() -> name.getText().length() > 0 && !"企业名称".contentEquals(name.getText())); // the layout's placeholder until the reply
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Takes the oldest unread started intent, so calls see launches in click order.
        return i.getComponent().getClassName();
    }

    @Test
    public void wholesalerHomeShowsFiguresAndCharts() throws Exception {
        signIn("13800000001", 0);
        MainActivity a = home();
        assertEquals("华康医药批发", text(a, R.id.tvName));
        assertEquals("14", text(a, R.id.tvOrderNum));
        assertEquals("2", text(a, R.id.tvWaitExamineNum));
        assertEquals("3", text(a, R.id.tvWaitDeliverNum));
        // The money chart's last point must match this figure below.
        assertEquals("445.00", text(a, R.id.tvSalesVolume));
        LineChart money = a.findViewById(R.id.mChartViewMoney);
        waitFor(() -> money.getData() != null);
        // Seven points, one per day of the default 7-day range.
        assertEquals(7, money.getData().getEntryCount());
        // Entry 6, the seventh and last point, carries the same 445 as tvSalesVolume.
        assertEquals(445f, money.getData().getDataSets().get(0).getEntries().get(6).getY(), 0.01f);
    }

    @Test
    public void retailerHomeShowsRetailFigures() throws Exception {
        signIn("13800000002", 1);
        MainActivity a = home();
        assertEquals("仁和大药房", text(a, R.id.tvName));
        assertEquals("2", text(a, R.id.tvWaitPayNum));
        assertEquals("178.60", text(a, R.id.tvSalesVolume));
        LineChart sale = a.findViewById(R.id.mChartViewSale);
        waitFor(() -> sale.getData() != null);
    }

    @Test
    public void theRadiosReloadTheirChartForAMonth() throws Exception {
        signIn("13800000001", 0);
        MainActivity a = home();
        LineChart money = a.findViewById(R.id.mChartViewMoney);
        LineChart sale = a.findViewById(R.id.mChartViewSale);
        waitFor(() -> money.getData() != null && sale.getData() != null); // the 7 days' replies first
        click(a.findViewById(R.id.rbOneMonthMoney));
        // One month gives 30 points; the wait covers the reply replacing the 7-point data.
        waitFor(() -> money.getData() != null && money.getData().getEntryCount() == 30);
        click(a.findViewById(R.id.rbOneMonthNum));
        waitFor(() -> sale.getData() != null && sale.getData().getEntryCount() == 30);
    }

    @Test
    public void theAmountsToggle() throws Exception {
        signIn("13800000001", 0);
        MainActivity a = home();
        click(a.findViewById(R.id.llDisplayMode));
        // One click masks both amounts as four asterisks.
        assertEquals("****", text(a, R.id.tvOrderMoney));
        assertEquals("****", text(a, R.id.tvSalesVolume));
        click(a.findViewById(R.id.llDisplayMode));
        // A second click brings the real figure back.
        assertEquals("2194.10", text(a, R.id.tvOrderMoney));
    }

    @Test
    public void eachClickAndIconOpensItsScreen() throws Exception {
        signIn("13800000001", 0);
        MainActivity a = home();
        click(a.findViewById(R.id.llName));
        assertEquals(EnterpriseAuthenActivity.class.getName(), next(a));
        click(a.findViewById(R.id.rlWaitePay));
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        // The waiting-payment entry opens the order list on tab index 1; -1 would mean the extra
        // is missing.
        assertEquals(1, list.getIntExtra("index", -1));
        click(a.findViewById(R.id.tvSalesVolume));
        assertEquals(TradeFormActivity.class.getName(), next(a));
        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout after it creates the grid's
        // children; without both, getChildAt(0) is null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        // The first icon opens order management.
        click(grid.getChildAt(0));
        assertEquals(OrderManageActivity.class.getName(), next(a));
    }

    @Test
    public void aRetailerNameOpensTheRetailFirmInfo() throws Exception {
        signIn("13800000002", 1);
        MainActivity a = home();
        click(a.findViewById(R.id.llName));
        // For the retailer, the same name click opens the retail firm info instead of the
        // enterprise screen.
        assertEquals(RetailFirmInfoActivity.class.getName(), next(a));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        signIn("13800000001", 0);
        MainActivity a = home();
        // The logout event is posted to the default EventBus.
        EventBus.getDefault().post(new EventCenter<>(EventCode.LOGOUT_SUCCESS));
        // Runs what the event queued on the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), next(a));
        // Home is finished as well, so it does not stay behind login.
        assertEquals(true, a.isFinishing());
    }
}
