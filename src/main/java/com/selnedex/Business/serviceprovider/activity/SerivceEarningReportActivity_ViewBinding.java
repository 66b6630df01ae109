/*
 * Wires the earning-report screen's views into fields of a SerivceEarningReportActivity and routes
 * clicks from six views to its single onViewClicked method. The constructor looks up each view
 * under the given source root and stores it in the activity. For each clickable view it also
 * installs a debouncing listener and keeps a private reference to that view. unbind reverses this:
 * it clears the activity's fields, detaches every listener and drops the held views, and it may
 * run only once per binding.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

/**
 * Holds the activity as target until unbind runs; a null target marks a binding that has already
 * been cleared.
 */
public class SerivceEarningReportActivity_ViewBinding implements Unbinder {
    private SerivceEarningReportActivity target;

    /**
     * Each of these holds one view that was given a click listener, so unbind can later detach
     * exactly those listeners.
     */
    private View view7f09036f;
    private View view7f090687;
    private View view7f090291;
    private View view7f090272;
    private View view7f0904ee;
    private View view7f090488;

    /**
     * Binds against the activity's window decor view, so the activity's content must already be in
     * place or the required lookups below fail.
     */
    public SerivceEarningReportActivity_ViewBinding(SerivceEarningReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A missing view, or a view of the wrong type, makes
     * the Utils lookups throw, so the layout must contain all the listed ids. Fields are assigned
     * in order, so a failure leaves the earlier fields already set.
     */
    public SerivceEarningReportActivity_ViewBinding(final SerivceEarningReportActivity target, View source) {
        this.target = target;

        View view;
        target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
        target.rgDate = Utils.findRequiredViewAsType(source, 2131297174, "field 'rgDate'", RadioGroup.class);
        target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
        target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
        target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
        // rbCustom is both a field and a click source: it is found once as a plain View, cast to
        // RadioButton for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.rbCustom, "field 'rbCustom' and method 'onViewClicked'");
        target.rbCustom = Utils.castView(view, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
        view7f09036f = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so rapid taps reach onViewClicked once. The clicked view is passed on so the
        // activity can tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, 2131297543, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, 2131297433, "field 'tvEnd'", TextView.class);
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
        target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
        target.lineChart4 = Utils.findRequiredViewAsType(source, R.id.lineChart4, "field 'lineChart4'", LineChart.class);
        // The remaining five views are bound only for clicks, are not stored in the activity, and
        // all share the same handler.
        view = Utils.findRequiredView(source, com.awen.photo.R.id.view, "method 'onViewClicked'");
        view7f090687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297518, "method 'onViewClicked'");
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297416, "method 'onViewClicked'");
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling unbind twice throws, because target is set to null on the first call. The local copy
     * keeps the activity reachable so its fields can still be cleared afterwards.
     */
    @Override
    public void unbind() {
        SerivceEarningReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCustomTime = null;
        target.rgDate = null;
        target.rbSevenDay = null;
        target.rbOneMonth = null;
        target.rbThreeMonth = null;
        target.rbCustom = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.lineChart1 = null;
        target.lineChart2 = null;
        target.lineChart3 = null;
        target.lineChart4 = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the activity through the anonymous listeners.
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f090687.setOnClickListener(null);
        view7f090687 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
    }
}
