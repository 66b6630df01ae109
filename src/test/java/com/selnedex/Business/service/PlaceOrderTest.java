/*
 * Drives the purchase-order form end to end under Robolectric. Each screen the form starts for a
 * result is built by open from the recorded intent, and its result goes back through answer. Both
 * helpers pass intents through a Parcel, so extras arrive as copies. Clicks idle the main looper
 * before and after, and row lays the window out at 480×4000 so RecyclerView rows can be found by
 * position. The first test enters goods, prices, two payments, one delivery batch and an uploaded
 * proof, submits, and checks both the order list screen and the order read back from the market
 * order endpoint. The second test makes the server refuse a first submit by editing the
 * purchaser's supplier id, then restores it and submits again.
 */
package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.SelectGoodsActivity;
import com.selnedex.Business.serviceprovider.activity.SelectProcurerActivity;
import com.selnedex.Business.serviceprovider.activity.SelectSendGoodsActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceOrderActivity;
import com.selnedex.Business.serviceprovider.activity.UploadImgActivity;
import com.selnedex.Business.ui.activity.NewAddiIndentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A purchase order placed from the form: supplier, purchaser, goods and quantity, two payments,
 * a delivery batch, the arrival time and a proof image; it then shows in the purchase orders.
 */
public class PlaceOrderTest extends AppTest {

