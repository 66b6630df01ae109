package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.selnedex.Business.ui.activity.CommodityManageActivity;
import com.selnedex.Business.ui.activity.WholesalersGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browsing a wholesaler's goods and the row actions. */
public class CommodityManageTest extends AppTest {

    private CommodityManageActivity open() throws Exception {
        signIn("13800000001", 0);
        CommodityManageActivity screen = Robolectric.buildActivity(CommodityManageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(list) == 10);
        return screen;
    }

    private static GoodsItemInfo first(CommodityManageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        return (GoodsItemInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    @Test
    public void browsesByNameAndSalesPageByPage() throws Exception {
        CommodityManageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals("复方甘草片", first(screen).getGoodsName()); // ascending sales: 0 first
        screen.findViewById(R.id.llSalesVolume).performClick();
        waitFor(() -> GoodsTests.dataSize(list) == 10 && "维生素C片".equals(first(screen).getGoodsName()));
        GoodsTests.row(list, 9); // laying out the list binds its footer, which asks for the next page
        waitFor(() -> GoodsTests.dataSize(list) == 12);
        EditText name = screen.findViewById(R.id.etName);
        name.setText("阿莫西林");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> GoodsTests.dataSize(list) == 1);
    }

    /** Opens the row's menu, picks an entry and confirms the prompt. */
    private void act(CommodityManageActivity screen, String goodsId, int entry) throws Exception {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsId", goodsId)).findViewById(R.id.ivOperate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerView);
        GoodsTests.row(menu, entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void takesAnItemOffTheShelfThenDeletesIt() throws Exception {
        CommodityManageActivity screen = open();
        act(screen, "5007", 2); // 新增批号 / 编辑 / 下架
        waitFor(() -> "4".equals(server.store.find("goods", "goodsId", "5007").get("goodsState").getAsString()));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> GoodsTests.dataSize(list) == 10);
        act(screen, "5004", 1); // 编辑 / 删除商品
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
        GoodsTests.row(list, GoodsTests.indexOf(list, "getGoodsId", "5001")).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        WholesalersGoodsDetailActivity detail = Robolectric.buildActivity(WholesalersGoodsDetailActivity.class, next).setup().get();
        TextView quantity = detail.findViewById(R.id.tv_saleQuantity);
        waitFor(() -> "5".equals(quantity.getText().toString()));
        detail.findViewById(R.id.rbOneMonth).performClick();
        waitFor(() -> "25".equals(quantity.getText().toString()));
        assertEquals("阿莫西林胶囊", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
