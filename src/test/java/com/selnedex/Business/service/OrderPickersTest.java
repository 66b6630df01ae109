package com.selnedex.Business.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.activity.SelectGoodsActivity;
import com.selnedex.Business.serviceprovider.activity.SelectProcurerActivity;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceProcurerInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A new purchase order's pickers: the supplier's purchasers, then the goods a purchaser can order. */
public class OrderPickersTest extends AppTest {

    private static void tapRow(RecyclerView rv, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getLayoutManager().findViewByPosition(position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aPurchaserAndGoodsArePickedForTheSupplier() throws Exception {
        signIn("13900000011", 2);
        Intent pur = new Intent().putExtra("supId", "2001");
        SelectProcurerActivity procurers = Robolectric.buildActivity(SelectProcurerActivity.class, pur).setup().get();
        RecyclerView list = procurers.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        ShadowActivity shadow = shadowOf(procurers);
        assertEquals(10001, shadow.getResultCode());
        ServiceProcurerInfo.PageDataBean chosen = (ServiceProcurerInfo.PageDataBean) shadow.getResultIntent().getSerializableExtra("ProInfo");
        assertEquals("4002", chosen.getPurchaserFirmId());

        Intent goods = new Intent().putExtra("supId", "2001").putExtra("proId", chosen.getPurchaserFirmId())
                .putExtra("mServiceGoodsList", new java.util.ArrayList<ServiceGoodsInfo.PageDataBean>());
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, goods).setup().get();
        RecyclerView goodsList = picker.findViewById(R.id.mRecyclerView);
        waitFor(() -> goodsList.getAdapter() != null && goodsList.getAdapter().getItemCount() == 2);
        tapRow(goodsList, 0);
        picker.findViewById(R.id.tvSubmit).performClick();
        assertEquals(10001, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<ServiceGoodsInfo.PageDataBean> picked = (List<ServiceGoodsInfo.PageDataBean>) shadowOf(picker).getResultIntent().getSerializableExtra("mServiceSelectList");
        assertEquals(1, picked.size());
        assertEquals("阿莫西林胶囊", picked.get(0).getGoodsName());
    }
}