    /**
     * Runs every task already queued on the main looper, so work posted by earlier steps has run
     * before the next view lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling before the click settles pending work. Idling after it makes whatever the click
     * queued (a dialog, a started activity, a list refresh) happen before the caller inspects the
     * screen.
     */
    protected static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** Lays the screen out on a tall window so every list row exists. */
    private static View row(Activity screen, int list, int position) {
        idle();
        View decor = screen.getWindow().getDecorView();
        // Uses EXACTLY specs, so the window is 480 wide and 4000 tall regardless of content.
        // findViewByPosition returns null for a position that was not laid out, so callers rely on
        // the tall height for rows further down the lists.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
        idle();
        return ((RecyclerView) screen.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Counts adapter items, not laid-out children. A list whose adapter is not yet set counts as
     * 0, so waitFor conditions can be checked before the first response arrives.
     */
    private static int rows(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.mRecyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Confirms the time dialog on its preset time (now). */
    private static void confirmTime() {
        // Reads the most recently shown dialog, so it must directly follow the click that opened
        // the time dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /** An intent as another screen receives it: its extras copied through a parcel, not shared. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start of what was just written; otherwise createFromParcel would read
        // from the end of the parcel.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Opens the screen the form started for a result; answer(form, child) hands its result back. */
    private static <T extends Activity> T open(Activity form, Class<T> type) {
        // Takes the next recorded start-for-result from the form and fails if it targets another
        // class. Each open must therefore match, in order, the click that started that screen.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // setup() takes the child through create, start and resume on the parcelled copy, so the
        // child works on its own intent and not the form's.
        return Robolectric.buildActivity(type, parcelled(request.intent)).setup().get();
    }

    private static void answer(Activity form, Activity child) {
        // Hands the child's result code and a parcelled copy of its result intent to the form,
        // using the child's intent as the request. The child must already have set its result
        // before this is called.
        shadowOf(form).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
        idle();
    }

    /** Opens the order form and picks the first supplier's first purchaser. */
    private NewAddiIndentActivity openWithTheFirstPurchaser() throws Exception {
        NewAddiIndentActivity form = Robolectric.buildActivity(NewAddiIndentActivity.class).setup().get();
        Spinner suppliers = form.findViewById(R.id.mSpinner);
        waitFor(() -> suppliers.getAdapter().getCount() == 2);
        row(form, R.id.recyclerView, 0); // the supplier spinner reports its first row

        click(form.findViewById(R.id.ll_select_procurer));
        SelectProcurerActivity procurers = open(form, SelectProcurerActivity.class);
        // The form passes the selected supplier's id to the purchaser picker as supId, so the
        // spinner's first entry must be the supplier with id 2001.
        assertEquals("2001", procurers.getIntent().getStringExtra("supId"));
        waitFor(() -> rows(procurers) == 2); // the supplier's purchasers
        // Picking row 0 sets the picker's result; answer then delivers it, and the chosen
        // purchaser's name must appear on the form.
        click(row(procurers, R.id.mRecyclerView, 0));
        answer(form, procurers);
        assertEquals("仁和大药房", ((TextView) form.findViewById(R.id.tv_select_procurer)).getText().toString());
        return form;
    }

    /** One delivery batch, by own delivery now, holding every goods; then the arrival time. */
    private static void sendEverythingInOneBatch(Activity form) {
        // Fetches row 0 again before each action instead of holding one view, because row lays the
        // screen out anew each time.
        click(row(form, R.id.rv_sendGoodsInfo, 0).findViewById(R.id.tv_sendTime));
        confirmTime();
        click(row(form, R.id.rv_sendGoodsInfo, 0).findViewById(R.id.tv_code));
        confirmTime(); // the express dialog's first choice: own delivery
        ((EditText) row(form, R.id.rv_sendGoodsInfo, 0).findViewById(R.id.tv_phone)).setText("13800001111");
        click(row(form, R.id.rv_sendGoodsInfo, 0).findViewById(R.id.tv_add_goods));
        SelectSendGoodsActivity batch = open(form, SelectSendGoodsActivity.class);
        click(batch.findViewById(R.id.cbCheck)); // the goods come ticked: untick all, then tick all for this batch
        click(batch.findViewById(R.id.cbCheck));
        // btnSure returns the ticked goods to the form as this batch's contents.
        click(batch.findViewById(R.id.btnSure));
        answer(form, batch);
        // The arrival time field lies outside the batch list and is set after the batch holds the
        // goods.
        click(form.findViewById(R.id.ll_order_aog_time));
        confirmTime();
    }

    /** A placed order opens the purchase order list. */
    private void waitForTheOrderList(Activity form) throws Exception {
        // getNextStartedActivity consumes one recorded start per call, so other started screens
        // are passed over and only the order list ends the wait.
        waitFor(() -> {
            Intent next = shadowOf(form).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ServiceOrderActivity.class.getName());
        });
    }

    @Test
    public void aPurchaseOrderIsPlacedAndListed() throws Exception {
        // Signs in with role 2 and keeps the token so the server can be queried directly at the
        // end.
        String token = signIn("13900000011", 2).getToken();
        // Granted before any screen is built, ahead of the image upload later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewAddiIndentActivity form = openWithTheFirstPurchaser();

        click(form.findViewById(R.id.tv_add_goods));
        SelectGoodsActivity goods = open(form, SelectGoodsActivity.class);
        waitFor(() -> rows(goods) == 2); // the supplier's goods
        // Both goods are ticked, and they become rows 0 and 1 of the form's goods list in that
        // order; the later quantity checks index them the same way.
        click(row(goods, R.id.mRecyclerView, 0));
        click(row(goods, R.id.mRecyclerView, 1));
        click(goods.findViewById(R.id.tvSubmit));
        answer(form, goods);
        ((EditText) row(form, R.id.recyclerView, 0).findViewById(R.id.et_search_num)).setText("10"); // 盒 at 12.50
        ((EditText) row(form, R.id.recyclerView, 1).findViewById(R.id.et_search_price)).setText("280"); // per 件 of 20 盒
        ((EditText) row(form, R.id.recyclerView, 1).findViewById(R.id.et_search_num)).setText("5"); // 件
        // Lays the form out again so the edits take effect before the total is read: 10 × 12.50 +
        // 5 × 280 = 125 + 1400 = 1525.00.
        row(form, R.id.recyclerView, 0);
        assertEquals("￥1525.00", ((TextView) form.findViewById(R.id.tv_all_goods_money)).getText().toString());

        click(form.findViewById(R.id.ll_order_start_time));
        confirmTime();
        // Choosing payment in instalments shows the payment rows. The loop expects two rows and
        // gives each a time and an amount, 100 then 25.
        click(form.findViewById(R.id.rb_payTimes));
        for (int i = 0; i < 2; i++) {
            click(row(form, R.id.rv_isPayTimes, i).findViewById(R.id.tv_payTime));
            confirmTime();
            ((EditText) row(form, R.id.rv_isPayTimes, i).findViewById(R.id.et_payAmount)).setText(i == 0 ? "100" : "25");
        }

        sendEverythingInOneBatch(form);

        click(form.findViewById(R.id.tvUpImg));
        UploadImgActivity upload = open(form, UploadImgActivity.class);
        // The gallery (PictureSelector, request 188) answers with one picture. It is started here by
        // hand: its model class needs androidx.activity's ActivityResultLauncher, absent from this build.
        Intent gallery = new Intent(upload, com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        upload.startActivityForResult(gallery, PictureConfig.CHOOSE_REQUEST);
        // The picked media only needs a path to a file that exists on disk; its three bytes are
        // not an image.
        File picture = File.createTempFile("proof", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers the one-item selection as the gallery's RESULT_OK answer under
        // EXTRA_RESULT_SELECTION.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        idle();
        click(upload.findViewById(R.id.tvSave));
        // Save must finish the upload screen before its result can be handed to the form.
        waitFor(upload::isFinishing);
        answer(form, upload);

        click(form.findViewById(R.id.submit_order));
        waitForTheOrderList(form);
        // Built fresh, not from the recorded intent; the wait ends only at four orders in the
        // list.
        ServiceOrderActivity list = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView rv = list.findViewById(R.id.recyclerView_view);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4;
        });

        // Takes entry 0 of pageData as the order just placed. The second goods, entered as 5 件, is
        // stored as 5 × 20 = 100 盒, with a payable amount of 5 × 280 = 1400.00.
        JSONObject placed = call("/service/market/order", token, "{}").getJSONArray("pageData").getJSONObject(0);
        assertEquals("仁和大药房", placed.getString("purchaserFirmName"));
        assertEquals("1525.00", placed.getString("paymentAmount"));
        assertEquals("10", placed.getJSONArray("goods").getJSONObject(0).getString("quantity"));
        assertEquals("100", placed.getJSONArray("goods").getJSONObject(1).getString("quantity")); // sent in 盒
        assertEquals("1400.00", placed.getJSONArray("goods").getJSONObject(1).getString("payableAmount"));
        assertEquals(2, placed.getJSONArray("payInfo").size());
        // A non-empty lastDeliverTime and a single payProve entry show the delivery details and
        // the uploaded image reached the order.
        assertEquals(false, placed.getString("lastDeliverTime").isEmpty());
        assertEquals(1, placed.getJSONArray("payProve").size());
    }

    /** A goods sold by the 盒 or the 件 (saleType 3) keeps its quantity when a refused order is sent again. */
    @Test
    public void aRefusedOrderSentAgainKeepsItsQuantity() throws Exception {
        String token = signIn("13900000011", 2).getToken();
        // Edits the server's store before the form opens, so goods 5001 already carries saleType 3
        // when the picker loads it.
        server.store.find("serviceGoods", "goodsId", "5001").addProperty("saleType", "3");
        NewAddiIndentActivity form = openWithTheFirstPurchaser();
        click(form.findViewById(R.id.tv_add_goods));
        SelectGoodsActivity goods = open(form, SelectGoodsActivity.class);
        waitFor(() -> rows(goods) == 2);
        click(row(goods, R.id.mRecyclerView, 0));
        click(goods.findViewById(R.id.tvSubmit));
        answer(form, goods);
        ((EditText) row(form, R.id.recyclerView, 0).findViewById(R.id.et_search_num)).setText("10"); // counted in 件 from one pack up
        click(form.findViewById(R.id.ll_order_start_time));
        confirmTime();
        // Without instalments, one payment time is set in place of the payment rows.
        click(form.findViewById(R.id.ll_order_pay_time));
        confirmTime();
        sendEverythingInOneBatch(form);

        JsonObject purchaser = server.store.find("servicePurchasers", "purchaserFirmName", "仁和大药房");
        purchaser.addProperty("suppierFirmId", "2002"); // the server refuses the first submit
        click(form.findViewById(R.id.submit_order));
        // The refusal appears as a toast and the form stays open with its entries, so the second
        // submit sends the same quantity field again.
        waitFor(() -> "采购商不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the supplier id makes the same form's second submit succeed.
        purchaser.addProperty("suppierFirmId", "2001");
        click(form.findViewById(R.id.submit_order));
        waitForTheOrderList(form);
        JSONObject placed = call("/service/market/order", token, "{}").getJSONArray("pageData").getJSONObject(0);
        // The stored quantity must still be 10 after the retry.
        assertEquals("10", placed.getJSONArray("goods").getJSONObject(0).getString("quantity"));
    }
}
