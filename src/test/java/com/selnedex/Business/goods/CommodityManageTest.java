/*
 * Tests the wholesaler goods screen end to end against StubServer. open signs in as wholesaler
 * 13800000001 and waits for the first page of 10 rows. Each test then drives sorting, search,
 * paging, filter popups, date pickers or row menus, and checks the list, the toast or the server
 * store's records. Popups and dialogs are found through Robolectric's latest-popup and
 * latest-dialog shadows, so helpers idle the main looper after each click before looking for them.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.selnedex.Business.entity.KeyValueBean;
import com.selnedex.Business.ui.activity.CommodityManageActivity;
import com.selnedex.Business.ui.activity.IssueCommodityChineseMedicineActivity;
import com.selnedex.Business.ui.activity.IssueCommodityQuasiActivity;
import com.selnedex.Business.ui.activity.WholesalersGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** Browsing a wholesaler's goods and the row actions. */
public class CommodityManageTest extends AppTest {

    /**
     * setup takes the activity through create, start and resume; waiting for 10 rows proves the
     * first page arrived, so every test starts from the same list.
     */
    private CommodityManageActivity open() throws Exception {
        signIn("13800000001", 0);
        CommodityManageActivity screen = Robolectric.buildActivity(CommodityManageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(list) == 10);
        return screen;
    }

