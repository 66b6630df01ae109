/*
 * Checks four list screens of the provider account against the test server's seeded data:
 * suppliers with their order figures, sales customers and bills with their filters and totals, and
 * payment records supplied straight through the intent. Each list waits on the adapter's item
 * count, where -1 stands for an adapter not yet set, so it never matches an expected count. A
 * filter is applied by typing into its field and clicking tvConfirm, then waiting for the smaller
 * count.
 */
package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.PayTimesActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceBillActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceMarketsActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceSupplierActivity;
import com.selnedex.Business.serviceprovider.entity.PayInfo;
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo;
import com.selnedex.Business.serviceprovider.adapter.ServiceSupplierAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The provider's suppliers, sales customers, bills and an order's payment records. */
public class ServiceListsTest extends AppTest {

    private static int rows(View screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void mySuppliersShowTheirPurchasersAndTrade() throws Exception {
        signIn("13900000011", 2);
        ServiceSupplierActivity screen = Robolectric.buildActivity(ServiceSupplierActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv) == 2);
        // Reads the adapter's data model rather than row views, so the first supplier can be
        // checked without laying the list out.
        MySupfirmInfo first = ((ServiceSupplierAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData().get(0);
        assertEquals("华康医药批发", first.getSuppierFirmName());
        // Two of its orders (250 + 320) and its two purchasers.
        assertEquals("570.00", first.getOrderAmount());
        assertEquals("2", first.getOrderNum());
        assertEquals("2", first.getPurNum());
        // With rows present, the empty-state view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.cl_empty).getVisibility());
    }

    @Test
    public void salesCustomersAreFilteredByPurchaser() throws Exception {
        signIn("13900000011", 2);
        ServiceMarketsActivity screen = Robolectric.buildActivity(ServiceMarketsActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView orderAmount = screen.findViewById(R.id.tv_orderAmount);
        waitFor(() -> orderAmount.getText().length() > 0);
        waitFor(() -> rows(root, R.id.rv) == 3);
        assertEquals("1470.00", orderAmount.getText().toString());

        ((EditText) screen.findViewById(R.id.tv_procurer)).setText("百姓缘");
        screen.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> rows(root, R.id.rv) == 1);
        assertEquals("320.00", orderAmount.getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_amountNum)).getText().toString());
    }

    @Test
    public void billsAreFilteredByBillNumber() throws Exception {
        signIn("13900000011", 2);
        ServiceBillActivity screen = Robolectric.buildActivity(ServiceBillActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv) == 2);
        // Two bills totalling 75.00 before any filter is applied.
        assertEquals("75.00", ((TextView) screen.findViewById(R.id.tv_orderAmount)).getText().toString());

        ((EditText) screen.findViewById(R.id.tv_bill_no)).setText("PJ2026001");
        screen.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> rows(root, R.id.rv) == 1);
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_amountNum)).getText().toString());
        // The remaining bill settles 45.00. The list is measured and laid out by hand so
        // findViewHolderForAdapterPosition has a bound holder to return.
        assertEquals("45.00", ((TextView) screen.findViewById(R.id.tv_settleAmount)).getText().toString());
        RecyclerView rv = screen.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View bill = rv.findViewHolderForAdapterPosition(0).itemView; // stored as settleState 5, billState 4
        // The row turns the stored state codes into these texts, so both assertions check that
        // mapping.
        assertEquals("结算：已结算", ((TextView) bill.findViewById(R.id.tv_settleState)).getText().toString());
        assertEquals("发票：已开票", ((TextView) bill.findViewById(R.id.tv_billState)).getText().toString());
    }

    @Test
    public void paymentRecordsListEachPayment() throws Exception {
        signIn("13900000011", 2);
        ArrayList<PayInfo> pays = new ArrayList<>();
        pays.add(new PayInfo("2026-12-15 10:00:00", "150.00"));
        pays.add(new PayInfo("2026-12-16 10:00:00", "100.00"));
        Intent intent = new Intent().putExtra("mList", pays);
        // The screen takes its list from the mList extra with no request, so the count is checked
        // right after setup without waiting.
        PayTimesActivity screen = Robolectric.buildActivity(PayTimesActivity.class, intent).setup().get();
        assertEquals(2, rows(screen.getWindow().getDecorView(), R.id.mRecyclerView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mRecyclerView).getVisibility());
    }
}
