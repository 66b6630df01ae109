/*
 * Binds the thirteen views that TradeGoodsActivity declares with @BindView from its layout into
 * the activity's fields, and clears them again in unbind. No listener is attached here, because
 * the activity sets its own radio-group and refresh listeners in initView. As a result, unbind
 * only has to null fields and needs no stored view references.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

public class TradeGoodsActivity_ViewBinding implements Unbinder {
    private TradeGoodsActivity target;

    /**
     * Searches from the window's decor view, so setContentView must have run first.
     */
    public TradeGoodsActivity_ViewBinding(TradeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of another class, makes Utils throw before
     * the remaining fields are set, leaving those null.
     */
    public TradeGoodsActivity_ViewBinding(TradeGoodsActivity target, View source) {
        this.target = target;

        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
        target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
        target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
        target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
        target.tvOrderSaleStatistics = Utils.findRequiredViewAsType(source, R.id.tvOrderSaleStatistics, "field 'tvOrderSaleStatistics'", TextView.class);
        target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tvOrderFinish, "field 'tvOrderFinish'", TextView.class);
        target.tvOrderSale = Utils.findRequiredViewAsType(source, R.id.tvOrderSale, "field 'tvOrderSale'", TextView.class);
        target.tvPurchasingList = Utils.findRequiredViewAsType(source, R.id.tvPurchasingList, "field 'tvPurchasingList'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
        target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
        target.lineChart4 = Utils.findRequiredViewAsType(source, R.id.lineChart4, "field 'lineChart4'", LineChart.class);
    }

    @Override
    public void unbind() {
        TradeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches every later call.
        this.target = null;

        // Nulls exactly the thirteen fields set in the constructor, which drops the activity's
        // references to the bound views.
        target.rgDate = null;
        target.rbSevenDay = null;
        target.rbOneMonth = null;
        target.rbThreeMonth = null;
        target.tvOrderSaleStatistics = null;
        target.tvOrderFinish = null;
        target.tvOrderSale = null;
        target.tvPurchasingList = null;
        target.mSwipeRefreshLayout = null;
        target.lineChart1 = null;
        target.lineChart2 = null;
        target.lineChart3 = null;
        target.lineChart4 = null;
    }
}
