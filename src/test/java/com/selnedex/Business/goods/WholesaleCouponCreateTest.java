package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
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

    /** Opens the time dialog of a date field and takes the time it shows. */
    private static void pickTime(WholesalersCouponsActivity screen, int view) {
        screen.findViewById(view).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void createsAShopCouponAndRefusesAnEmptyTier() throws Exception {
        signIn("13800000001", 0);
        WholesalersCouponsActivity screen = Robolectric.buildActivity(WholesalersCouponsActivity.class,
                new Intent().putExtra("pageType", 0)).setup().get();
        pickTime(screen, R.id.tvReceiveStart);
        pickTime(screen, R.id.tvReceiveEnd);
        pickTime(screen, R.id.tvUseStart);
        pickTime(screen, R.id.tvUseEnd);
        screen.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("请完善优惠券信息！", ShadowToast.getTextOfLatestToast());

        RecyclerView tiers = screen.findViewById(R.id.rv);
        android.view.View tier = GoodsTests.row(tiers, 0);
        ((EditText) tier.findViewById(R.id.etConsumeMoney)).setText("300");
        ((EditText) tier.findViewById(R.id.etCouponMoney)).setText("30");
        ((EditText) tier.findViewById(R.id.etCouponNum)).setText("10");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        List<JsonObject> shop = server.store.where("coupons", c -> "2001".equals(c.get("firmId").getAsString())
                && "2".equals(c.get("couponType").getAsString()));
        assertEquals(4, shop.size());
    }
}
