/*
 * Tests the wholesaler's promotion screens against the discounts rows in server.store. Covered are
 * list fragments chosen by flag, the manager with four tabs and a name search, the batch pick and
 * create form, editing a refused promotion, and the details page. host places a list fragment in a
 * bare activity, act drives a row's popup menu and confirm dialog, and pickDate answers the real
 * date dialog. Each helper leaves its effect for the test to wait on rather than asserting
 * anything itself.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.ui.activity.EditPromotionActivity;
import com.selnedex.Business.ui.activity.IssueManeuverDiscountActivity;
import com.selnedex.Business.ui.activity.PromotionManegeActivity;
import com.selnedex.Business.ui.activity.PromotionDetailsActivity;
import com.selnedex.Business.ui.fragment.PromotionListFragment;
import com.selnedex.Business.widget.MyViewPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.time.LocalDate;

/** A wholesaler's promotions: list by state, stop, delete, create for a batch, edit a refused one, details. */
public class PromotionTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes flag as the fragment's argument and adds the fragment with commitNow, so getView is
     * non-null when this returns. The stop test passes 1 and the delete test passes 2.
     */
    static RecyclerView host(Fragment fragment, int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    /** Opens a row's "more" menu, picks an entry and confirms the prompt. */
    private void act(RecyclerView list, String id, int entry) throws Exception {
        // Finds the row by getGoodsPromotionId and clicks its more area, which shows a popup
        // window.
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsPromotionId", id)).findViewById(R.id.llLookMore).performClick();
        idle();
        // The menu is a PopupWindow, not a dialog, so it is reached through the application
        // shadow's latest popup window and the list in its content view.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        // entry is a position in that menu list; the callers' comments give the two entries for
        // each row state.
        GoodsTests.row(menu, entry).performClick();
        idle();
        // No idle follows the confirm click; callers wait for the store and the list to change
        // instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void listsApprovedPromotionsAndStopsOne() throws Exception {
        signIn("13800000001", 0);
        RecyclerView list = host(new PromotionListFragment(), 1);
        waitFor(() -> GoodsTests.dataSize(list) == 1);
        act(list, "9001", 1); // 促销信息 / 停止促销
        // Stopping sets the stored promotionState to 3 and removes the row from the list with flag
        // 1.
        waitFor(() -> "3".equals(server.store.find("discounts", "goodsPromotionId", "9001").get("promotionState").getAsString())
                && GoodsTests.dataSize(list) == 0);
    }

    @Test
    public void deletesARefusedPromotion() throws Exception {
        signIn("13800000001", 0);
        RecyclerView list = host(new PromotionListFragment(), 2);
        waitFor(() -> GoodsTests.dataSize(list) == 1);
        act(list, "9003", 1); // 编辑促销信息 / 删除记录
        // Deleting removes the stored row entirely, so find returns null.
        waitFor(() -> server.store.find("discounts", "goodsPromotionId", "9003") == null);
    }

    private static void pickDate(EditPromotionActivity screen, int view, LocalDate date) {
        screen.findViewById(view).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March (3) is set
        // as month 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button hands the date to the screen's listener, and the idle lets that
        // update run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static RecyclerView tab(PromotionManegeActivity screen, int index) {
        MyViewPage pager = screen.findViewById(R.id.myViewPage);
        // Takes the fragment at index from the pager's ViewPageAdapter, then its list. The test
        // below names tabs 0 to 3 pending, approved, refused and ended.
        return ((Fragment) ((ViewPageAdapter) pager.getAdapter()).getItem(index)).getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void managerListsEachTabAndSearchesByGoodsName() throws Exception {
        signIn("13800000001", 0);
        PromotionManegeActivity screen = Robolectric.buildActivity(PromotionManegeActivity.class).setup().get();
        RecyclerView pending = tab(screen, 0), approved = tab(screen, 1), refused = tab(screen, 2), ended = tab(screen, 3);
        // Each of the four tabs holds one promotion before the search.
        waitFor(() -> GoodsTests.dataSize(pending) == 1 && GoodsTests.dataSize(approved) == 1
                && GoodsTests.dataSize(refused) == 1 && GoodsTests.dataSize(ended) == 1);
        assertEquals(0, GoodsTests.indexOf(refused, "getGoodsPromotionId", "9003"));
        EditText name = screen.findViewById(R.id.etName);
        name.setText("布洛芬");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the refused row, titled 布洛芬促销 in the edit test, matches the name, so the other
        // three tabs empty.
        waitFor(() -> GoodsTests.dataSize(pending) == 0 && GoodsTests.dataSize(approved) == 0
                && GoodsTests.dataSize(refused) == 1 && GoodsTests.dataSize(ended) == 0);
    }

    @Test
    public void createsAPromotionForABatchAndRefusesTooMuchStock() throws Exception {
        signIn("13800000001", 0);
        PromotionManegeActivity manage = Robolectric.buildActivity(PromotionManegeActivity.class).setup().get();
        // The toolbar subtitle starts the batch picker, which is built from the intent it started.
        manage.findViewById(R.id.toolbar_subtitle).performClick(); // 新增促销
        IssueManeuverDiscountActivity pick = Robolectric.buildActivity(IssueManeuverDiscountActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView batches = pick.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(batches) > 0);
        // Clicking batch C5007 starts the promotion form for that batch.
        GoodsTests.row(batches, GoodsTests.indexOf(batches, "getBatchNum", "C5007")).performClick();
        EditPromotionActivity screen = Robolectric.buildActivity(EditPromotionActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        idle();
        ((EditText) screen.findViewById(R.id.etTitle)).setText("板蓝根特惠");
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("限时特价");
        ((EditText) screen.findViewById(R.id.etStock)).setText("500");
        // Start tomorrow and end ten days later, so both dates lie ahead of today.
        pickDate(screen, R.id.tvUsefulStart, LocalDate.now().plusDays(1));
        pickDate(screen, R.id.tvUsefulEnd, LocalDate.now().plusDays(10));
        ((EditText) screen.findViewById(R.id.etWholePrice)).setText("7.50");
        ((EditText) screen.findViewById(R.id.etPiecePrice)).setText("9.00");
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
        // A promotion stock of 500 is above the batch's current stock and is refused.
        assertEquals("促销库存不能大于当前库存", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etStock)).setText("50");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        // With a stock of 50 the promotion is stored. It is found by batchId 7006, with state 0
        // and the typed title.
        JsonObject added = server.store.find("discounts", "batchId", "7006");
        assertEquals("板蓝根特惠", added.get("promotionTitle").getAsString());
        assertEquals("0", added.get("promotionState").getAsString());
    }

    @Test
    public void editsARefusedPromotion() throws Exception {
        signIn("13800000001", 0);
        // EDIT_FLAG with id 9003 makes the form load that promotion. Waiting for its title keeps
        // the load from overwriting the edits that follow.
        Intent intent = new Intent().putExtra("flag", EditPromotionActivity.EDIT_FLAG).putExtra("id", "9003");
        EditPromotionActivity screen = Robolectric.buildActivity(EditPromotionActivity.class, intent).setup().get();
        EditText title = screen.findViewById(R.id.etTitle);
        waitFor(() -> title.getText().toString().equals("布洛芬促销"));
        title.setText("布洛芬促销（修改）");
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("调整价格");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        JsonObject edited = server.store.find("discounts", "goodsPromotionId", "9003");
        assertEquals("布洛芬促销（修改）", edited.get("promotionTitle").getAsString());
        // After the edit the stored state is 0 again, the same state a newly created promotion
        // starts in.
        assertEquals("0", edited.get("promotionState").getAsString());
    }

    @Test
    public void showsAPromotionsDetails() throws Exception {
        signIn("13800000001", 0);
        PromotionDetailsActivity screen = Robolectric.buildActivity(PromotionDetailsActivity.class,
                new Intent().putExtra("id", "9001")).setup().get();
        TextView title = screen.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().toString().equals("促销标题：阿莫西林限时特价"));
        // Strips every non-digit from the label, so only the number is compared; for example,
        // 促销库存：100 becomes 100.
        assertEquals("100", ((TextView) screen.findViewById(R.id.tvPromotionStock)).getText().toString().replaceAll("[^0-9]", ""));
    }
}
