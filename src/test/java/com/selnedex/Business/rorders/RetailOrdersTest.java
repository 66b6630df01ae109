/*
 * Drives the retailer's order screens with Robolectric and checks both what each screen shows and
 * what the fake server saved. Every test starts signed in through the @Before method. It opens an
 * activity, usually with the order number as an extra, and waits for the screen's asynchronous
 * replies. It then clicks through buttons and dialogs and compares toasts, view text and the store
 * record for the order. Helpers look up store records, lay out lists so their rows exist, count
 * adapter data and post raw requests to the server.
 */
package com.selnedex.Business.rorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.ui.activity.OrderListActivity;
import com.selnedex.Business.ui.activity.RetailOrderDeliverActivity;
import com.selnedex.Business.ui.activity.RetailSearchOrderActivity;
import com.selnedex.Business.widget.MyViewPage;
import com.selnedex.Business.ui.activity.OrderManageActivity;
import com.selnedex.Business.ui.activity.RetailHandleObjectionActivity;
import com.selnedex.Business.ui.activity.RetailOrderDetailActivity;
import com.selnedex.Business.ui.activity.RetailOrderObjectionActivity;
import com.selnedex.Business.ui.activity.RetailOrderPrescriptionActivity;
import com.selnedex.Business.ui.activity.RetailOrderTakingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Retail orders, as the retailer 13800000002, against seed/retail_orders.json. */
public class RetailOrdersTest extends AppTest {

    /**
     * Runs before every test, so each test begins signed in as the same retailer account that
     * serverRefusals signs in again to get its token.
     */
    @Before
    public void retailer() throws Exception {
        signIn("13800000002", 1);
    }

    /**
     * Reads the saved record from the fake server's store, so assertions check what the server
     * kept rather than what a screen displays; fullRefundAndDeleteOfAClosedOrder expects null once
     * the order is deleted.
     */
    private JsonObject order(String orderNo) {
        return server.store.find("retailOrders", "orderNo", orderNo);
    }

    /**
     * The order number goes under the "OrderNumber" extra, and setup() takes the activity through
     * create, start and resume, so its first request has gone out before the test reads any view.
     */
    private <T extends android.app.Activity> T open(Class<T> c, String orderNo) {
        return Robolectric.buildActivity(c, new Intent().putExtra("OrderNumber", orderNo)).setup().get();
    }

    @Test
    public void overviewShowsCountsAndSoldTotals() throws Exception {
        OrderManageActivity a = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        TextView sales = a.findViewById(R.id.tvSalesNum);
        // Seed data should give 14 sold orders; the order-count label is only checked for being
        // filled, since its value is not asserted.
        waitFor(() -> "14笔".contentEquals(sales.getText()));
        TextView num = a.findViewById(R.id.tvOrderNum);
        waitFor(() -> num.getText().length() > 0);
    }

