/*
 * Drives the wholesale order screens under Robolectric, as a wholesaler signed in before every
 * test, and checks each action both on screen and in the fake server's store. Most tests open an
 * order's detail, wait for it to load, then click a bottom button, fill the dialog it opens and
 * press one of its sides. Server replies arrive asynchronously, so results are polled with waitFor
 * on store fields rather than asserted at once. Started activities are read from the activity
 * shadow's queue, and goods rows are reached by laying out the pager's list by hand before
 * clicking them.
 */
package com.selnedex.Business.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.OrderDetailActivity;
import com.selnedex.Business.ui.activity.OrderListActivity;
import com.selnedex.Business.ui.activity.OrderManageActivity;
import com.selnedex.Business.ui.activity.OrderObjectionActivity;
import com.selnedex.Business.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wholesale orders, as the wholesaler 13800000001, against seed/orders.json. */
public class WholesaleOrdersTest extends AppTest {

    /**
     * Session token from the sign-in; aShipmentOpensItsLogistics uses it to call the delivery
     * endpoint directly.
     */
    private String token;

    /**
     * Runs before each test, so every test starts signed in and holding a fresh token.
     */
    @Before
    public void wholesaler() throws Exception {
        token = signIn("13800000001", 0).getToken();
    }

    /**
     * Reads the order record straight from the fake server's store; deleteAClosedOrder treats a
     * null result as the order having been removed.
     */
    private JsonObject order(String orderNo) {
        return server.store.find("orders", "orderNo", orderNo);
    }

    /**
     * Order state as the store holds it, a string such as "9", which tests compare with equals; an
     * order missing from the store makes this throw.
     */
    private String state(String orderNo) {
        return order(orderNo).get("orderState").getAsString();
    }

