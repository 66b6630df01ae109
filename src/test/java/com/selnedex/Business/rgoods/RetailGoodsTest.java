/*
 * Exercises the retailer's goods, promotion, group-buy and firm screens under Robolectric, signing
 * in as a retailer at the start of each test and checking both the adapters' data and the fake
 * server's store. List fragments are hosted alone in a bare FragmentActivity with a "flag"
 * argument that picks which list loads. Rows are found in adapter data by calling a getter
 * reflectively, and their "more" popup menus and date pickers are driven through Robolectric's
 * shadows. A gallery pick is imitated by invoking the activity's private initAlbum and waiting for
 * its upload to set url.
 */
package com.selnedex.Business.rgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.EditGroupActivityActivity;
import com.selnedex.Business.ui.activity.EditRetailPromotionActivity;
import com.selnedex.Business.ui.activity.RetailFirmInfoActivity;
import com.selnedex.Business.ui.activity.RetailGoodsDetailActivity;
import com.selnedex.Business.ui.activity.RetailGoodsManagerActivity;
import com.selnedex.Business.ui.activity.RetailIssueManeuverDiscountActivity;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.ui.dialog.RetailEditGoodsPriceDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.ui.fragment.RetailGoodsListFragment;
import com.selnedex.Business.ui.fragment.RetailGroupBuyListFragment;
import com.selnedex.Business.ui.fragment.RetailPromotionListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Retail goods, promotions, group-buys and firm information, as a retailer.
 */
public class RetailGoodsTest extends AppTest {

