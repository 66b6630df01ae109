/*
 * Covers the wholesaler's report screens (store-wide and per-goods trade figures, completed and
 * invalid orders, customers by type), the evaluation lists, and the enterprise and shop editing
 * screens. Date ranges go through the screens' own pickers: helpers click a field, set the
 * dialog's date and press its positive button. Custom ranges are counted back from today, so their
 * expected totals depend on the seeded data relative to the current date. Lists inside popups are
 * laid out by hand before their rows are clicked, and picked images reach a screen's initAlbum by
 * reflection; saved changes are checked in server.store.
 */
package com.selnedex.Business.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.FirmShopDetailInfo;
import com.selnedex.Business.adapter.FirmQcInfoAdapter;
import com.selnedex.Business.ui.activity.EditFirmPhotoActivity;
import com.selnedex.Business.ui.activity.EditShopActivity;
import com.selnedex.Business.ui.activity.EnterpriseAuthenActivity;
import com.selnedex.Business.ui.activity.EvaluationListActivity;
import com.selnedex.Business.ui.activity.EvaluationStarListActivity;
import com.selnedex.Business.ui.activity.QuantityFormActivity;
import com.selnedex.Business.ui.activity.TradeFormActivity;
import com.selnedex.Business.ui.activity.TradeGoodsActivity;
import com.selnedex.Business.ui.activity.TradeOrderFormActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Reports, evaluations and the enterprise/shop screens, as the wholesaler. */
public class ReportsFirmTest extends AppTest {

    @Before
    public void wholesaler() throws Exception {
        // Runs before every test, so each screen opens signed in as the wholesaler.
        signIn("13800000001", 0);
    }

