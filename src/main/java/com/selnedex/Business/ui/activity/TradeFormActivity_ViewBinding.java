/*
 * Binds the views of a TradeFormActivity layout into the activity's fields, wires eight clickable
 * views to its onViewClicked method, and undoes all of it in unbind. The constructor looks up each
 * id under a root view and assigns the cast view to the matching activity field. For each
 * clickable view it also keeps the view in a private field so that unbind can later remove its
 * listener. Every click listener passes the clicked view to the same target.onViewClicked, so the
 * activity tells the sources apart by view id. The binding must be built after the layout is
 * inflated, and unbind may run only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

public class TradeFormActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both as the activity whose fields it
     * clears and as the guard against a second call.
     */
    private TradeFormActivity target;

    /**
     * Kept only so unbind can detach the listener set on this view; the seven view fields below do
     * the same for the other clickable views.
     */
    private View view7f090265;

    private View view7f0904d0;

    private View view7f0904e2;

    private View view7f090291;

    private View view7f090272;

    private View view7f0904ee;

    private View view7f090488;

    private View view7f090687;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, otherwise the required lookups find nothing and fail.
     */
    public TradeFormActivity_ViewBinding(TradeFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is absent under source, or the view found is not of the
     * expected class, ButterKnife's Utils throws with the field or method named in the description
     * string, and binding stops at that point.
     */
    public TradeFormActivity_ViewBinding(final TradeFormActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs a listener, whether or not it also
        // backs a field.
        View view;
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
        target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
        target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
        target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
        target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
        // llCity is both a field and a click source, so it is found once as a plain View and cast
        // for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
        view7f090265 = view;
        // DebouncingOnClickListener drops any further click, on this or any other debouncing
        // listener, until the main thread has run the re-enable task it posts. A quick double tap
        // therefore reaches onViewClicked once. The anonymous class captures target, which is why
        // unbind removes these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderSaleStatistics = Utils.findRequiredViewAsType(source, R.id.tvOrderSaleStatistics, "field 'tvOrderSaleStatistics'", TextView.class);
        target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tvOrderFinish, "field 'tvOrderFinish'", TextView.class);
        target.tvOrderSale = Utils.findRequiredViewAsType(source, R.id.tvOrderSale, "field 'tvOrderSale'", TextView.class);
        target.tvPurchasingList = Utils.findRequiredViewAsType(source, R.id.tvPurchasingList, "field 'tvPurchasingList'", TextView.class);
        // Same pattern as llCity: this detail text also acts as a button.
        view = Utils.findRequiredView(source, R.id.tvOrderFinishDetail, "field 'tvOrderFinishDetail' and method 'onViewClicked'");
        target.tvOrderFinishDetail = Utils.castView(view, R.id.tvOrderFinishDetail, "field 'tvOrderFinishDetail'", TextView.class);
        view7f0904d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPurchasingCustomersDetail, "field 'tvPurchasingCustomersDetail' and method 'onViewClicked'");
        target.tvPurchasingCustomersDetail = Utils.castView(view, R.id.tvPurchasingCustomersDetail, "field 'tvPurchasingCustomersDetail'", TextView.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
        target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
        target.lineChart4 = Utils.findRequiredViewAsType(source, R.id.lineChart4, "field 'lineChart4'", LineChart.class);
        target.lineChart5 = Utils.findRequiredViewAsType(source, R.id.lineChart5, "field 'lineChart5'", LineChart.class);
        target.lineChart6 = Utils.findRequiredViewAsType(source, R.id.lineChart6, "field 'lineChart6'", LineChart.class);
        target.llayTwo = Utils.findRequiredViewAsType(source, R.id.llay_two, "field 'llayTwo'", LinearLayout.class);
        target.llayOne = Utils.findRequiredViewAsType(source, R.id.llay_one, "field 'llayOne'", LinearLayout.class);
        // llStart, llEnd, tvReset, tvConfirm and view have no field on the activity.
        // They are looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.llStart, "method 'onViewClicked'");
        // Stored even though the activity has no field for this view, so unbind can still remove
        // its listener.
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEnd, "method 'onViewClicked'");
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id named view is handled like the four before it: it gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
        view7f090687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later call hits the guard above.
        this.target = null;

        // Only fields assigned in the constructor are nulled; activity code that reads them after
        // unbind gets null.
        target.rgDate = null;
        target.rbSevenDay = null;
        target.rbOneMonth = null;
        target.rbThreeMonth = null;
        target.rbCustom = null;
        target.llCity = null;
        target.tvOrderSaleStatistics = null;
        target.tvOrderFinish = null;
        target.tvOrderSale = null;
        target.tvPurchasingList = null;
        target.tvOrderFinishDetail = null;
        target.tvCouponMoney = null;
        target.tvCouponNum = null;
        target.tvCity = null;
        target.mSwipeRefreshLayout = null;
        target.llCustomTime = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvPurchasingCustomersDetail = null;
        target.lineChart1 = null;
        target.lineChart2 = null;
        target.lineChart3 = null;
        target.lineChart4 = null;
        target.lineChart5 = null;
        target.lineChart6 = null;
        target.llayTwo = null;
        target.llayOne = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and
        // through it to the captured activity; the stored view reference is then dropped as well.
        view7f090265.setOnClickListener(null);
        view7f090265 = null;
        view7f0904d0.setOnClickListener(null);
        view7f0904d0 = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f090687.setOnClickListener(null);
        view7f090687 = null;
    }
}
