/*
 * Exercises the provider's order screens against the seeded server: completed-order statistics
 * with a search that empties the list, the purchase order list with its totals and a state filter,
 * and the detail screen of an order awaiting acceptance, accepted through a date wheel. The last
 * test then queries the order detail endpoint to check the stored state and acceptance date.
 */
package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.ServiceOrderActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceOrderDetailsActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceOrderListActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.selnedex.Business.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.robolectric.Robolectric;

/** Order statistics, purchase orders with their filters and totals, an order's detail and acceptance. */
public class ServiceOrdersTest extends AppTest {

    private static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void orderStatisticsListCompletedOrders() throws Exception {
        signIn("13900000011", 2);
        ServiceOrderListActivity screen = Robolectric.buildActivity(ServiceOrderListActivity.class).setup().get();
        waitFor(() -> rows(screen.getWindow().getDecorView(), R.id.recyclerView_view) == 1);
        // the one completed order of the provider: SO202601002, 900.00
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("900.00", ((TextView) screen.findViewById(R.id.tv_all_money)).getText().toString());

        // a search that finds nothing says so
        ((TextView) screen.findViewById(R.id.tv_order_no)).setText("SO999");
        // An order number that matches nothing sets the count to 0, shows the no-data view and
        // hides the list.
        screen.findViewById(R.id.tv_search).performClick();
        waitFor(() -> "0".contentEquals(((TextView) screen.findViewById(R.id.tv_order_num)).getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView_view).getVisibility());
    }

    @Test
    public void purchaseOrdersAreFilteredByStateWithTheirTotals() throws Exception {
        signIn("13900000011", 2);
        ServiceOrderActivity screen = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView all = screen.findViewById(R.id.tv_all);
        waitFor(() -> rows(root, R.id.recyclerView_view) == 3 && all.length() > 0); // the totals come by their own request
        assertEquals("￥1470.00\n订单总金额(元)", all.getText().toString());
        assertEquals("￥45.00\n已结算金额(元)", ((TextView) screen.findViewById(R.id.tv_dis_money)).getText().toString());

        ((Spinner) screen.findViewById(R.id.sp_order_status)).setSelection(2); // 待验收
        screen.findViewById(R.id.tvQuery).performClick();
        // Only one of the three orders is in that state.
        waitFor(() -> rows(root, R.id.recyclerView_view) == 1);
    }

    @Test
    public void aDeliveredOrderIsAcceptedOnAChosenDate() throws Exception {
        String token = signIn("13900000011", 2).getToken();
        Intent intent = new Intent().putExtra("OrderNumber", "SO202601001");
        // The detail screen receives the order number as the OrderNumber extra and loads the order
        // itself.
        ServiceOrderDetailsActivity screen = Robolectric.buildActivity(ServiceOrderDetailsActivity.class, intent).setup().get();
        TextView state = screen.findViewById(R.id.tv_orderStateCN);
        waitFor(() -> state.getText().length() > 0);
        assertEquals("待验收", state.getText().toString());
        // For an order awaiting acceptance, both the accept button and the payment time button are
        // shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_checkOrder).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_payTime).getVisibility());
        screen.findViewById(R.id.tv_checkOrder).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_right)).setValue(0); // the 1st of this month
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Confirming the date sends the acceptance, and the screen finishes once it is done.
        waitFor(screen::isFinishing);
        JSONObject order = call("/service/market/order/detail", token, "{\"orderNo\":\"SO202601001\"}");
        // After acceptance the order state is stored as code 10.
        assertEquals("10", order.getString("orderState"));
        // The expected date is the first of the current month, formatted yyyy-MM-01 and compared
        // with the first 10 characters of checkTime.
        assertEquals(new SimpleDateFormat("yyyy-MM-01", Locale.US).format(new Date()), order.getString("checkTime").substring(0, 10));
        assertEquals("10", order.getString("orderState"));
    }
}
