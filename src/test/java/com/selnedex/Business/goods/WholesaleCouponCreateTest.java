/*
 * Covers the wholesaler's coupon creation from the manager's publish dialog: a shop coupon with up
 * to three tiers and four dates, or a goods coupon for a picked batch. publish returns the intent
 * started by a dialog entry, and that intent is used to build the next screen. pickTime answers
 * the custom time dialog, and tier fills one laid-out tier row. A submit is followed by an idle,
 * so refusal toasts can be read at once, while accepted submits are awaited through isFinishing
 * and server.store.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.CouponManageActivity;
import com.selnedex.Business.ui.activity.IssueManeuverActivity;
import com.selnedex.Business.ui.activity.WholesalersCouponsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A wholesaler creates a shop coupon with its tiers and four dates, or a goods coupon for a batch. */
public class WholesaleCouponCreateTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of CouponManageActivity's "发布" dialog; returns what it starts. */
    private static Intent publish(int entry) {
        // Builds a new manager screen on each call, so each test gets its own dialog and started
        // intent.
        CouponManageActivity manage = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
        manage.findViewById(R.id.toolbar_subtitle).performClick();
        idle();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        // ListView.performItemClick calls the click listener with a null view, using the entry as
        // both position and id.
        types.performItemClick(null, entry, entry); // 店铺券 / 商品券
        idle();
        return shadowOf(manage).getNextStartedActivity();
    }

    /** Opens the time dialog of a date field, turns its year wheel by years and takes the time. */
    private static void pickTime(WholesalersCouponsActivity screen, int view, int years) {
        screen.findViewById(view).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker year = dialog.findViewById(R.id.wheel_time);
        // Moves the year wheel from its current value: 0 keeps the shown year, and -1 or 1 step
        // one year.
        year.setValue(year.getValue() + years);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    private static void tier(RecyclerView tiers, int position, String require, String discount, String count) {
        // GoodsTests.row lays out the tier list, so the row's fields exist before they are set.
        View tier = GoodsTests.row(tiers, position);
        ((EditText) tier.findViewById(R.id.etConsumeMoney)).setText(require);
        ((EditText) tier.findViewById(R.id.etCouponMoney)).setText(discount);
        ((EditText) tier.findViewById(R.id.etCouponNum)).setText(count);
    }

    private static void submit(WholesalersCouponsActivity screen) {
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
    }

    @Test
    public void createsAShopCouponWithThreeTiersAndRefusesBadTiersAndDates() throws Exception {
        signIn("13800000001", 0);
        WholesalersCouponsActivity screen = Robolectric.buildActivity(WholesalersCouponsActivity.class, publish(0)).setup().get();
        // Receive end is set a year before receive start, and use end a year after use start.
        pickTime(screen, R.id.tvReceiveStart, 0);
        pickTime(screen, R.id.tvReceiveEnd, -1); // a year before the start
        pickTime(screen, R.id.tvUseStart, 0);
        pickTime(screen, R.id.tvUseEnd, 1);
        // No tier is filled, so the incomplete-info toast shows even though the receive dates also
        // run backwards.
        submit(screen);
        assertEquals("请完善优惠券信息！", ShadowToast.getTextOfLatestToast());

        RecyclerView tiers = screen.findViewById(R.id.rv);
        // The list starts with one tier. Two clicks add rows and the third is refused, leaving
        // three.
        for (int i = 0; i < 3; i++) {
            GoodsTests.row(tiers, 0).findViewById(R.id.iv_add).performClick();
            idle();
        }
        assertEquals("最多添加三张券", ShadowToast.getTextOfLatestToast());
        assertEquals(3, GoodsTests.dataSize(tiers));
        // A discount of 100 on a threshold of 100 is not below it.
        tier(tiers, 0, "100", "100", "10"); // the discount must stay below the threshold
        tier(tiers, 1, "300", "30", "10");
        tier(tiers, 2, "500", "60", "10");
        submit(screen);
        // This message appears while the receive dates still run backwards, so tier amounts are
        // checked before dates.
        waitFor(() -> "优惠金额必须大于0且小于使用门槛".equals(ShadowToast.getTextOfLatestToast()));
        tier(tiers, 0, "100", "8", "10");
        submit(screen);
        // With 8 off 100 the tiers pass, and the backward receive dates are refused next.
        waitFor(() -> "开始时间不能晚于结束时间".equals(ShadowToast.getTextOfLatestToast()));

        // Turns the receive end year forward by one, so the submit that follows is accepted.
        pickTime(screen, R.id.tvReceiveEnd, 1);
        submit(screen);
        waitFor(screen::isFinishing);
        List<JsonObject> shop = server.store.where("coupons", c -> "2001".equals(c.get("firmId").getAsString())
                && "2".equals(c.get("couponType").getAsString()));
        // Six type-2 coupons of firm 2001 are expected in the store once the three tiers are
        // saved.
        assertEquals(6, shop.size());
        // On success the screen opens the coupon manager with currentPage 0.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(CouponManageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("currentPage", -1));
    }

    @Test
    public void createsAGoodsCouponForABatchPickedFromTheList() throws Exception {
        signIn("13800000001", 0);
        Intent next = publish(1);
        // The goods-coupon entry starts the batch picker with COUPON_FLAG.
        assertEquals(IssueManeuverActivity.COUPON_FLAG, next.getIntExtra("flag", -1));
        IssueManeuverActivity pick = Robolectric.buildActivity(IssueManeuverActivity.class, next).setup().get();
        RecyclerView batches = pick.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(batches) > 0);
        View row = GoodsTests.row(batches, GoodsTests.indexOf(batches, "getBatchNum", "C5007"));
        // The picker row shows the batch's prices, and the coupon screen must show the same 8.00
        // whole and 9.50 piece price.
        assertEquals("整件价： ¥8.00", ((TextView) row.findViewById(R.id.tvWholeNotaxPrice)).getText().toString());
        assertEquals("拆零价： ¥9.50", ((TextView) row.findViewById(R.id.tvZeroNotaxPrice)).getText().toString());
        row.performClick();
        idle();
        WholesalersCouponsActivity screen = Robolectric.buildActivity(WholesalersCouponsActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        assertEquals("板蓝根颗粒", ((TextView) screen.findViewById(R.id.tvGoodsName)).getText().toString());
        assertEquals("整件价： ¥8.00", ((TextView) screen.findViewById(R.id.tvWholePrice)).getText().toString());
        assertEquals("拆零价： ¥9.50", ((TextView) screen.findViewById(R.id.tvPiecePrice)).getText().toString());
        // Both receive dates are in the same year, and the use end is a year on.
        pickTime(screen, R.id.tvReceiveStart, 0);
        pickTime(screen, R.id.tvReceiveEnd, 0);
        pickTime(screen, R.id.tvUseStart, 0);
        pickTime(screen, R.id.tvUseEnd, 1);
        tier(screen.findViewById(R.id.rv), 0, "100", "10", "20");
        submit(screen);
        waitFor(screen::isFinishing);
        // Shop coupons have no batchNum, so has guards the get, and they map to an empty string
        // that never equals C5007.
        List<JsonObject> made = server.store.where("coupons", c -> "C5007".equals(c.has("batchNum") ? c.get("batchNum").getAsString() : ""));
        assertEquals(1, made.size());
        // The single coupon made is type 1 and carries goodsId 5007.
        assertEquals("1", made.get(0).get("couponType").getAsString());
        assertEquals("5007", made.get(0).get("goodsId").getAsString());
    }
}