    /**
     * Selects the tab, then takes the list inside the pager's child view at the same index, so it
     * relies on the pager's children being in tab order.
     */
    private RecyclerView list(RetailGoodsManagerActivity a, int tab) {
        a.findViewById(R.id.myViewPage);
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.myViewPage)).setCurrentItem(tab);
        return (RecyclerView) ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.myViewPage))
                .getChildAt(tab).findViewById(R.id.mRecyclerView);
    }

    /** A list fragment with its "flag" in a plain host; its list. */
    private static RecyclerView host(Fragment fragment, int flag) {
        // The flag must be set before the fragment is added, since it is read once the fragment
        // starts.
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    private static List<?> data(RecyclerView list) {
        // Fails if no adapter has been set yet; callers first wait for the list to be filled.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row view at a position, laid out in a tall list. */
    private static android.view.View row(RecyclerView list, int position) {
        // An exact 20000 height keeps every row laid out; findViewHolderForAdapterPosition gives
        // null for a row without a view, and itemView would then throw.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the "more" menu of the row whose getter gives the id and picks the entry. */
    private void pick(RecyclerView list, String getter, String id, int entry) throws Exception {
        // Linear search on the value the getter returns; an id missing from the list makes get
        // throw once the index passes the end.
        List<?> rows = data(list);
        int i = 0;
        while (!id.equals(rows.get(i).getClass().getMethod(getter).invoke(rows.get(i)))) {
            i++;
        }
        // Entry indexes count within the menu shown for that row, whose entries depend on the
        // row's state, as the trailing comments in the tests show.
        choose(row(list, i).findViewById(R.id.llLookMore), entry);
    }

    /** Clicks the view and picks the entry of the popup list it opens. */
    private void choose(android.view.View opener, int entry) throws Exception {
        opener.performClick();
        // Gives waitFor one pass between opening the popup and reading it.
        waitFor(() -> true);
        // The popup comes from the application's shadow, not the activity, and its entries sit in
        // its own mRecyclerView.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        row(menu, entry).performClick();
        waitFor(() -> true);
    }

    /** Clicks the date view and sets the picker it opens to today plus the days. */
    private void pickDate(android.app.Activity a, int view, int days) throws Exception {
        a.findViewById(view).performClick();
        waitFor(() -> true);
        java.time.LocalDate d = java.time.LocalDate.now().plusDays(days);
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so getMonthValue() minus 1; a December date goes
        // in as 11.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The positive button hands the set date to the screen's date view.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** What the gallery picker hands back (BaseActivity.onActivityResult → initAlbum): one local photo; waits for its upload. */
    private void picked(android.app.Activity a) throws Exception {
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // getDeclaredMethod finds only methods declared on the activity's own class, so each
        // activity passed in must declare initAlbum itself.
        java.lang.reflect.Method m = a.getClass().getDeclaredMethod("initAlbum", List.class);
        m.setAccessible(true);
        m.invoke(a, java.util.Collections.singletonList(photo.getAbsolutePath()));
        java.lang.reflect.Field url = a.getClass().getDeclaredField("url");
        url.setAccessible(true);
        // url is set only after the upload reply, so a submit afterwards has an image to send.
        waitFor(() -> url.get(a) != null);
    }

    private String state(String table, String key, String id, String field) {
        // Throws if the record is missing, so deletions are checked with find directly instead.
        return server.store.find(table, key, id).get(field).getAsString();
    }

    @Test
    public void takesGoodsOffAndOnTheShelf() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = host(new RetailGoodsListFragment(), 0);
        waitFor(() -> data(list).size() == 6);
        // Entry 0 of an on-shelf item takes it off the shelf, after a confirm dialog.
        pick(list, "getGoodsId", "6101", 0); // 下架
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // the list reloaded with the new state (the store changes before the reply reaches the screen)
        waitFor(() -> data(list).stream().anyMatch(g -> "6101".equals(((RetailGoodsItemInfo) g).getGoodsId())
                && "5".equals(((RetailGoodsItemInfo) g).getGoodsState())) && data(list).size() == 6);
        pick(list, "getGoodsId", "6103", 0); // 上架
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // The item brought back reads "3" in the store, the state of on-shelf goods.
        waitFor(() -> "3".equals(state("retailGoods", "goodsId", "6103", "goodsState")) && data(list).size() == 6);
    }

    @Test
    public void deletesANonMedicalGoodsItem() throws Exception {
        signIn("13800000002", 1);
        // Flag 1 loads the non-medical list, which holds 3 goods in the seed data.
        RecyclerView list = host(new RetailGoodsListFragment(), 1);
        waitFor(() -> data(list).size() == 3);
        pick(list, "getGoodsId", "6202", 1); // 上架 / 删除
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // Deletion must empty the store record and shorten the reloaded list to 2.
        waitFor(() -> server.store.find("retailGoods", "goodsId", "6202") == null && data(list).size() == 2);
    }

    @Test
    public void endsARunningPromotionWithAReason() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = host(new RetailPromotionListFragment(), 1);
        waitFor(() -> data(list).size() == 1);
        pick(list, "getActId", "7102", 1); // 查看 / 结束活动
        // The first confirm leads to a second dialog that asks for a reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor(() -> true);
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.tvSure).performClick();
        // An empty reason is refused by a toast and the dialog stays open.
        assertEquals("请输入您要结束活动的理由", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.edMarketPrice)).setText("库存不足");
        waitFor(() -> true);
        reason.findViewById(R.id.tvSure).performClick();
        // Ended promotions drop out of the running list, and the store keeps "41" and the reason.
        waitFor(() -> "41".equals(state("retailActs", "actId", "7102", "actState")) && data(list).isEmpty());
        assertEquals("库存不足", state("retailActs", "actId", "7102", "closedDesc"));
    }

    @Test
    public void deletesAnUnstartedPromotion() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = host(new RetailPromotionListFragment(), 0);
        waitFor(() -> data(list).size() == 1);
        // For an unstarted promotion the menu has three entries, and the third deletes.
        pick(list, "getActId", "7101", 2); // 查看 / 修改 / 删除
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor(() -> server.store.find("retailActs", "actId", "7101") == null && data(list).isEmpty());
    }

    @Test
    public void endsARunningGroupBuyAndDeletesAnEndedOne() throws Exception {
        signIn("13800000002", 1);
        RecyclerView running = host(new RetailGroupBuyListFragment(), 1);
        waitFor(() -> data(running).size() == 1);
        pick(running, "getActId", "7201", 1); // 查看 / 结束团购
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor(() -> "41".equals(state("retailGroups", "actId", "7201", "actState")) && data(running).isEmpty());

        // A second host with flag 2 shows the ended group-buys, 2 of them, including the one just
        // ended.
        RecyclerView ended = host(new RetailGroupBuyListFragment(), 2);
        waitFor(() -> data(ended).size() == 2);
        pick(ended, "getActId", "7203", 1); // 查看 / 删除
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor(() -> server.store.find("retailGroups", "actId", "7203") == null && data(ended).size() == 1);
    }

    @Test
    public void browsesMedicalAndNonMedicalGoodsByName() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsManagerActivity a = Robolectric.buildActivity(RetailGoodsManagerActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        waitFor(() -> list(a, 0).getAdapter().getItemCount() == 6);
        waitFor(() -> list(a, 1).getAdapter().getItemCount() == 3);
        // The search field lives in the tab's page, two levels above its list.
        EditText name = ((android.view.View) list(a, 0).getParent().getParent()).findViewById(R.id.etName);
        name.setText("颗粒");
        // A down and an up Enter key are both sent; the search runs on the key events, not on text
        // change.
        name.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        // Filtering by the name fragment leaves 2 of the 6 medical goods.
        waitFor(() -> list(a, 0).getAdapter().getItemCount() == 2); // 感冒灵颗粒, 板蓝根颗粒
    }

    @Test
    public void goodsDetailShowsItsSales() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsDetailActivity a = Robolectric.buildActivity(RetailGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "6101")).setup().get();
        waitFor(() -> "感冒灵颗粒".contentEquals(((TextView) a.findViewById(R.id.tv_name)).getText()));
        // The all-time option changes the shown sales quantity to 16.
        a.findViewById(R.id.rbAll).performClick();
        waitFor(() -> "16".contentEquals(((TextView) a.findViewById(R.id.tv_saleQuantity)).getText()));
    }

    @Test
    public void priceDialogRefusesAnEmptyStock() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsManagerActivity a = Robolectric.buildActivity(RetailGoodsManagerActivity.class).setup().get();
        // Built directly on a live activity, the dialog runs its own checks without any list
        // behind it.
        RetailEditGoodsPriceDialog d = new RetailEditGoodsPriceDialog(a);
        d.setPrices("19.80", "15.80");
        d.show();
        // Both prices are set but the stock is left empty, so the stock check refuses the save.
        d.findViewById(R.id.tvSure).performClick();
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionEditRefusesStartAfterEndAndSavesADraft() throws Exception {
        signIn("13800000002", 1);
        EditRetailPromotionActivity a = Robolectric.buildActivity(EditRetailPromotionActivity.class,
                new Intent().putExtra("flag", 2).putExtra("actId", "7106").putExtra("modifyTime", "20250106100000")).setup().get();
        waitFor(() -> "草稿活动".contentEquals(((EditText) a.findViewById(R.id.etTitle)).getText()));
        ((EditText) a.findViewById(R.id.etTitle)).setText("草稿活动二");
        // A start 40 days ahead and an end 30 days ahead puts start after end, so save is refused.
        pickDate(a, R.id.tvDateStart, 40);
        pickDate(a, R.id.tvDateEnd, 30);
        a.findViewById(R.id.tvSave).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // Moving the end to 50 days ahead makes the range valid, and save finishes the activity.
        pickDate(a, R.id.tvDateEnd, 50);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject act = server.store.find("retailActs", "actId", "7106");
        assertEquals("草稿活动二", act.get("actTitle").getAsString());
        // Saving a draft keeps the stored state at "99".
        assertEquals("99", act.get("actState").getAsString());
    }

    @Test
    public void editsAGoodsItemsPriceAndStockFromTheList() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = host(new RetailGoodsListFragment(), 0);
        waitFor(() -> data(list).size() == 6);
        pick(list, "getGoodsId", "6102", 1); // 下架 / 修改价格
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The dialog opens filled with the item's current shop price.
        assertEquals("12.00", ((EditText) d.findViewById(R.id.edShopPrice)).getText().toString());
        ((EditText) d.findViewById(R.id.edMarketPrice)).setText("11");
        ((EditText) d.findViewById(R.id.et_stock)).setText("70");
        d.findViewById(R.id.tvSure).performClick();
        waitFor(() -> "市场价不能低于商城价".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the menu entry shows the dialog again; the same dialog object d is filled
        // below.
        pick(list, "getGoodsId", "6102", 1);
        ((EditText) d.findViewById(R.id.edShopPrice)).setText("11.50");
        ((EditText) d.findViewById(R.id.edMarketPrice)).setText("14");
        d.findViewById(R.id.tvSure).performClick();
        // Read from the adapter each time, because the reload replaces the item objects.
        java.util.function.Supplier<RetailGoodsItemInfo> item = () -> (RetailGoodsItemInfo) data(list).stream()
                .filter(g -> "6102".equals(((RetailGoodsItemInfo) g).getGoodsId())).findFirst().orElse(null);
        waitFor(() -> item.get() != null && "11.50".equals(item.get().getSellPrice()));
        assertEquals("14.00", item.get().getMarketPrice());
        // The stock typed before the refused save, 70, is sent with the accepted one.
        assertEquals(70, item.get().getStock());
    }

    @Test
    public void browsesGoodsByActivityTypeAndStateSortedBySales() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = host(new RetailGoodsListFragment(), 0);
        waitFor(() -> data(list).size() == 6);
        // The filter bar lies in the same screen as the list, two parents up.
        android.view.View screen = (android.view.View) list.getParent().getParent();
        choose(screen.findViewById(R.id.llActivityType), 1); // 满减活动: 6101, 6102, 6105
        waitFor(() -> data(list).size() == 3);
        choose(screen.findViewById(R.id.llState), 1); // 上架中: 6101 (16 sold), 6102 (19 sold)
        waitFor(() -> data(list).size() == 2);
        // Before sorting, 6101 is listed first.
        assertEquals("6101", ((RetailGoodsItemInfo) data(list).get(0)).getGoodsId());
        screen.findViewById(R.id.llSalesVolume).performClick();
        // With 19 sold against 16, 6102 moves to the top, so the sales click orders by sales,
        // highest first.
        waitFor(() -> data(list).size() == 2 && "6102".equals(((RetailGoodsItemInfo) data(list).get(0)).getGoodsId()));
    }

    @Test
    public void createsAPromotionWithItsGoodsRefusingBadAmounts() throws Exception {
        signIn("13800000002", 1);
        EditRetailPromotionActivity a = Robolectric.buildActivity(EditRetailPromotionActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etTitle)).setText("周末满减");
        pickDate(a, R.id.tvDateStart, 1);
        pickDate(a, R.id.tvDateEnd, 8);
        ((EditText) a.findViewById(R.id.etMoneyStart)).setText("50");
        ((EditText) a.findViewById(R.id.etMoneyEnd)).setText("60");
        picked(a);
        a.findViewById(R.id.llAddGood).performClick();
        // The goods picker is built from the intent the editor started, so it gets the editor's
        // extras.
        RetailGoodsManagerActivity goods = Robolectric.buildActivity(RetailGoodsManagerActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Only on-shelf goods are offered for the promotion.
        waitFor(() -> list(goods, 0).getAdapter().getItemCount() == 2); // on the shelf: 6101, 6102
        row(list(goods, 0), 0).findViewById(R.id.ivAdd).performClick();
        // The toolbar subtitle confirms the pick and closes the picker.
        goods.findViewById(R.id.toolbar_subtitle).performClick();
        assertTrue(goods.isFinishing());
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "减免金额须小于满额".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.etMoneyEnd)).setText("5");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject act = server.store.where("retailActs", x -> "周末满减".equals(x.get("actTitle").getAsString())).get(0);
        // A newly submitted promotion is stored in state "11" with the one picked goods id.
        assertEquals("11", act.get("actState").getAsString());
        assertEquals("[\"6101\"]", act.get("goodsIds").toString());
    }

    @Test
    public void createsAGroupBuyForAGoodsItemRefusingAPriceAboveItsOwn() throws Exception {
        signIn("13800000002", 1);
        RetailIssueManeuverDiscountActivity pickGoods = Robolectric.buildActivity(RetailIssueManeuverDiscountActivity.class,
                new Intent().putExtra("flag", RetailIssueManeuverDiscountActivity.GROUP_FLAG)).setup().get();
        RecyclerView goods = pickGoods.findViewById(R.id.mRecyclerView);
        // Picking goods for a group-buy lists 3 on-shelf goods, medical and non-medical together.
        waitFor(() -> data(goods).size() == 3); // on the shelf: 6101, 6102, 6201
        int i = 0;
        while (!"6201".equals(((RetailGroupGoodsItemInfo) data(goods).get(i)).getGoodsId())) {
            i++;
        }
        // Clicking a row starts the group-buy editor for that goods item.
        row(goods, i).performClick();
        EditGroupActivityActivity a = Robolectric.buildActivity(EditGroupActivityActivity.class,
                shadowOf(pickGoods).getNextStartedActivity()).setup().get();
        assertEquals("医用外科口罩", ((TextView) a.findViewById(R.id.tvGoodsName)).getText().toString());
        ((EditText) a.findViewById(R.id.etTitle)).setText("口罩拼团");
        pickDate(a, R.id.tvStart, 1);
        pickDate(a, R.id.tvEnd, 10);
        ((EditText) a.findViewById(R.id.etPrice)).setText("20");
        picked(a);
        a.findViewById(R.id.tvSubmit).performClick();
        // A price of 20 is refused as above the item's market price.
        assertEquals("团购价格不得大于市场价", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.etPrice)).setText("16.8");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject group = server.store.where("retailGroups", x -> "口罩拼团".equals(x.get("actTitle").getAsString())).get(0);
        assertEquals("6201", group.get("goodsId").getAsString());
        assertEquals("16.80", group.get("actPrice").getAsString());
        assertEquals("11", group.get("actState").getAsString());
    }

    @Test
    public void groupBuyEditRefusesAPriceAboveTheShopPrice() throws Exception {
        signIn("13800000002", 1);
        EditGroupActivityActivity a = Robolectric.buildActivity(EditGroupActivityActivity.class,
                new Intent().putExtra("flag", EditGroupActivityActivity.EDIT_FLAG).putExtra("id", "7202")
                        .putExtra("modifyTime", "20250202100000")).setup().get();
        waitFor(() -> "口罩团购".contentEquals(((EditText) a.findViewById(R.id.etTitle)).getText()));
        ((EditText) a.findViewById(R.id.etPrice)).setText("30");
        a.findViewById(R.id.tvSubmit).performClick();
        assertEquals("团购价格不得大于市场价", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.etPrice)).setText("15");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        // The accepted price 15 is stored as "15.00".
        assertEquals("15.00", server.store.find("retailGroups", "actId", "7202").get("actPrice").getAsString());
    }

    @Test
    public void firmInfoShowsItsQualifications() throws Exception {
        signIn("13800000002", 1);
        RetailFirmInfoActivity a = Robolectric.buildActivity(RetailFirmInfoActivity.class).setup().get();
        // The firm's name is shown once its reply arrives.
        waitFor(() -> "仁和大药房".contentEquals(((TextView) a.findViewById(R.id.tvName)).getText()));
        // The qualification list shows 2 entries.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
    }
}
