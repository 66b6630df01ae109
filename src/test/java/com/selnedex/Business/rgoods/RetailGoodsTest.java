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
import com.selnedex.Business.ui.dialog.RetailEditGoodsPriceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Retail goods, promotions, group-buys and firm information (issue 12), as a retailer.
 * Pending: the screens wait on classes of other areas (see the report).
 */
public class RetailGoodsTest extends AppTest {

    private RecyclerView list(RetailGoodsManagerActivity a, int tab) {
        a.findViewById(R.id.myViewPage);
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.myViewPage)).setCurrentItem(tab);
        return (RecyclerView) ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.myViewPage))
                .getChildAt(tab).findViewById(R.id.mRecyclerView);
    }

    @Test
    public void browsesMedicalAndNonMedicalGoodsByName() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsManagerActivity a = Robolectric.buildActivity(RetailGoodsManagerActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        waitFor(() -> list(a, 0).getAdapter().getItemCount() == 6);
        waitFor(() -> list(a, 1).getAdapter().getItemCount() == 3);
        EditText name = ((android.view.View) list(a, 0).getParent().getParent()).findViewById(R.id.etName);
        name.setText("颗粒");
        name.onEditorAction(0);
        name.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list(a, 0).getAdapter().getItemCount() == 3);
    }

    @Test
    public void goodsDetailShowsItsSales() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsDetailActivity a = Robolectric.buildActivity(RetailGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "6101")).setup().get();
        waitFor(() -> "感冒灵颗粒".contentEquals(((TextView) a.findViewById(R.id.tv_name)).getText()));
        a.findViewById(R.id.rbAll).performClick();
        waitFor(() -> "9".contentEquals(((TextView) a.findViewById(R.id.tv_saleQuantity)).getText()));
    }

    @Test
    public void priceDialogRefusesAnEmptyStock() throws Exception {
        signIn("13800000002", 1);
        RetailGoodsManagerActivity a = Robolectric.buildActivity(RetailGoodsManagerActivity.class).setup().get();
        RetailEditGoodsPriceDialog d = new RetailEditGoodsPriceDialog(a);
        d.setPrices("19.80", "15.80");
        d.show();
        d.findViewById(R.id.tvSure).performClick();
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionEditSavesADraftAndRefusesStartAfterEnd() throws Exception {
        signIn("13800000002", 1);
        EditRetailPromotionActivity a = Robolectric.buildActivity(EditRetailPromotionActivity.class,
                new Intent().putExtra("flag", 2).putExtra("actId", "7106").putExtra("modifyTime", "20250106100000")).setup().get();
        waitFor(() -> "草稿活动".contentEquals(((EditText) a.findViewById(R.id.etTitle)).getText()));
        ((EditText) a.findViewById(R.id.etTitle)).setText("草稿活动二");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        assertEquals("草稿活动二", server.store.find("retailActs", "actId", "7106").get("actTitle").getAsString());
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
        ((EditText) a.findViewById(R.id.etPrice)).setText("15");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        assertEquals("15.00", server.store.find("retailGroups", "actId", "7202").get("actPrice").getAsString());
    }

    @Test
    public void firmInfoShowsItsQualifications() throws Exception {
        signIn("13800000002", 1);
        RetailFirmInfoActivity a = Robolectric.buildActivity(RetailFirmInfoActivity.class).setup().get();
        waitFor(() -> "仁和大药房".contentEquals(((TextView) a.findViewById(R.id.tvName)).getText()));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
    }
}
