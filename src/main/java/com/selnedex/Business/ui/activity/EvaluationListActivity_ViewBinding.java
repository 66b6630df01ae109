/*
 * ButterKnife binding for EvaluationListActivity: the constructor looks up each annotated view
 * under source, stores it in the activity's fields, and attaches debouncing click listeners that
 * all forward to onViewClicked. The six view fields keep the clickable views so that unbind can
 * detach their listeners. unbind may run only once; it nulls the activity's view fields and then
 * clears and drops each listener holder.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EvaluationListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there to reject a second call.
     */
    private EvaluationListActivity target;

    private View view7f09026c;
    private View view7f090290;
    private View view7f090291;
    private View view7f090272;
    private View view7f0904ee;
    private View view7f090488;

    public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the view is absent or of another type, naming the
        // field in the message.
        target.pbStar1 = Utils.findRequiredViewAsType(source, R.id.pbStar1, "field 'pbStar1'", ProgressBar.class);
        target.tvStar1Num = Utils.findRequiredViewAsType(source, R.id.tvStar1Num, "field 'tvStar1Num'", TextView.class);
        target.pbStar2 = Utils.findRequiredViewAsType(source, R.id.pbStar2, "field 'pbStar2'", ProgressBar.class);
        target.tvStar2Num = Utils.findRequiredViewAsType(source, R.id.tvStar2Num, "field 'tvStar2Num'", TextView.class);
        target.pbStar3 = Utils.findRequiredViewAsType(source, R.id.pbStar3, "field 'pbStar3'", ProgressBar.class);
        target.tvStar3Num = Utils.findRequiredViewAsType(source, R.id.tvStar3Num, "field 'tvStar3Num'", TextView.class);
        target.pbStar4 = Utils.findRequiredViewAsType(source, R.id.pbStar4, "field 'pbStar4'", ProgressBar.class);
        target.tvStar4Num = Utils.findRequiredViewAsType(source, R.id.tvStar4Num, "field 'tvStar4Num'", TextView.class);
        target.pbStar5 = Utils.findRequiredViewAsType(source, R.id.pbStar5, "field 'pbStar5'", ProgressBar.class);
        target.tvStar5Num = Utils.findRequiredViewAsType(source, R.id.tvStar5Num, "field 'tvStar5Num'", TextView.class);
        // llDate is both a field and a click target, so the view is found once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
        view7f09026c = view;
        // Debounces rapid repeat clicks before forwarding to onViewClicked, which switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llConditions = Utils.findRequiredViewAsType(source, R.id.llConditions, "field 'llConditions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llStar, "field 'llStar' and method 'onViewClicked'");
        target.llStar = Utils.castView(view, R.id.llStar, "field 'llStar'", LinearLayout.class);
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // 2131296913 and 2131296882 are bound only as click targets and get no field on the
        // activity.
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
    }

    @Override
    public void unbind() {
        EvaluationListActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbStar1 = null;
        target.tvStar1Num = null;
        target.pbStar2 = null;
        target.tvStar2Num = null;
        target.pbStar3 = null;
        target.tvStar3Num = null;
        target.pbStar4 = null;
        target.tvStar4Num = null;
        target.pbStar5 = null;
        target.tvStar5Num = null;
        target.llDate = null;
        target.llConditions = null;
        target.llStar = null;
        target.mRecyclerView = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.llCustomTime = null;
        target.mSwipeRefreshLayout = null;

        // Removing each listener stops the views from calling into the activity once bindings are
        // cleared.
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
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