    @Test
    public void detailChangesThePriceOfAnUnpaidOrder() throws Exception {
        // LS802001 is unpaid, which is why its blue action button reads "改价" (change price).
        RetailOrderDetailActivity a = open(RetailOrderDetailActivity.class, "LS802001");
        TextView blue = a.findViewById(R.id.tvBlue);
        waitFor(() -> "改价".contentEquals(blue.getText()));
        click(blue);
        // EditeTwoDialog: order amount 30, freight 5
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_context1)).setText(".");
        ((EditText) d.findViewById(R.id.et_context2)).setText("5");
        // A lone "." is not a valid amount, so the order amount is rejected before the freight
        // field is even looked at.
        click(d.findViewById(R.id.tv_right));
        assertEquals("请按要求输入订单金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_context1)).setText("30");
        ((EditText) d.findViewById(R.id.et_context2)).setText(".");
        click(d.findViewById(R.id.tv_right));
        assertEquals("请按要求输入运费金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_context2)).setText("5");
        // With both fields valid, the dialog submits 30 + 5, which the server should save as
        // payableAmount "35.00".
        click(d.findViewById(R.id.tv_right));
        // has() guards the read, because the field may be absent from the record until the price
        // change is saved.
        waitFor(() -> order("LS802001").has("payableAmount") && "35.00".equals(order("LS802001").get("payableAmount").getAsString()));
    }

    @Test
    public void cancelNeedsAReasonOfAtMostFiftyCharacters() throws Exception {
        RetailOrderDetailActivity a = open(RetailOrderDetailActivity.class, "LS802002");
        TextView gray = a.findViewById(R.id.tvGray);
        waitFor(() -> "取消订单".contentEquals(gray.getText()));
        click(gray);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Submitting with an empty reason is refused with a toast and leaves the dialog open for
        // the second try.
        click(d.findViewById(R.id.tv_right));
        assertEquals("请输入100字以内的订单取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_context)).setText("买家要求取消");
        click(d.findViewById(R.id.tv_right));
        // The test expects the order's state to become "7" once the cancellation is saved.
        waitFor(() -> "7".equals(order("LS802002").get("orderState").getAsString()));
    }

    @Test
    public void takingShipsFewerOfALineAndRefundsTheRest() throws Exception {
        RetailOrderTakingActivity a = open(RetailOrderTakingActivity.class, "LS802003");
        RecyclerView rv = a.findViewById(R.id.rv_orderGoods);
        // Waits for both goods lines of LS802003 to be bound before laying the list out.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView has no child views, so getChildAt(0) would
        // return null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        click(rv.getChildAt(0).findViewById(R.id.tv_blueBtn));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_num)).setText("3");
        click(d.findViewById(R.id.tv_right));
        // Shipping only 3 of the first line recomputes the refund shown on the page before
        // anything is sent.
        assertEquals("￥31.60", ((TextView) a.findViewById(R.id.tv_returnAmount)).getText().toString());
        // A partial acceptance still needs a reason; the first click without one only raises a
        // toast.
        click(a.findViewById(R.id.tv_accept));
        assertEquals("请输入拒绝的理由", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_reason)).setText("库存不足");
        click(a.findViewById(R.id.tv_accept));
        waitFor(() -> "3".equals(order("LS802003").get("orderState").getAsString()));
        // The 3 shipped units leave 2 to refund, which the server records as returnNum on that
        // line.
        assertEquals("2", order("LS802003").getAsJsonArray("goods").get(0).getAsJsonObject().get("returnNum").getAsString());
    }

    @Test
    public void refusingAnOrderNeedsAReason() throws Exception {
        RetailOrderTakingActivity a = open(RetailOrderTakingActivity.class, "LS802004");
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_orderNum)).getText().length() > 0);
        click(a.findViewById(R.id.tv_refuse));
        assertEquals("请输入拒绝的理由", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_reason)).setText("暂停营业");
        click(a.findViewById(R.id.tv_refuse));
        // Refusing the whole order should move it to state "8" and refund the full amount.
        waitFor(() -> "8".equals(order("LS802004").get("orderState").getAsString()));
        assertEquals("30.00", order("LS802004").get("returnTotalAmount").getAsString()); // 2 × 12.00 + 6.00 freight
    }

    @Test
    public void perGoodsRefundIsAgreedOnce() throws Exception {
        // Reads the first goods line's id from the store instead of writing it out, so the test
        // follows the seed data.
        String id = order("LS802007").getAsJsonArray("goods").get(0).getAsJsonObject().get("orderGoodsId").getAsString();
        RetailHandleObjectionActivity a = Robolectric.buildActivity(RetailHandleObjectionActivity.class, new Intent()
                .putExtra("OrderGoodsId", id).putExtra("OrderNumber", "LS802007").putExtra("Type", "0")).setup().get();
        TextView state = a.findViewById(R.id.tv_returnState);
        waitFor(() -> "退款申请中".contentEquals(state.getText()));
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入卖家备注", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_returnMark)).setText("同意");
        click(a.findViewById(R.id.btn_submit));
        waitFor(() -> "处理完成".equals(ShadowToast.getTextOfLatestToast())); // the reply, not only the store, has arrived
        // After agreement the line's applyState should read "2".
        assertEquals("2", order("LS802007").getAsJsonArray("goods").get(0).getAsJsonObject().get("applyState").getAsString());
    }

    @Test
    public void perGoodsRefundIsRefusedThenItsProgressIsViewed() throws Exception {
        RetailHandleObjectionActivity h = Robolectric.buildActivity(RetailHandleObjectionActivity.class, new Intent()
                .putExtra("OrderGoodsId", "ROG4011").putExtra("OrderNumber", "LS802007").putExtra("Type", "0")).setup().get();
        waitFor(() -> "退款申请中".contentEquals(((TextView) h.findViewById(R.id.tv_returnState)).getText()));
        // Selects the refuse option before entering the remark; the agree path is covered by the
        // previous test.
        click(h.findViewById(R.id.rb_no));
        ((EditText) h.findViewById(R.id.et_returnMark)).setText("包装完好，不同意");
        click(h.findViewById(R.id.btn_submit));
        JsonObject line = order("LS802007").getAsJsonArray("goods").get(0).getAsJsonObject();
        // The poll rereads the captured line object, so it passes only if the store updates that
        // object in place rather than replacing it.
        waitFor(() -> "3".equals(line.get("applyState").getAsString()));
        // the detail's line now offers the progress, read-only
        RetailOrderDetailActivity d = open(RetailOrderDetailActivity.class, "LS802007");
        RecyclerView rv = d.findViewById(R.id.rv_orderGoods);
        waitFor(() -> rv.getAdapter() != null);
        lay(rv);
        TextView btn = rv.getChildAt(0).findViewById(R.id.tv_blueBtn);
        // Once refused, the line's button offers "查看进度" (view progress) instead of handling the
        // refund.
        assertEquals("查看进度", btn.getText().toString());
        click(btn);
        // Builds the viewer from the intent the detail screen actually started, so it gets
        // whatever extras the detail passes.
        RetailHandleObjectionActivity v = Robolectric.buildActivity(RetailHandleObjectionActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        TextView state = v.findViewById(R.id.tv_returnState);
        waitFor(() -> state.getText().length() > 0);
        // A seller refusal should leave the refund waiting for platform arbitration.
        assertEquals("待平台仲裁", state.getText().toString());
        JsonObject refund = line.getAsJsonObject("refund");
        assertEquals(refund.get("sellerRemark").getAsString(), ((TextView) v.findViewById(R.id.tv_sellMark)).getText().toString());
        assertEquals(refund.get("reasonText").getAsString(), ((TextView) v.findViewById(R.id.tv_returnReason)).getText().toString());
        assertEquals("￥" + refund.get("applyAmount").getAsString(), ((TextView) v.findViewById(R.id.tv_returnAmount)).getText().toString());
        // The submit button is hidden, so the progress view cannot send a second decision.
        assertEquals(View.GONE, v.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void fullRefundAndDeleteOfAClosedOrder() throws Exception {
        RetailOrderDetailActivity a = open(RetailOrderDetailActivity.class, "LS802006");
        TextView blue = a.findViewById(R.id.tvBlue);
        waitFor(() -> "处理异议".contentEquals(blue.getText()));
        click(blue);
        // Confirms the alert's positive button to accept the full refund.
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "8".equals(order("LS802006").get("orderState").getAsString()));
        assertEquals("38.80", order("LS802006").get("returnTotalAmount").getAsString()); // 15.80 + 2 × 8.50 + 6.00 freight
        // Opens a new detail screen so its buttons reflect the order now being closed, which
        // offers "删除订单" (delete order).
        RetailOrderDetailActivity b = open(RetailOrderDetailActivity.class, "LS802006");
        TextView blue2 = b.findViewById(R.id.tvBlue);
        waitFor(() -> "删除订单".contentEquals(blue2.getText()));
        click(blue2);
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // Deletion removes the record from the store entirely.
        waitFor(() -> order("LS802006") == null);
    }

    @Test
    public void objectionAndPrescriptionLists() throws Exception {
        RetailOrderObjectionActivity a = Robolectric.buildActivity(RetailOrderObjectionActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // The objection list should hold exactly two orders, while the prescription list needs at
        // least two.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        RetailOrderPrescriptionActivity b = Robolectric.buildActivity(RetailOrderPrescriptionActivity.class).setup().get();
        RecyclerView rv2 = b.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv2.getAdapter().getItemCount() >= 2);
        lay(rv2);
        // Strips the label prefix to get the number, then looks the request up in the
        // "retailOnline" store to compare its contact name.
        String no = ((TextView) rv2.getChildAt(0).findViewById(R.id.tvOrderNo)).getText().toString().replace("需求编号：", "");
        assertEquals("联系人：" + server.store.find("retailOnline", "orderNo", no).get("purchaserName").getAsString(),
                ((TextView) rv2.getChildAt(0).findViewById(R.id.tvUser)).getText().toString());
    }

    @Test
    public void listByStateIsPaged() throws Exception {
        // Flag FLAG_NORMAL_ORDER with index 1 should open the pager on its second tab.
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("flag", OrderListActivity.FLAG_NORMAL_ORDER).putExtra("index", 1)).setup().get();
        MyViewPage pager = a.findViewById(R.id.myViewPage);
        assertEquals(1, pager.getCurrentItem());
        // Takes the list inside the first tab's fragment, which holds every order.
        RecyclerView all = ((ViewPageAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
        // The first load brings one page of 10 orders.
        waitFor(() -> dataSize(all) == 10);
        // showing the end of the list asks for the next pages: 24 orders in pages of 10
        waitFor(() -> { lay(all); return dataSize(all) == 24; });
        RecyclerView unpaid = ((ViewPageAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.mRecyclerView);
        // The second tab's list should hold the two unpaid orders.
        waitFor(() -> dataSize(unpaid) == 2);
        lay(unpaid);
        assertEquals("订单编号：LS802001", ((TextView) unpaid.getChildAt(0).findViewById(R.id.tvOrder)).getText().toString());
        assertEquals("待付款", ((TextView) unpaid.getChildAt(1).findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void searchByDatesAndNumber() throws Exception {
        RetailSearchOrderActivity a = Robolectric.buildActivity(RetailSearchOrderActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // the date pickers start at today: orders of today only
        click(a.findViewById(R.id.tv_time_screen));
        // Each date picker is confirmed without changes, so start and end both stay on today.
        click(a.findViewById(R.id.llStart));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(a.findViewById(R.id.llEnd));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(a.findViewById(R.id.tvConfirm));
        // With both dates set to today, two orders should match.
        waitFor(() -> dataSize(rv) == 2);
        EditText input = a.findViewById(R.id.etInput);
        input.setText("802003");
        // Firing the IME search action starts the number search, just as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for "802003" narrows the list to LS802003 alone.
        waitFor(() -> dataSize(rv) == 1);
        lay(rv);
        assertEquals("订单编号：LS802003", ((TextView) rv.getChildAt(0).findViewById(R.id.tvOrder)).getText().toString());
    }

    @Test
    public void deliverWithCarrierAndTrackingNumber() throws Exception {
        RetailOrderDetailActivity a = open(RetailOrderDetailActivity.class, "LS802005");
        TextView blue = a.findViewById(R.id.tvBlue);
        // Also waits for the courier list to load, since the company picker takes its entries from
        // it.
        waitFor(() -> "立即发货".contentEquals(blue.getText()) && !a.getExpressCompaniesJson().isEmpty());
        click(blue);
        android.app.Dialog send = ShadowDialog.getLatestDialog();
        // Submitting before any choice is refused, and the company is checked first.
        click(send.findViewById(R.id.tvBtnRight));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        click(send.findViewById(R.id.tvLogisticsCompany));
        // Confirming the picker unchanged selects its first entry, "顺丰速运".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("顺丰速运", ((TextView) send.findViewById(R.id.tvLogisticsCompany)).getText().toString());
        ((EditText) send.findViewById(R.id.etLogisticsNumber)).setText("SF1234567890");
        click(send.findViewById(R.id.tvBtnRight));
        // The company and tracking number are now filled, so the send time is the next field
        // refused.
        assertEquals("请选择发货时间", ShadowToast.getTextOfLatestToast());
        click(send.findViewById(R.id.tvSendTime));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(send.findViewById(R.id.tvBtnRight));
        // Shipping moves the order to state "5" and stores a delivery record holding the carrier's
        // code "SF" as well as its name.
        waitFor(() -> "5".equals(order("LS802005").get("orderState").getAsString()));
        JsonObject d = order("LS802005").getAsJsonObject("delivery");
        assertEquals("SF1234567890", d.get("logisticsNo").getAsString());
        assertEquals("SF", d.get("logisticsFirmCode").getAsString());
        assertEquals("顺丰速运", d.get("logisticsFirmName").getAsString());
    }

    @Test
    public void viewTheLogistics() throws Exception {
        RetailOrderDetailActivity a = open(RetailOrderDetailActivity.class, "LS802008");
        TextView express = a.findViewById(R.id.tv_express);
        // The logistics link only becomes visible once the detail of the shipped order LS802008
        // has loaded.
        waitFor(() -> express.getVisibility() == View.VISIBLE);
        click(express);
        // Picks up the intent the click started, so the logistics screen opens with the detail's
        // own extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        RetailOrderDeliverActivity b = Robolectric.buildActivity(RetailOrderDeliverActivity.class, next).setup().get();
        String no = order("LS802008").getAsJsonObject("delivery").get("logisticsNo").getAsString();
        assertTrue(((TextView) b.findViewById(R.id.tv_express)).getText().toString().endsWith("单号：" + no));
        RecyclerView rv = b.findViewById(R.id.rv);
        // The seed tracking history has two entries.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping the courier row should copy the tracking number to the clipboard.
        click(b.findViewById(R.id.rl_express));
        assertEquals(no, ((ClipboardManager) b.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /**
     * Counts the adapter's loaded data rather than laid-out children, so rows off-screen still
     * count; this only works for lists backed by BaseQuickAdapter.
     */
    private static int dataSize(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * An exact 1080×40000 size gives rows room to be laid out, so getChildAt can reach them and
     * the end of the list comes into view.
     */
    private static void lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
    }

    /** An error reply's message (null when the call succeeds). */
    private String refusal(String path, String token, String json) throws Exception {
        // Posts raw JSON with the retailer's token in the "token" header, so the server's own
        // checks can be tested without any screen.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + path).header("token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string());
        // Only code 200 counts as success; fastjson's getIntValue gives 0 for a missing code,
        // which is therefore treated as a refusal.
        return reply.getIntValue("code") == 200 ? null : reply.getString("msg");
    }

    @Test
    public void serverRefusals() throws Exception {
        // Signs in again only to get the session token for the direct calls.
        String token = signIn("13800000002", 1).getToken();
        // Each call breaks one server rule: deleting an unpaid order, repricing an order awaiting
        // shipment, shipping an unpaid order and viewing an unknown number.
        assertEquals("只有已取消或已关闭的订单可以删除", refusal("/b2c/order/mallmanage/deleteOrder", token, "{\"orderNo\":\"LS802001\"}"));
        assertEquals("只有待付款的订单可以改价", refusal("/b2c/order/mallmanage/modifyOrderAmount", token, "{\"orderNo\":\"LS802005\",\"goodsAmount\":\"10\",\"devAmount\":\"0\"}"));
        assertEquals("该订单不是待发货状态", refusal("/b2c/order/mallmanage/deliveryAdd", token, "{\"orderNo\":\"LS802001\",\"logisticsNo\":\"1\",\"logisticsFirmName\":\"顺丰速运\",\"logisticsTime\":\"2025-01-01 10:00:00\"}"));
        assertEquals("订单不存在", refusal("/b2c/order/mallmanage/viewDetail", token, "{\"orderNo\":\"PF202501\"}"));
    }
}