    /**
     * Passes the number under the "OrderNumber" extra; a non-empty payment amount is taken as the
     * sign that the detail reply has been rendered, so callers never click into an unfilled
     * screen.
     */
    private OrderDetailActivity detail(String orderNo) throws Exception {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("OrderNumber", orderNo)).setup().get();
        TextView number = a.findViewById(R.id.tv_paymentAmount);
        waitFor(() -> number.getText().length() > 0);
        return a;
    }

    /** Clicks the detail's blue or gray button, types into the dialog it opens and presses a side. */
    private void dialog(OrderDetailActivity a, int button, int field, String text, int side) {
        // Both buttons change with the order, so the dialog opened depends on the order's state.
        click(a.findViewById(button));
        Dialog d = ShadowDialog.getLatestDialog();
        // A field of 0 means the dialog has no text input to fill, as in approveAnOrder.
        if (field != 0) {
            ((EditText) d.findViewById(field)).setText(text);
        }
        // Tests press tv_right to confirm and tv_left to reject or refuse.
        click(d.findViewById(side));
    }

    /** The goods list of the detail's goods page, laid out so its rows can be clicked. */
    private static RecyclerView page(OrderDetailActivity a, int index) {
        // Only pages whose views exist can be used, which is why refuseAReturnObjection moves the
        // pager to page 2 before reading it.
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.myViewPage);
        RecyclerView rv = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv);
        // Without a measure and layout pass the list has no child views and getChildAt returns
        // null; width is exactly 1080 and height at most 2000. Callers run this again after each
        // change to get freshly bound rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    /**
     * Counts the adapter's data, not the laid-out children, and gives 0 while no adapter is set,
     * so waitFor conditions can poll a list that isn't ready yet.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void overviewCountsAndSoldTotalsOpenTheirLists() throws Exception {
        // The overview loads a default range first; tvSalesNum reaching "4笔" marks that load as
        // done.
        OrderManageActivity a = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        TextView sales = a.findViewById(R.id.tvSalesNum);
        waitFor(() -> "4笔".contentEquals(sales.getText()));
        TextView num = a.findViewById(R.id.tvOrderNum);
        waitFor(() -> num.getText().length() > 0);
        // Switching to three months reloads the totals; the order count is polled until it reads
        // 13.
        click(a.findViewById(R.id.rbThreeMonth));
        waitFor(() -> "13".contentEquals(num.getText()));
        RecyclerView cells = a.findViewById(R.id.mRecyclerView);
        // Measure specs of 0 are UNSPECIFIED, so the list is tall enough for all cells, including
        // the fifth, to get views.
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 1000);
        click(cells.getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only that click's intent.
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("index", -1));
        // The fifth cell opens the objection list rather than the order list.
        click(cells.getChildAt(4));
        assertEquals(OrderObjectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsOrdersByTab() throws Exception {
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("flag", 0).putExtra("index", 2)).setup().get();
        // index 2 opens tab 3 待发货: states 4, 5 and 6
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.myViewPage);
        assertEquals(3, pager.getCurrentItem());
        androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        // getView is checked first because the tab's list exists only once its fragment view does;
        // 3 rows are expected.
        waitFor(() -> tab.getView() != null && rows(tab.getView().findViewById(R.id.mRecyclerView)) == 3);
    }

    @Test
    public void searchesByNumber() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = a.findViewById(R.id.etInput);
        input.setText("PF202503");
        // Fires the editor's search action the way the keyboard's search key would; the number
        // prefix matches one seeded order.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows(rv) == 1);
    }

    @Test
    public void objectionOrdersAreListed() throws Exception {
        OrderObjectionActivity a = Robolectric.buildActivity(OrderObjectionActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // The seed data holds one order under objection.
        waitFor(() -> rows(rv) == 1);
    }

    @Test
    public void approveAnOrder() throws Exception {
        OrderDetailActivity a = detail("PF202501");
        // Approving needs no typed text, so no field is filled before pressing the right side.
        dialog(a, R.id.tvBlue, 0, null, R.id.tv_right);
        waitFor(() -> "2".equals(state("PF202501")));
    }

    @Test
    public void rejectNeedsAReason() throws Exception {
        OrderDetailActivity a = detail("PF202502");
        // Rejecting through the left side with no opinion is refused by a toast, and the store
        // state stays "1".
        dialog(a, R.id.tvBlue, 0, null, R.id.tv_left);
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state("PF202502"));
        // The empty opinion left the same dialog open, so it is fetched again and reused.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_context)).setText("库存不足");
        click(d.findViewById(R.id.tv_left));
        waitFor(() -> "9".equals(state("PF202502")));
    }

    @Test
    public void cancelWithAReason() throws Exception {
        OrderDetailActivity a = detail("PF202501");
        // The gray button cancels; the typed reason is sent with it and stored as cancelReason.
        dialog(a, R.id.tvGray, R.id.et_context, "客户要求取消", R.id.tv_right);
        waitFor(() -> "9".equals(state("PF202501")));
        assertEquals("客户要求取消", order("PF202501").get("cancelReason").getAsString());
    }

    @Test
    public void deleteAClosedOrder() throws Exception {
        OrderDetailActivity a = detail("PF202510");
        // For a closed order the gray button asks for confirmation in an AlertDialog, and its
        // positive button deletes the order.
        click(a.findViewById(R.id.tvGray));
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> order("PF202510") == null);
    }

    @Test
    public void changeTheOrderAmountWithinItsBounds() throws Exception {
        // The amount dialog takes the order amount in et_context1 and the freight in et_context2.
        OrderDetailActivity a = detail("PF202505");
        // goods total 150.00: 200 is refused on the screen
        click(a.findViewById(R.id.tvBlue));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_context1)).setText("200");
        ((EditText) d.findViewById(R.id.et_context2)).setText("5");
        click(d.findViewById(R.id.tv_right));
        assertEquals("请按要求输入订单金额", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion can't pass on this identical earlier toast.
        ShadowToast.reset();
        ((EditText) d.findViewById(R.id.et_context1)).setText("."); // a decimal field takes a lone point
        click(d.findViewById(R.id.tv_right));
        assertEquals("请按要求输入订单金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_context1)).setText("120");
        // 120 lies within the 150.00 goods total, so the request is sent.
        click(d.findViewById(R.id.tv_right));
        // The store keeps the reduction, not the new amount: 150.00 goods total minus 120 typed
        // gives 30.00.
        waitFor(() -> "30.00".equals(order("PF202505").get("actDiscount").getAsString()));
        assertEquals("5.00", order("PF202505").get("logisticsAmount").getAsString());
        TextView paid = a.findViewById(R.id.tv_paymentAmount);
        // Paid amount on screen: 120 for the goods plus 5 freight gives 125.00.
        waitFor(() -> paid.getText().toString().contains("125.00"));
    }

    @Test
    public void delayDelivery() throws Exception {
        OrderDetailActivity a = detail("PF202506");
        dialog(a, R.id.tvGray, R.id.et_context, "仓库盘点", R.id.tv_right);
        // Only the presence of delayReason is checked, not its text.
        waitFor(() -> order("PF202506").has("delayReason"));
    }

    @Test
    public void deliverNeedsSelectedGoods() throws Exception {
        OrderDetailActivity a = detail("PF202506");
        // With no goods row ticked, delivery stops at a toast and the state stays "5".
        click(a.findViewById(R.id.tvBlue));
        assertEquals("请勾选产品", ShadowToast.getTextOfLatestToast());
        assertEquals("5", state("PF202506"));
    }

    @Test
    public void handleAnAfterSaleObjection() throws Exception {
        OrderDetailActivity a = detail("PF202509");
        // The gray button's action follows the selected page; idling the main looper lets the page
        // change settle before the click.
        a.<androidx.viewpager.widget.ViewPager>findViewById(R.id.myViewPage).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        dialog(a, R.id.tvGray, R.id.et_context, "同意换货", R.id.tv_right);
        // Agreeing to the exchange moves the order to state "10".
        waitFor(() -> "10".equals(state("PF202509")));
    }

    @Test
    public void paymentRecordsOpenFromTheDetail() throws Exception {
        OrderDetailActivity a = detail("PF202506");
        click(a.findViewById(R.id.btn_payTime));
        Intent i = shadowOf(a).getNextStartedActivity();
        // The target is compared by class name as a string.
        assertEquals("com.selnedex.Business.serviceprovider.activity.PayTimesActivity", i.getComponent().getClassName());
    }

    @Test
    public void changeALinesPriceAndQuantity() throws Exception {
        OrderDetailActivity a = detail("PF202505");
        RecyclerView goods = page(a, 0);
        // Row 0 is the line later read back as goods index 0 in the store.
        assertEquals(2, rows(goods));
        click(goods.getChildAt(0).findViewById(R.id.tv_changePrice));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_context1)).setText("0");
        ((EditText) d.findViewById(R.id.et_context2)).setText("3");
        // A zero price is refused by a toast before any request is sent.
        click(d.findViewById(R.id.tv_right));
        assertEquals("商品单价和购买数量需大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_context1)).setText("15");
        click(d.findViewById(R.id.tv_right));
        JsonObject line = order("PF202505").getAsJsonArray("goods").get(0).getAsJsonObject();
        // The stored line is polled until the quantity typed in the refused attempt, 3, arrives
        // with price 15.
        waitFor(() -> "3".equals(line.get("quantity").getAsString()));
        assertEquals("15.00", line.get("realPrice").getAsString());
        // The list is laid out again through page so the rebound row shows the new price.
        waitFor(() -> "￥15".contentEquals(((TextView) page(a, 0).getChildAt(0).findViewById(R.id.tv_realPrice)).getText()));
    }

    @Test
    public void deliverTickedGoodsByACarrier() throws Exception {
        OrderDetailActivity a = detail("PF202506");
        RecyclerView goods = page(a, 0);
        assertEquals(2, rows(goods));
        // Ticks only the second goods row.
        click(goods.getChildAt(1));
        click(a.findViewById(R.id.tvBlue));
        Dialog send = ShadowDialog.getLatestDialog();
        // Choosing a third-party carrier makes company and tracking number required, each checked
        // in turn on send.
        click(send.findViewById(R.id.rbThird));
        click(send.findViewById(R.id.tvBtnRight));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        click(send.findViewById(R.id.tvLogisticsCompany));
        // Confirming the company picker without moving it keeps its default entry, which then
        // shows in the send dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("顺丰速运", ((TextView) send.findViewById(R.id.tvLogisticsCompany)).getText().toString());
        click(send.findViewById(R.id.tvBtnRight));
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.etLogisticsNumber)).setText("SF200");
        ((TextView) send.findViewById(R.id.tvSendTime)).setText("2026-12-20 10:00");
        click(send.findViewById(R.id.tvBtnRight));
        waitFor(() -> "6".equals(state("PF202506")));
        JsonObject sent = order("PF202506").getAsJsonArray("deliverys").get(0).getAsJsonObject();
        // Only the picked company's code and the typed number are checked in the stored delivery.
        assertEquals("SF", sent.get("logisticeCode").getAsString());
        assertEquals("SF200", sent.get("logisticsNo").getAsString());
        com.google.gson.JsonArray lines = order("PF202506").getAsJsonArray("goods");
        assertEquals("2", lines.get(0).getAsJsonObject().get("hasDelivery").getAsString());
        assertEquals("1", lines.get(1).getAsJsonObject().get("hasDelivery").getAsString());
    }

    @Test
    public void deliverAllGoodsByOwnStaff() throws Exception {
        OrderDetailActivity a = detail("PF202506");
        RecyclerView goods = page(a, 0);
        click(goods.getChildAt(0));
        // The list is laid out again through page before ticking the second row, so the click
        // lands on a bound row.
        click(page(a, 0).getChildAt(1));
        click(a.findViewById(R.id.tvBlue));
        Dialog send = ShadowDialog.getLatestDialog();
        // Delivering by own staff needs a contact phone instead of a carrier.
        click(send.findViewById(R.id.rbSelf));
        ((EditText) send.findViewById(R.id.etPhone)).setText("13700000000");
        ((TextView) send.findViewById(R.id.tvSendTime)).setText("2026-12-20 10:00");
        click(send.findViewById(R.id.tvBtnRight));
        // With every line ticked the order reaches state "7", where the partial delivery left it
        // at "6".
        waitFor(() -> "7".equals(state("PF202506")));
        JsonObject sent = order("PF202506").getAsJsonArray("deliverys").get(0).getAsJsonObject();
        assertEquals("1", sent.get("isOwn").getAsString());
        assertEquals("13700000000", sent.get("contact").getAsString());
    }

    @Test
    public void refuseAReturnObjection() throws Exception {
        OrderDetailActivity a = detail("PF202509");
        // Page 1 holds the exchange objection and page 2 the return objection, one row each.
        assertEquals(1, rows(page(a, 1)));
        a.<androidx.viewpager.widget.ViewPager>findViewById(R.id.myViewPage).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows(page(a, 2)));
        // The left side refuses the return; the reason is stored prefixed with the refusal text in
        // the objection's first process.
        dialog(a, R.id.tvGray, R.id.et_context, "已超过退货期限", R.id.tv_left);
        waitFor(() -> "10".equals(state("PF202509")));
        assertEquals("拒绝退货：已超过退货期限", order("PF202509").getAsJsonArray("objections").get(0).getAsJsonObject()
                .getAsJsonArray("processes").get(0).getAsJsonObject().get("results").getAsString());
    }

    @Test
    public void aShipmentOpensItsLogistics() throws Exception {
        // Posts one third-party shipment for a single goods line before the detail opens, so the
        // shipment list has a row.
        call("/trade/order/manage/delivery", token, "{\"orderNo\":\"PF202506\",\"orderGoodsId\":\"OG3008\",\"isOwn\":\"0\","
                + "\"logisticeName\":\"顺丰速运\",\"logisticeCode\":\"SF\",\"logisticsNo\":\"SF100\"}");
        OrderDetailActivity a = detail("PF202506");
        RecyclerView sent = a.findViewById(R.id.rv_sendMsg);
        // UNSPECIFIED measure specs let the shipment row get a view to click.
        sent.measure(0, 0);
        sent.layout(0, 0, 1080, 1000);
        click(sent.getChildAt(0).findViewById(R.id.checkDetail));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(com.selnedex.Business.ui.activity.DeliveryActivity.class.getName(), i.getComponent().getClassName());
        // The started intent must carry the logisticsId the store generated for that shipment,
        // under the "LogisticsId" extra.
        assertEquals(order("PF202506").getAsJsonArray("deliverys").get(0).getAsJsonObject().get("logisticsId").getAsString(),
                i.getStringExtra("LogisticsId"));
    }
}
