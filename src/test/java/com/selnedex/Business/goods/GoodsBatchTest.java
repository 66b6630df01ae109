/*
 * Drives the goods item's batch screens and its photo screen under Robolectric, against the test
 * server that AppTest provides, and signs in at the start of each test. Every screen is started
 * from batchIntent, so each sees goods item 5001. Each test clicks the real views and lets the
 * main looper run. It then checks both what the screen shows and the rows held in server.store.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.AddBatchNumActivity;
import com.selnedex.Business.ui.activity.BatchNumListActivity;
import com.selnedex.Business.ui.activity.CommodityPhotoActivity;
import com.selnedex.Business.ui.activity.EditBatchNumActivity;
import com.selnedex.Business.widget.MyViewPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A goods item's batches (list, on/off shelf, add, edit) and its photos. */
public class GoodsBatchTest extends AppTest {

    /**
     * Builds an explicit intent from the package and class name, carrying the goods id, type, sale
     * type and charge unit that every test here shares. Callers chain their own extras onto the
     * returned intent.
     */
    private static Intent batchIntent(Class<?> screen) {
        return new Intent().setClassName("com.selnedex.Business", screen.getName())
                .putExtra("goodsId", "5001").putExtra("goodsType", "1").putExtra("saleType", "3").putExtra("chargeUnit", "盒");
    }

    /**
     * Runs every task queued on the main looper, so dialogs and toasts posted by a click exist
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsBatchesOnAndOffShelfAndMovesOneOff() throws Exception {
        signIn("13800000001", 0);
        // Starts with the counts 2 on shelf and 1 off shelf as extras. The first tab's title is
        // checked against these after the move.
        BatchNumListActivity screen = Robolectric.buildActivity(BatchNumListActivity.class,
                batchIntent(BatchNumListActivity.class).putExtra("onShelfNum", "2").putExtra("offShelfNum", "1")).setup().get();
        MyViewPage pager = screen.findViewById(R.id.myViewPage);
        // Page 0 of the pager holds the on-shelf list, which fills once the batches arrive from
        // the server.
        RecyclerView onShelf = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
        waitFor(() -> onShelf.getAdapter().getItemCount() >= 2);
        assertEquals(2, GoodsTests.dataSize(onShelf));
        // Finds the row by calling getBatchNum on each adapter item, so the test does not depend
        // on the order in which the server returns batches.
        int row = GoodsTests.indexOf(onShelf, "getBatchNum", "A240301");
        // GoodsTests.row lays the list out first; without a laid-out row there is no button to
        // click.
        GoodsTests.row(onShelf, row).findViewById(R.id.tvUpperLower).performClick();
        idle();
        // The idle above lets the confirmation dialog appear, so it is the latest dialog here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // Waits for both sides of the move: the stored batch's batchState reads 9 and the on-shelf
        // list drops from two rows to one.
        waitFor(() -> "9".equals(server.store.find("goodsBatches", "batchNum", "A240301").get("batchState").getAsString())
                && GoodsTests.dataSize(onShelf) == 1);
        // The title count follows the list: 2 on shelf minus the moved batch gives 1.
        assertEquals("上架中批号(1)", pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void addsABatch() throws Exception {
        signIn("13800000001", 0);
        AddBatchNumActivity screen = Robolectric.buildActivity(AddBatchNumActivity.class, batchIntent(AddBatchNumActivity.class)).setup().get();
        idle();
        ((EditText) screen.findViewById(R.id.etBatchNum)).setText("A250601");
        ((CheckBox) screen.findViewById(R.id.cbValidity)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etWholePrice)).setText("10.00");
        ((EditText) screen.findViewById(R.id.etPiecePrice)).setText("12.00");
        ((EditText) screen.findViewById(R.id.etBatchStock)).setText("1000000");
        // A stock of 1000000 is one above the 999999 cap, so submit is refused with a toast.
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("批次库存数量最大不能超过999999", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast, so the next assertion passes only if the second submit shows
        // the message again.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etBatchStock)).setText("10000000000"); // past an int
        // 10000000000 is above Integer.MAX_VALUE (2147483647), yet the screen is expected to give
        // the same cap message.
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("批次库存数量最大不能超过999999", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etBatchStock)).setText("300");
        screen.findViewById(R.id.tvSubmit).performClick();
        // With a stock of 300 the form passes, and the screen finishes once the batch is accepted.
        waitFor(screen::isFinishing);
        // The new batch is looked up under the batchNum 有效期内, the value expected with the validity
        // box checked, not under the typed A250601.
        JsonObject batch = server.store.find("goodsBatches", "batchNum", "有效期内");
        assertEquals("5001", batch.get("goodsId").getAsString());
        assertEquals("300", batch.get("stock").getAsString());
        assertEquals("1", batch.get("batchState").getAsString());
    }

    @Test
    public void editsABatch() throws Exception {
        signIn("13800000001", 0);
        EditBatchNumActivity screen = Robolectric.buildActivity(EditBatchNumActivity.class,
                batchIntent(EditBatchNumActivity.class).putExtra("batchId", "7001")).setup().get();
        EditText stock = screen.findViewById(R.id.etBatchStock);
        // The stock field is filled from batch 7001. Waiting for 500 keeps that load from
        // overwriting the 450 typed next.
        waitFor(() -> stock.getText().toString().equals("500"));
        stock.setText("450");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("450", server.store.find("goodsBatches", "batchId", "7001").get("stock").getAsString());
    }

    @Test
    public void editsPhotosThenAwaitsReview() throws Exception {
        signIn("13800000001", 0);
        Intent intent = batchIntent(CommodityPhotoActivity.class).putExtra("goodsCode", "P1001");
        CommodityPhotoActivity screen = Robolectric.buildActivity(CommodityPhotoActivity.class, intent).setup().get();
        RecyclerView photos = screen.findViewById(R.id.mRecyclerViewPhoto);
        // The photo list must hold three items before row 1 can be deleted.
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        // Deleting position 1, the second photo, is what leaves goodsImg2 null in the stored goods
        // after submit.
        GoodsTests.row(photos, 1).findViewById(R.id.ivDel).performClick();
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        JsonObject goods = server.store.find("goods", "goodsId", "5001");
        assertTrue(goods.get("goodsImg2").isJsonNull());
        assertEquals("0", goods.get("goodsImgState").getAsString());

        // A second screen built from the same intent reloads the goods. It is expected to show the
        // submit button as 待审核 and not clickable.
        CommodityPhotoActivity again = Robolectric.buildActivity(CommodityPhotoActivity.class, intent).setup().get();
        TextView submit = again.findViewById(R.id.tvSubmit);
        waitFor(() -> submit.getText().toString().equals("待审核"));
        assertFalse(submit.isClickable());
    }
}