    /**
     * Reads the adapter's data rather than row views, so it needs no layout; it throws when the
     * list is empty.
     */
    private static GoodsItemInfo first(CommodityManageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        return (GoodsItemInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    @Test
    public void browsesByNameAndSalesPageByPage() throws Exception {
        CommodityManageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals("复方甘草片", first(screen).getGoodsName()); // ascending sales: 0 first
        // The wait checks the first name as well as the size, because the old list also has 10
        // rows until the sorted reply replaces it.
        screen.findViewById(R.id.llSalesVolume).performClick();
        waitFor(() -> GoodsTests.dataSize(list) == 10 && "维生素C片".equals(first(screen).getGoodsName()));
        GoodsTests.row(list, 9); // laying out the list binds its footer, which asks for the next page
        // 12 rows means the second page appended 2 to the first 10.
        waitFor(() -> GoodsTests.dataSize(list) == 12);
        EditText name = screen.findViewById(R.id.etName);
        name.setText("阿莫西林");
        // A single match for 阿莫西林 shows that a search replaces the list rather than appending to
        // it.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> GoodsTests.dataSize(list) == 1);
        // Clearing the text and searching again restores the unfiltered first page of 10.
        name.setText("");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key sends no key event
        waitFor(() -> GoodsTests.dataSize(list) == 10);
    }

    /** Opens a filter header's popup and picks an entry. */
    private static void filter(CommodityManageActivity screen, int header, int entry) {
        screen.findViewById(header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recent popup the app showed, so this must follow the header click
        // directly; entry is a row index in that popup's list.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        GoodsTests.row(menu, entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(CommodityManageActivity screen, int field, LocalDate date) {
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, while getMonthValue counts from 1, hence the minus
        // one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button hands the date to the screen's listener as a user's tap
        // would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersByActivityTypeStateAndDates() throws Exception {
        CommodityManageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        filter(screen, R.id.llActivityType, 2); // 全部 / 无活动 / 促销 / 优惠券
        waitFor(() -> GoodsTests.dataSize(list) == 1 && "布洛芬缓释胶囊".equals(first(screen).getGoodsName()));
        filter(screen, R.id.llActivityType, 0);
        waitFor(() -> GoodsTests.dataSize(list) == 10); // that reply first: a later one appends to the list
        filter(screen, R.id.llState, 2); // 全部 / 上架中 / 待审核 / ...
        waitFor(() -> GoodsTests.dataSize(list) == 1 && "复方甘草片".equals(first(screen).getGoodsName()));
        // The header text shows the picked state, so the filter is seen in the UI as well as in
        // the reply.
        assertEquals("待审核", ((TextView) screen.findViewById(R.id.tvState)).getText().toString());
        filter(screen, R.id.llState, 0);
        waitFor(() -> GoodsTests.dataSize(list) == 10);

        // Opens the date panel that holds the start and end fields and the confirm button.
        screen.findViewById(R.id.llDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(screen, R.id.llStart, LocalDate.now().minusDays(5));
        // A start 5 days ago with an end 20 days ago puts start after end, which confirming
        // rejects.
        pickDate(screen, R.id.llEnd, LocalDate.now().minusDays(20));
        screen.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // Swapping the dates gives the window from 20 to 5 days ago; dates relative to today keep
        // it in step with the 7-to-19-day items.
        pickDate(screen, R.id.llStart, LocalDate.now().minusDays(20));
        pickDate(screen, R.id.llEnd, LocalDate.now().minusDays(5));
        screen.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> GoodsTests.dataSize(list) == 5); // made 7 to 19 days ago
    }

    /** Opens the row's menu and picks an entry. */
    private static void menu(CommodityManageActivity screen, String goodsId, int entry) throws Exception {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Finds the row by the item's goods id, so the test does not depend on the list's sort
        // order; the ivOperate icon opens that row's action menu.
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsId", goodsId)).findViewById(R.id.ivOperate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        GoodsTests.row(menu, entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the row's menu, picks an entry and confirms the prompt. */
    private void act(CommodityManageActivity screen, String goodsId, int entry) throws Exception {
        menu(screen, goodsId, entry);
        // The confirm prompt is the latest dialog. The looper is not idled after tvSure, so
        // callers wait on the server store instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void editsAnItemOffTheShelfAndARefusedOne() throws Exception {
        CommodityManageActivity screen = open();
        // Building the edit screen from the intent the list started passes it the extras it needs
        // to load item 5004.
        menu(screen, "5004", 0); // 编辑 / 删除商品
        IssueCommodityQuasiActivity mask = Robolectric.buildActivity(IssueCommodityQuasiActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor(() -> "医用外科口罩".contentEquals(((TextView) mask.findViewById(R.id.tvName)).getText()));
        // Waiting on the name alone would not show that loading the item left the screen open.
        assertFalse(mask.isFinishing());
        // For 5005 the same menu entry starts IssueCommodityChineseMedicineActivity instead.
        menu(screen, "5005", 0);
        IssueCommodityChineseMedicineActivity herb = Robolectric.buildActivity(IssueCommodityChineseMedicineActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor(() -> "当归".contentEquals(((TextView) herb.findViewById(R.id.tvName)).getText()));
        assertFalse(herb.isFinishing());
    }

    @Test
    public void takesAnItemOffTheShelfThenDeletesIt() throws Exception {
        CommodityManageActivity screen = open();
        act(screen, "5007", 2); // 新增批号 / 编辑 / 下架
        // The wait checks the server store, not the screen: 5007 holds goodsState 4 after 下架.
        waitFor(() -> "4".equals(server.store.find("goods", "goodsId", "5007").get("goodsState").getAsString()));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The list reloads after the change; waiting for it keeps the next menu from opening on
        // rows about to be replaced.
        waitFor(() -> GoodsTests.dataSize(list) == 10);
        act(screen, "5004", 1); // 编辑 / 删除商品
        // After deletion the record is gone, so find returns null.
        waitFor(() -> server.store.find("goods", "goodsId", "5004") == null);
    }

    @Test
    public void showsAControlledItemsFloorPrice() throws Exception {
        CommodityManageActivity screen = open();
        act(screen, "5002", 1); // 新增批号 / 开启底价显示 / 编辑 / 下架
        waitFor(() -> "2".equals(server.store.find("goods", "goodsId", "5002").get("isShowPrice").getAsString()));
    }

    @Test
    public void opensAnItemsDetailWithItsSales() throws Exception {
        CommodityManageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        screen.findViewById(R.id.llSalesVolume).performClick(); // best sellers first
        waitFor(() -> GoodsTests.dataSize(list) == 10 && "维生素C片".equals(first(screen).getGoodsName()));
        // After sorting, 5001 is found by id, and clicking its row starts the detail screen with
        // that intent.
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsId", "5001")).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        WholesalersGoodsDetailActivity detail = Robolectric.buildActivity(WholesalersGoodsDetailActivity.class, next).setup().get();
        TextView quantity = detail.findViewById(R.id.tv_saleQuantity);
        // The default period shows 5 sold; choosing rbOneMonth widens the range, giving 25.
        waitFor(() -> "5".equals(quantity.getText().toString()));
        detail.findViewById(R.id.rbOneMonth).performClick();
        waitFor(() -> "25".equals(quantity.getText().toString()));
        assertEquals("阿莫西林胶囊", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void opensARefusedItemsDetailWithItsBatch() throws Exception {
        CommodityManageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsId", "5005")).performClick();
        WholesalersGoodsDetailActivity detail = Robolectric.buildActivity(WholesalersGoodsDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor(() -> "当归".equals(name.getText().toString()));
        // The batch rows are read from rv_trade's adapter data, not from its views.
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_trade)).getAdapter()).getData();
        assertTrue(rows.contains(new KeyValueBean("批号:", "C5005")));
    }
}
