/*
 * Walks the publish flow for goods taken from the base library. The step-one list opens the quasi
 * form with the chosen product code; the form is filled and submitted, and server.store is checked
 * for the new goods and its batch. openForm and fill are shared, so a refused submit can be
 * followed by a changed field and another submit on the same form. A separate test opens the
 * Chinese herb form straight from an intent and checks that the unit picked in its dialog reaches
 * the stored goods.
 */
package com.selnedex.Business.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.IssueCommodityChineseMedicineActivity;
import com.selnedex.Business.ui.activity.IssueCommodityNoQuasiActivity;
import com.selnedex.Business.ui.activity.IssueCommodityQuasiActivity;
import com.selnedex.Business.ui.activity.IssueCommodityStepOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a goods item from the base library, and the form's refusals. */
public class GoodsPublishTest extends AppTest {

    @Test
    public void theNonQuasiFormAsksForOnePrice() {
        // Needs no sign-in, since only the layout after setup is checked: a single price label,
        // with the piece-price row gone.
        IssueCommodityNoQuasiActivity form = Robolectric.buildActivity(IssueCommodityNoQuasiActivity.class).setup().get();
        assertEquals("价格", ((TextView) form.findViewById(R.id.tv_whole_price)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.llPiecePrice).getVisibility());
    }

    /**
     * Signs in, waits for at least four base-library rows, and clicks the one whose getProdCode
     * matches. It checks that the click started the quasi form with that code as goodsCode, then
     * builds the form from that same intent and returns it only after tvName shows text.
     */
    private IssueCommodityQuasiActivity openForm(String prodCode) throws Exception {
        signIn("13800000001", 0);
        IssueCommodityStepOneActivity step = Robolectric.buildActivity(IssueCommodityStepOneActivity.class).setup().get();
        RecyclerView list = step.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        int row = GoodsTests.indexOf(list, "getProdCode", prodCode);
        GoodsTests.row(list, row).performClick();
        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(IssueCommodityQuasiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(prodCode, next.getStringExtra("goodsCode"));
        IssueCommodityQuasiActivity form = Robolectric.buildActivity(IssueCommodityQuasiActivity.class, next).setup().get();
        TextView tvName = form.findViewById(R.id.tvName);
        waitFor(() -> tvName.getText().length() > 0);
        return form;
    }

    /**
     * Ticks wholesale, packet and validity, and sets the product count to 100 and the batch stock
     * to 200. Only the two prices and the batch number vary between calls.
     */
    private static void fill(IssueCommodityQuasiActivity form, String whole, String piece, String batch) {
        ((CheckBox) form.findViewById(R.id.cbWholeSale)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbPacket)).setChecked(true);
        ((EditText) form.findViewById(R.id.etProductNum)).setText("100");
        ((EditText) form.findViewById(R.id.etBatchNum)).setText(batch);
        ((CheckBox) form.findViewById(R.id.cbValidity)).setChecked(true);
        ((EditText) form.findViewById(R.id.etWholePrice)).setText(whole);
        ((EditText) form.findViewById(R.id.etPiecePrice)).setText(piece);
        ((EditText) form.findViewById(R.id.etBatchStock)).setText("200");
    }

    @Test
    public void publishFromBaseLibraryAppearsPendingReview() throws Exception {
        IssueCommodityQuasiActivity form = openForm("P2001");
        fill(form, "10.00", "12.00", "B250101");
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(form::isFinishing);
        JsonObject added = server.store.find("goods", "goodsCode", "P2001");
        // A newly published item is stored with goodsState 2, and its name comes from the
        // base-library entry for P2001 rather than from the form.
        assertEquals("2", added.get("goodsState").getAsString());
        assertEquals("头孢克肟分散片", added.get("goodsName").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Exactly one batch row links to the new goods through its goodsId.
        assertEquals(1, server.store.where("goodsBatches", b -> b.get("goodsId").equals(added.get("goodsId"))).size());
    }

    @Test
    public void badFormsAreRefused() throws Exception {
        IssueCommodityQuasiActivity form = openForm("P2001");
        // A whole price of 15.00 above the piece price of 12.00 is refused.
        fill(form, "15.00", "12.00", "B250101");
        form.findViewById(R.id.tvSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("整件单价需低于拆零单价", ShadowToast.getTextOfLatestToast());

        // Clears the batch number; with validity unchecked, an empty batch number is refused.
        fill(form, "10.00", "12.00", "");
        ((CheckBox) form.findViewById(R.id.cbValidity)).setChecked(false);
        form.findViewById(R.id.tvSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入药品批号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etProductNum)).setText("");
        form.findViewById(R.id.tvSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入产品件数量", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits stored goods for P2001.
        assertTrue(server.store.find("goods", "goodsCode", "P2001") == null);
    }

    @Test
    public void publishesAChineseHerbWithItsUnit() throws Exception {
        signIn("13800000001", 0);
        // Opens the herb form without the step-one list. The name 黄芪 appearing shows that goods
        // P2004 has loaded.
        Intent intent = new Intent().putExtra("goodsCode", "P2004").putExtra("productType", "中药饮片")
                .putExtra("goodsImage", "https://img.example/lib/P2004.png");
        IssueCommodityChineseMedicineActivity form = Robolectric.buildActivity(IssueCommodityChineseMedicineActivity.class, intent).setup().get();
        TextView name = form.findViewById(R.id.tvName);
        waitFor(() -> name.getText().toString().equals("黄芪"));
        // Tapping the type row opens a dialog whose list holds the charge units.
        form.findViewById(R.id.llType).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        // ShadowListView calls the item listener for position 1 directly, without touch events.
        shadowOf(units).performItemClick(1); // 公斤
        ((EditText) form.findViewById(R.id.etManufacturer)).setText("亳州中药饮片厂");
        ((EditText) form.findViewById(R.id.etAddress)).setText("安徽亳州");
        ((EditText) form.findViewById(R.id.etSpecifications)).setText("1kg");
        ((CheckBox) form.findViewById(R.id.cbChineseGeneral)).setChecked(true);
        ((EditText) form.findViewById(R.id.etWholePrice)).setText("45.00");
        ((EditText) form.findViewById(R.id.etBatchStock)).setText("80");
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(form::isFinishing);
        JsonObject added = server.store.find("goods", "goodsCode", "P2004");
        assertEquals("2", added.get("goodsState").getAsString());
        // The picked unit is stored as the goods' chargeUnit.
        assertEquals("公斤", added.get("chargeUnit").getAsString());
    }
}
