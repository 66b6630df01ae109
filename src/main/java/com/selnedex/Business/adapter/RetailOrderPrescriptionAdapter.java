/*
 * Binds a prescription demand order to a card with its number, submit time, contact and a nested
 * goods list. The goods list uses a RetailOrderInternalAdapter built on each bind. The blue button
 * forwards the row position to the OperateClick listener. Each bind ends by hiding that button.
 */
package com.selnedex.Business.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailOrderInfo;

import java.util.List;

public class RetailOrderPrescriptionAdapter extends BaseQuickAdapter<RetailOrderInfo, BaseViewHolder> {

    public RetailOrderPrescriptionAdapter(List<RetailOrderInfo> data) {
        super(R.layout.adapter_retail_order_prescription, data);
    }

    private OperateClick operateClick;

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderInfo item) {
        helper.setOnClickListener(R.id.tvBlue1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    // getLayoutPosition is read at tap time, so the position stays correct after
                    // rows above are inserted or removed.
                    operateClick.blueClick(helper.getLayoutPosition());
                }
            }
        });

        helper.setText(R.id.tvOrderNo, "需求编号：" + item.getOrderNo());
        helper.setText(R.id.tvOrderDate, "提交时间：" + item.getOrderTime());
        helper.setText(R.id.tvUser, "联系人：" + item.getBuyerUserId());

        RetailOrderInternalAdapter retailOrderInternalAdapter = new RetailOrderInternalAdapter(item.getOrderGoodsList());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // The layout manager is replaced on every bind. No decoration is added, so nothing piles
        // up across rebinds.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(retailOrderInternalAdapter);
        //可刷新子类
        retailOrderInternalAdapter.notifyDataSetChanged();

        helper.setGone(R.id.tvBlue1, false);
    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    public interface OperateClick {
        void blueClick(int itemPosition);
    }
}
