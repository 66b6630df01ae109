/*
 * Binds a retail order to a card whose status, action buttons, summary and nested goods list
 * depend on the order. Button visibility is reset at the start of each bind, then set by order
 * state, and the objection flag can replace the main button's label. Taps on the three buttons are
 * registered as child clicks for the screen to handle. Each bind builds a
 * RetailOrderInternalAdapter over the order's goods, and tapping any goods line opens
 * RetailOrderDetailActivity for that order.
 */
package com.selnedex.Business.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.entity.RetailOrderInfo;
import com.selnedex.Business.ui.activity.RetailOrderDetailActivity;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class RetailOrderExtenalAdapter extends BaseQuickAdapter<RetailOrderInfo, BaseViewHolder> {

    public RetailOrderExtenalAdapter(List<RetailOrderInfo> data, int flag) {
        super(R.layout.adapter_order_retail_external, data);
        this.flag = flag;
    }

    private int flag;

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderInfo item) {
        helper.setTextColor(R.id.tvState, helper.itemView.getContext().getResources().getColor(R.color.color_orange));

        //做显示控制
        helper.setGone(R.id.tvBlue1, true);
        // A recycled card may carry an earlier state's layout, so the main button is shown and
        // both gray buttons hidden before the state-specific changes. The second argument of
        // setGone is the visibility; true shows the view.
        helper.setGone(R.id.tvGrayLeft1, false);
        helper.setGone(R.id.tvGrayLeft2, false);


        // getOrderState() must be non-null, since equals is called on it. State 1 shows 改价 with
        // 取消订单; states 2 and 3 show 接单 and 发货; state 4 shows 处理异议; 40, 41 and 5 to 8 show 查看详情.
        if (item.getOrderState().equals("1")) {
            helper.setText(R.id.tvBlue1, "改价");
            helper.setText(R.id.tvGrayLeft1, "取消订单");

            helper.setGone(R.id.tvGrayLeft1, true);
            helper.setGone(R.id.tvBlue1, true);
        } else if (item.getOrderState().equals("2")) {
            helper.setText(R.id.tvBlue1, "接单");
            helper.setGone(R.id.tvBlue1, true);
        } else if (item.getOrderState().equals("3")) {
            helper.setText(R.id.tvBlue1, "发货");
            helper.setGone(R.id.tvBlue1, true);
        } else if (item.getOrderState().equals("4")) {
            helper.setText(R.id.tvBlue1, "处理异议");
        } else if (item.getOrderState().equals("40") || item.getOrderState().equals("41")) {
            helper.setText(R.id.tvBlue1, "查看详情");
        } else if (item.getOrderState().equals("5")) {
            helper.setText(R.id.tvBlue1, "查看详情");
        } else if (item.getOrderState().equals("6")) {
            helper.setText(R.id.tvBlue1, "查看详情");
        } else if (item.getOrderState().equals("7")) {
            helper.setText(R.id.tvBlue1, "查看详情");
        } else if (item.getOrderState().equals("8")) {
            helper.setText(R.id.tvBlue1, "查看详情");
        }

        // Objection flag 2 or 3 overrides the state's label, so an order in state 5 under
        // objection shows 查看进度. This flag must also be non-null.
        if (item.getObjectionFlag().equals("2") || item.getObjectionFlag().equals("3")) {
            helper.setText(R.id.tvBlue1, "查看进度");
        }

        //订单状态
        helper.setText(R.id.tvState, item.getOrderStateStr());

        // These ids are delivered through BaseQuickAdapter's item-child click listener, so the
        // screen decides each button's action from the row position.
        helper.addOnClickListener(R.id.tvGrayLeft1).addOnClickListener(R.id.tvGrayLeft2).addOnClickListener(R.id.tvBlue1);

        helper.setText(R.id.tvOrder, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.tvOrderDate, "下单时间：" + item.getOrderTime());
        // The count is the number of goods lines, not the total quantity: two lines of 3 units
        // each read 共2件商品.
        helper.setText(R.id.tvTotal, "共" + item.getOrderGoodsList().size() + "件商品  " + "合计：");
        helper.setText(R.id.tvMoney, "¥" + item.getPayableAmount());

        RetailOrderInternalAdapter retailOrderInternalAdapter = new RetailOrderInternalAdapter(item.getOrderGoodsList());
        retailOrderInternalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //最内侧点击
                enterToOrderDetail(helper.itemView.getContext(), item);
            }
        });
        //获取子类的RecyclerView
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Without this check, every rebind of a recycled card would add another 5dp
        // SpaceDecoration and the gaps would grow. The adapter is null only on the view's first
        // bind.
        if (mRecyclerView.getAdapter() == null) {
            //只在首次绑定时设置布局管理器和间距
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(mRecyclerView.getContext(), 5f)));
        }
        mRecyclerView.setAdapter(retailOrderInternalAdapter);
        //可刷新子类
        retailOrderInternalAdapter.notifyDataSetChanged();
    }

    private void enterToOrderDetail(Context context, RetailOrderInfo item) {
        //进入订单详情
        Intent intent = new Intent(context, RetailOrderDetailActivity.class);
        intent.putExtra("OrderNumber", item.getOrderNo());
        context.startActivity(intent);
    }
}
