/*
 * Connects ServiceMainActivity's layout to its view fields and funnels taps from nine views into
 * its one onViewClicked method. The constructor searches the source root for each id and assigns
 * the found views to the activity's fields. For each clickable view it also installs a debouncing
 * listener and keeps the view privately so the listener can be detached later. Three views are
 * both stored as fields and used as click sources, and six serve only as click sources. unbind
 * must run at most once: it nulls the activity's fields, removes each listener and forgets the
 * kept views.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

/**
 * Keeps the activity as target between construction and unbind; target becoming null is how a
 * repeated unbind is detected.
 */
public class ServiceMainActivity_ViewBinding implements Unbinder {
    private ServiceMainActivity target;

    /**
     * One field for each view that has a listener, covering both the field-and-click views and the
     * click-only views; only unbind reads them back.
     */
    private View view7f0904c1;
    private View view7f0901ed;
    private View view7f09036f;
    private View view7f09069c;
    private View view7f090291;
    private View view7f090272;
    private View view7f0904ee;
    private View view7f090488;
    private View view7f090687;

    /**
     * Uses the activity's window decor view as the search root, so the activity's content view
     * must be set first.
     */
    public ServiceMainActivity_ViewBinding(ServiceMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is absent from source or the view has another type,
     * so the layout must hold every id below. Assignments made before a failure stay in place.
     */
    public ServiceMainActivity_ViewBinding(final ServiceMainActivity target, View source) {
        this.target = target;

        View view;
        // tvName is found as a plain View first, so the same instance serves both as the TextView
        // field and as the click source.
        view = Utils.findRequiredView(source, 2131297473, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, 2131297473, "field 'tvName'", TextView.class);
        view7f0904c1 = view;
        // The debouncing listener ignores a click while an earlier one is still pending. It passes
        // the clicked view along so onViewClicked can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are plain field bindings with no listener, so unbind only has to null the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mClDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'mClDetail'", ConstraintLayout.class);
        target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", RelativeLayout.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvMyProviderNum = Utils.findRequiredViewAsType(source, R.id.tv_my_provider_num, "field 'tvMyProviderNum'", TextView.class);
        target.tvMyProcurerNum = Utils.findRequiredViewAsType(source, R.id.tv_my_procurer_num, "field 'tvMyProcurerNum'", TextView.class);
        // ivSet follows the same pattern as tvName: one lookup, cast to ImageView for the field,
        // and a listener on the same view.
        view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
        target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chart and date-range views reuse the field names and lookups of
        // SerivceEarningReportActivity_ViewBinding, except that only two charts are bound here.
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
        target.tvStart = Utils.findRequiredViewAsType(source, 2131297543, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, 2131297433, "field 'tvEnd'", TextView.class);
        target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
        target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
        target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rbCustom, "field 'rbCustom' and method 'onViewClicked'");
        target.rbCustom = Utils.castView(view, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
        target.rgDate = Utils.findRequiredViewAsType(source, 2131297174, "field 'rgDate'", RadioGroup.class);
        target.tvLineMoney1 = Utils.findRequiredViewAsType(source, R.id.tvLineMoney1, "field 'tvLineMoney1'", TextView.class);
        target.tvLineMoney2 = Utils.findRequiredViewAsType(source, R.id.tvLineMoney2, "field 'tvLineMoney2'", TextView.class);
        // viewBarHeight is kept as a bare View, so no cast or type check is made on it.
        target.viewBarHeight = Utils.findRequiredView(source, 2131297946, "field 'viewBarHeight'");
        target.tv_alert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tv_alert'", TextView.class);
        target.sp_dropdown = Utils.findRequiredViewAsType(source, 2131297011, "field 'sp_dropdown'", Spinner.class);
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.ivPass, "field 'ivPass'", ImageView.class);
        target.ivUnpass = Utils.findRequiredViewAsType(source, R.id.ivUnpass, "field 'ivUnpass'", ImageView.class);
        // From here on the views are click-only: they reach the activity only through
        // onViewClicked and are held solely by this binding.
        view = Utils.findRequiredView(source, R.id.view_click, "method 'onViewClicked'");
        view7f09069c = view;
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
        view = Utils.findRequiredView(source, com.awen.photo.R.id.view, "method 'onViewClicked'");
        view7f090687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second unbind finds target null and throws IllegalStateException, so callers must pair
     * each binding with exactly one unbind.
     */
    @Override
    public void unbind() {
        ServiceMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views. Any use of these
        // fields after unbind sees null.
        target.tvName = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mClDetail = null;
        target.mLlToolbar = null;
        target.tvSalesVolume = null;
        target.tvOrderNum = null;
        target.tvMyProviderNum = null;
        target.tvMyProcurerNum = null;
        target.ivSet = null;
        target.lineChart1 = null;
        target.lineChart2 = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.rbSevenDay = null;
        target.rbOneMonth = null;
        target.rbThreeMonth = null;
        target.rbCustom = null;
        target.llCustomTime = null;
        target.rgDate = null;
        target.tvLineMoney1 = null;
        target.tvLineMoney2 = null;
        target.viewBarHeight = null;
        target.tv_alert = null;
        target.sp_dropdown = null;
        target.ivPass = null;
        target.ivUnpass = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds. Each view is also released from this binding right after its
        // listener is removed.
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f09069c.setOnClickListener(null);
        view7f09069c = null;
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