    /** Opens a date field's picker and sets the date (month 1-based). */
    private static void pick(android.app.Activity a, int field, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog, taken here as the latest dialog.
        click(a.findViewById(field));
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so month 12 is passed as 11.
        d.updateDate(year, month - 1, day);
        // The positive button writes the date into the field.
        click(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the custom range from ten days ago up to today and confirms it. */
    private static void confirmTheLastTenDays(android.app.Activity a) {
        // rbCustom opens the panel holding the start and end fields.
        click(a.findViewById(R.id.rbCustom));
        confirmTheRangeUpToToday(a, 10);
    }

    /** Picks the open date panel's range from the given number of days ago up to today and confirms it. */
    private static void confirmTheRangeUpToToday(android.app.Activity a, int daysAgo) {
        java.time.LocalDate today = java.time.LocalDate.now();
        // Both ends are included, so ten days back covers 11 days; that is why the per-goods chart
        // below waits for 11 points.
        java.time.LocalDate from = today.minusDays(daysAgo);
        pick(a, R.id.llStart, from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        pick(a, R.id.llEnd, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // tvConfirm applies the range and reloads the figures.
        click(a.findViewById(R.id.tvConfirm));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storeWideTradeReportForSevenAndNinetyDays() throws Exception {
        TradeFormActivity a = Robolectric.buildActivity(TradeFormActivity.class).setup().get();
        // The total label appears once the default 7-day reply is in.
        waitFor(() -> text(a, R.id.tvOrderSale).contains("总计"));
        LineChart c = a.findViewById(R.id.lineChart1);
        assertEquals(7, c.getData().getEntryCount());
        // Three months gives 90 points.
        click(a.findViewById(R.id.rbThreeMonth));
        waitFor(() -> ((LineChart) a.findViewById(R.id.lineChart1)).getData().getEntryCount() == 90);
        assertEquals("销售订单（总计：13个）", text(a, R.id.tvOrderSale));
    }

    @Test
    public void aCustomRangeEndingBeforeItStartsIsRefused() throws Exception {
        TradeFormActivity a = Robolectric.buildActivity(TradeFormActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tvOrderSale).contains("总计"));
        click(a.findViewById(R.id.rbCustom));
        pick(a, R.id.llStart, 2026, 12, 10);
        // An end date before the start; both are still accepted into their fields.
        pick(a, R.id.llEnd, 2026, 12, 1);
        // The start field shows the picked date as year-month-day.
        assertEquals("2026-12-10", text(a, R.id.tvStart));
        click(a.findViewById(R.id.tvConfirm));
        // Confirming an inverted range is refused with a toast.
        assertEquals("开始时间不能大于结束时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomRangeAndACity() throws Exception {
        TradeFormActivity a = Robolectric.buildActivity(TradeFormActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tvOrderSale).contains("总计"));
        confirmTheLastTenDays(a);
        // For this account, ten orders fall within the last ten days.
        waitFor(() -> text(a, R.id.tvOrderSale).equals("销售订单（总计：10个）"));
        click(a.findViewById(R.id.llCity));
        // The city popup appears only after its area data loads, so the test waits for it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Province row 1, then that province's city row 0; the city list follows the province
        // chosen.
        click(row(popup.findViewById(R.id.mRecyclerPro), 1));
        click(row(popup.findViewById(R.id.mRecyclerCity), 0));
        click(popup.findViewById(R.id.tvConfirm));
        assertEquals("广州市", text(a, R.id.tvCity));
        // Narrowed to the chosen city, the total drops to six orders.
        waitFor(() -> text(a, R.id.tvOrderSale).equals("销售订单（总计：6个）"));
    }

    @Test
    public void aGoodsItemsTradeReportForACustomRange() throws Exception {
        TradeFormActivity a = Robolectric.buildActivity(TradeFormActivity.class,
                new Intent().putExtra("goodId", "5002")).setup().get();
        waitFor(() -> text(a, R.id.tvOrderSale).contains("总计"));
        confirmTheLastTenDays(a);
        // Eleven points: ten days back plus today.
        waitFor(() -> ((LineChart) a.findViewById(R.id.lineChart1)).getData().getEntryCount() == 11);
    }

    private static View row(RecyclerView rv, int i) {
        // Width is fixed at 1080 and height is at most 2000, so the list lays out its visible
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        // getChildAt counts laid-out children from the top, which matches adapter positions only
        // while the list is unscrolled; a row below the 2000 px returns null.
        return rv.getChildAt(i);
    }

    @Test
    public void completedAndInvalidOrdersReport() throws Exception {
        TradeOrderFormActivity a = Robolectric.buildActivity(TradeOrderFormActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tvOrderFinish).contains("总计")); // the 7 days' reply first, or it may land after the 90 days'
        click(a.findViewById(R.id.rbThreeMonth));
        waitFor(() -> text(a, R.id.tvOrderFinish).contains("781.00"));
    }

    @Test
    public void purchasingCustomersByType() throws Exception {
        QuantityFormActivity a = Robolectric.buildActivity(QuantityFormActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // Two customer types are listed.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aGoodsItemsSalesReport() throws Exception {
        TradeGoodsActivity a = Robolectric.buildActivity(TradeGoodsActivity.class,
                new Intent().putExtra("goodsId", "5002")).setup().get();
        waitFor(() -> text(a, R.id.tvOrderSale).contains("总计"));
        // 布洛芬缓释胶囊 at 18.00 in the last 7 days: 5 today, 6, 3 and 2 before
        assertEquals("销售额统计（总计：288.00元）", text(a, R.id.tvOrderSaleStatistics));
        assertEquals("销售订单（总计：4个）", text(a, R.id.tvOrderSale));
        LineChart sales = a.findViewById(R.id.lineChart1);
        // Today's point is 5 units × 18.00 = 90.
        assertEquals(90f, sales.getData().getDataSets().get(0).getEntries().get(6).getY(), 0.001f);
    }

    @Test
    public void goodsEvaluationsFilteredByStarsAndDates() throws Exception {
        EvaluationListActivity a = Robolectric.buildActivity(EvaluationListActivity.class,
                new Intent().putExtra("title", "商品评价")).setup().get();
        // The star counts come from one reply and the list from another, so both are awaited.
        waitFor(() -> "2条".equals(text(a, R.id.tvStar5Num)));
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // Six evaluations are shown before any filter.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        click(a.findViewById(R.id.llStar));
        View stars = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 5 of the star popup; the list narrows to the two matching evaluations.
        click(row(stars.findViewById(R.id.mRecyclerView), 5));
        waitFor(() -> data(rv) == 2);
        click(a.findViewById(R.id.llDate));
        // The date panel opens from llDate; the range runs four days back to today.
        confirmTheRangeUpToToday(a, 4);
        // The date range narrows both the count label and the list to one.
        waitFor(() -> "1条".equals(text(a, R.id.tvStar5Num)) && data(rv) == 1);
    }

    private static int data(RecyclerView rv) {
        // Reads the adapter's data list rather than getItemCount, which in BaseQuickAdapter also
        // counts headers, footers or an empty view.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void deliveryAndServiceEvaluations() throws Exception {
        EvaluationStarListActivity a = Robolectric.buildActivity(EvaluationStarListActivity.class,
                new Intent().putExtra("flag", EvaluationStarListActivity.SERVICE_FLAG).putExtra("title", "服务评价")).setup().get();
        // The service flag selects the service evaluations; a count of one is expected in the
        // 1-star label.
        waitFor(() -> "1条".equals(text(a, R.id.tvStar1Num)));
    }

    @Test
    public void enterpriseInformationWithQualifications() throws Exception {
        EnterpriseAuthenActivity a = Robolectric.buildActivity(EnterpriseAuthenActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tvNotice).equals("满500包邮"));
        waitFor(() -> text(a, R.id.tvRange).equals("化学药制剂、抗生素制剂、中成药、中药饮片、医疗器械"));
        assertEquals("下单后48小时内发货", text(a, R.id.tvDelivery));
        assertEquals("质量问题7天包退", text(a, R.id.tvService));
        assertEquals("3.3", text(a, R.id.tvDegree)); // the mean of its six service evaluations: 20 / 6
        RecyclerView authed = a.findViewById(R.id.mRecyclerViewAuthed);
        // Two approved qualifications are listed.
        waitFor(() -> authed.getAdapter().getItemCount() == 2);
    }

    @Test
    public void editTheShopWithANewLogo() throws Exception {
        // The store keeps the shop as Gson JSON; it is converted to the app's entity through its
        // string form with fastjson and passed as the shopInfo extra.
        FirmShopDetailInfo shop = com.alibaba.fastjson.JSON.parseObject(
                server.store.find("firms", "firmId", "2001").getAsJsonObject("shop").toString(), FirmShopDetailInfo.class);
        EditShopActivity a = Robolectric.buildActivity(EditShopActivity.class,
                new Intent().putExtra("shopInfo", shop)).setup().get();
        // the seeded shop has no logo yet
        click(a.findViewById(R.id.tvSubmit));
        // Without a logo, submitting is refused.
        assertEquals("请选择店铺logo", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Supplies the logo, so the next submit can go through.
        picked(a, EditShopActivity.class);
        ((EditText) a.findViewById(R.id.etNotice)).setText("周末不发货");
        click(a.findViewById(R.id.tvSubmit));
        waitFor(a::isFinishing);
        com.google.gson.JsonObject saved = server.store.find("firms", "firmId", "2001").getAsJsonObject("shop");
        assertEquals("周末不发货", saved.get("notice").getAsString());
        // The stored logo is the uploaded /files/ path.
        assertTrue(saved.get("logoImg").getAsString().contains("/files/"));
    }

    @Test
    public void changeAQualificationPhotoWaitsForReview() throws Exception {
        EditFirmPhotoActivity a = Robolectric.buildActivity(EditFirmPhotoActivity.class).setup().get();
        RecyclerView qcs = a.findViewById(R.id.mRecyclerView);
        // One qualification is open for editing.
        waitFor(() -> qcs.getAdapter().getItemCount() == 1);
        qcs.measure(0, 0);
        // The outer list must be laid out before its first row's nested photo list exists.
        qcs.layout(0, 0, 1080, 2000);
        RecyclerView photos = qcs.getChildAt(0).findViewById(R.id.mRecyclerView);
        photos.measure(0, 0);
        // Then the nested list is laid out, so its cells can be clicked.
        photos.layout(0, 0, 1080, 500);
        // the GSP certificate's one photo, then the add cell
        click(photos.getChildAt(1));
        picked(a, EditFirmPhotoActivity.class);
        // Waits until the picked photo has been uploaded and added to the qualification's
        // pictures.
        waitFor(() -> ((FirmQcInfoAdapter) qcs.getAdapter()).getData().get(0).getQcPic().contains("/files/"));
        click(a.findViewById(R.id.tvSubmit));
        waitFor(a::isFinishing);
        com.google.gson.JsonObject firm = server.store.find("firms", "firmId", "2001");
        // Submitting puts the firm back into apply state 0.
        assertEquals("0", firm.get("applyState").getAsString());
        String pics = firm.getAsJsonArray("authingQc").get(0).getAsJsonObject().get("qcPic").getAsString();
        // The changed pictures are stored as a comma-separated list: the existing photo first,
        // then the upload.
        assertTrue(pics.startsWith("https://img.example/qc/gsp.png,") && pics.contains("/files/"));
        // The approved set still has its two qualifications; the change is held in authingQc.
        assertEquals(2, firm.getAsJsonArray("authedQc").size());
    }

    /** What the gallery picker hands back (BaseActivity.onActivityResult → initAlbum): one local photo. */
    private static void picked(android.app.Activity a, Class<?> screen) throws Exception {
        // A temporary .png file with a few bytes; only its absolute path is handed on.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // getDeclaredMethod looks only at the named class, so the caller passes the screen class
        // that declares initAlbum; setAccessible allows the call even when the method isn't
        // public.
        java.lang.reflect.Method m = screen.getDeclaredMethod("initAlbum", java.util.List.class);
        m.setAccessible(true);
        m.invoke(a, java.util.Collections.singletonList(photo.getAbsolutePath()));
    }
}
