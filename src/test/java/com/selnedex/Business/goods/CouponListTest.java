package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.ui.activity.CouponManageActivity;
import com.selnedex.Business.widget.MyViewPage;
import com.selnedex.Business.ui.fragment.CouponListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coupon lists by tab, state and dates, and stopping and resuming a coupon, for a wholesaler and a retailer. */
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
        waitFor(() -> GoodsTests.dataSize(list) == 3);
        toggle(list, "8001");
        waitFor(() -> "1".equals(state("8001")));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(View page, int field, int year, int month, int day) {
        page.findViewById(field).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void wholesalerFiltersShopCouponsByStateAndUseDates() throws Exception {
        signIn("13800000001", 0);
        CouponManageActivity screen = Robolectric.buildActivity(CouponManageActivity.class).setup().get();
        MyViewPage pager = screen.findViewById(R.id.myViewPage);
        View page = ((ViewPageAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(list) == 3);
        page.findViewById(R.id.llState).performClick();
        idle();
        RecyclerView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        GoodsTests.row(states, 2).performClick(); // 全部 / 可领取 / 暂停领取 / ...
        waitFor(() -> GoodsTests.dataSize(list) == 1 && GoodsTests.indexOf(list, "getCashCouponId", "8002") == 0);
        page.findViewById(R.id.llState).performClick();
        idle();
        GoodsTests.row(states, 0).performClick();
        waitFor(() -> GoodsTests.dataSize(list) == 3);

        page.findViewById(R.id.llUseDate).performClick();
        idle();
        pickDate(page, R.id.llUseStart, 2024, 12, 1);
        pickDate(page, R.id.llUseEnd, 2025, 12, 31);
        page.findViewById(R.id.tvSure).performClick();
        waitFor(() -> GoodsTests.dataSize(list) == 1 && GoodsTests.indexOf(list, "getCashCouponId", "8003") == 0);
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
