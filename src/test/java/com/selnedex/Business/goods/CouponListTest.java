package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.fragment.CouponListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupon lists by tab, and stopping and resuming a coupon, for a wholesaler and a retailer. */
public class CouponListTest extends AppTest {

    private void toggle(RecyclerView list, String couponId) throws Exception {
        GoodsTests.row(list, GoodsTests.indexOf(list, "getCashCouponId", couponId)).findViewById(R.id.tvStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    private String state(String couponId) {
        return server.store.find("coupons", "cashCouponId", couponId).get("state").getAsString();
    }

    @Test
    public void wholesalerListsShopCouponsStopsAndResumesOne() throws Exception {
        signIn("13800000001", 0);
        RecyclerView list = PromotionTest.host(new CouponListFragment(), 0);
        waitFor(() -> GoodsTests.dataSize(list) == 3);
        toggle(list, "8001");
        waitFor(() -> "2".equals(state("8001")));
        // the server holds the change before its reply reaches the screen, which then reloads the list
        waitFor(() -> "终止成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> GoodsTests.dataSize(list) == 3);
        toggle(list, "8001");
        waitFor(() -> "1".equals(state("8001")));
    }

    @Test
    public void wholesalerListsGoodsCoupons() throws Exception {
        signIn("13800000001", 0);
        RecyclerView list = PromotionTest.host(new CouponListFragment(), 1);
        waitFor(() -> GoodsTests.dataSize(list) == 1);
        assertEquals(0, GoodsTests.indexOf(list, "getCashCouponId", "8004"));
    }

    @Test
    public void retailerStopsAStoreCoupon() throws Exception {
        signIn("13800000002", 1);
        RecyclerView list = PromotionTest.host(new CouponListFragment(), 0);
        waitFor(() -> GoodsTests.dataSize(list) == 1);
        toggle(list, "8101");
        waitFor(() -> "2".equals(state("8101")));
    }
}
