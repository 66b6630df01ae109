/*
 * Tests the retailer coupon screen in both its modes: FLAG_SHOP for a store coupon, and FLAG_GOOD
 * with a goods item passed as an extra. fill enters the amounts and three dates counted from today
 * through the real date dialog. After submitting, each test waits on the coupons of firm 2002 with
 * the matching type in server.store.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.ui.activity.ReleaseShopCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** A retailer issues a store coupon and a goods coupon; use dates that run backwards are refused. */
public class RetailCouponTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * DatePickerDialog months start at 0, hence the minus one; the positive button passes the date
     * to the screen.
     */
    private static void pickDate(ReleaseShopCouponActivity screen, int view, LocalDate date) {
        screen.findViewById(view).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Enters a threshold of 100, a discount of 15 and a count of 20, sets the receive end 20 days
     * out, and sets the use start and end the given number of days from today.
     */
    private static void fill(ReleaseShopCouponActivity screen, int useStartDays, int useEndDays) {
        ((EditText) screen.findViewById(R.id.etConsumeMoney)).setText("100");
        ((EditText) screen.findViewById(R.id.etCouponMoney)).setText("15");
        ((EditText) screen.findViewById(R.id.etCouponNum)).setText("20");
        LocalDate today = LocalDate.now();
        pickDate(screen, R.id.tvReceiveEnd, today.plusDays(20));
        pickDate(screen, R.id.tvUseStart, today.plusDays(useStartDays));
        pickDate(screen, R.id.tvUseEnd, today.plusDays(useEndDays));
    }

    private List<JsonObject> coupons(String type) {
        synchronized (server.store) { // the server thread may be adding the coupon
            return server.store.where("coupons", c -> "2002".equals(c.get("firmId").getAsString())
                    && type.equals(c.get("couponType").getAsString()));
        }
    }

    @Test
    public void issuesAStoreCouponAndRefusesBackwardDates() throws Exception {
        signIn("13800000002", 1);
        Intent intent = new Intent().putExtra("flag", ReleaseShopCouponActivity.FLAG_SHOP);
        ReleaseShopCouponActivity screen = Robolectric.buildActivity(ReleaseShopCouponActivity.class, intent).setup().get();
        // A use start 30 days out and a use end 10 days out run backwards, so submit is refused
        // with the start-after-end toast.
        fill(screen, 30, 10);
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // Refills the same screen with the use period running from 1 to 40 days out.
        fill(screen, 1, 40);
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> coupons("2").size() == 2);
        // Two type-2 coupons are expected once the new one is stored; index 1 is read as the one
        // just issued, carrying the entered 15.
        assertEquals("15", coupons("2").get(1).get("discountAmount").getAsString());
    }

    @Test
    public void issuesAGoodsCoupon() throws Exception {
        signIn("13800000002", 1);
        RetailGroupGoodsItemInfo goods = new RetailGroupGoodsItemInfo();
        goods.setGoodsId("6101");
        goods.setGoodsName("感冒灵颗粒");
        // The goods item travels as the goodsItemInfo extra, and its goodsId 6101 is expected on
        // the stored coupon.
        Intent intent = new Intent().putExtra("flag", ReleaseShopCouponActivity.FLAG_GOOD).putExtra("goodsItemInfo", goods);
        ReleaseShopCouponActivity screen = Robolectric.buildActivity(ReleaseShopCouponActivity.class, intent).setup().get();
        fill(screen, 1, 40);
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> coupons("1").size() == 2);
        assertEquals("6101", coupons("1").get(1).get("goodsId").getAsString());
    }
}
