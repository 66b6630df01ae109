/*
 * Wires the views of a ServiceNetMainActivity layout into the activity's fields and sends clicks
 * on five views to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id under a root view, casts it and assigns it to the activity, and keeps the
 * clickable views in private fields. unbind must run once, after construction: it nulls the
 * activity fields and detaches those listeners, and a second call throws.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

/**
 * Holds the activity only until unbind; a null target marks the bindings as already cleared.
 */
public class ServiceNetMainActivity_ViewBinding implements Unbinder {
    private ServiceNetMainActivity target;

    /**
     * Uses the window's decor view as the lookup root, so every id must already be in the
     * activity's window content when this runs.
     */
    public ServiceNetMainActivity_ViewBinding(ServiceNetMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing under source or the view has the wrong
     * type; the quoted text only names the field or method in that error.
     */
    public ServiceNetMainActivity_ViewBinding(final ServiceNetMainActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvMyProviderNum = Utils.findRequiredViewAsType(source, R.id.tv_my_provider_num, "field 'tvMyProviderNum'", TextView.class);
        target.tvMyProcurerNum = Utils.findRequiredViewAsType(source, R.id.tv_my_procurer_num, "field 'tvMyProcurerNum'", TextView.class);
        // ivSet is both a field and a click source, so the view is looked up once, cast for the
        // field and also kept untyped in ivSetView for unbind.
        View view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
        target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
        ivSetView = view;
        // Butter Knife's debouncing listener drops clicks that come in quick succession and passes
        // the clicked view on; onViewClicked tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLineChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_title, "field 'tvLineChartTitle'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        // viewBarHeight is kept as a plain View with no cast.
        target.viewBarHeight = Utils.findRequiredView(source, R.id.view_bar_height, "field 'viewBarHeight'");
        target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
        target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
        target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
        target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
        target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
        // This view and the next three only get click handlers, with no activity field; each is
        // stored so that unbind can remove its listener.
        view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared first; a second call finds null and
        // throws instead of touching the views again.
        ServiceNetMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tvSalesVolume = null;
        target.tvOrderNum = null;
        target.tvMyProviderNum = null;
        target.tvMyProcurerNum = null;
        target.ivSet = null;
        target.tvLineChartTitle = null;
        target.lineChart = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.viewBarHeight = null;
        target.rbSevenDay = null;
        target.rbOneMonth = null;
        target.rbThreeMonth = null;
        target.rbCustom = null;
        target.llCustomTime = null;
        target.rgDate = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
    }

    /**
     * Untyped references to every view that was given a listener, set only in the constructor and
     * cleared in unbind.
     */
    private View ivSetView;
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;
}
