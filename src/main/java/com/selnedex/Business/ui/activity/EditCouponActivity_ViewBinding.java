/*
 * Connects an EditCouponActivity to its layout by finding each view it needs by id and storing it
 * in the matching activity field. It also routes clicks on the four date rows and the submit
 * button to the activity's onViewClicked. The two-argument constructor does this work, while the
 * one-argument form searches the activity window's decor view. The five clickable views are kept
 * in fields so that unbind can detach their listeners and then null every field it set. Each
 * instance may be unbound only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EditCouponActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null also serves as
     * the marker that the instance is already unbound.
     */
    private EditCouponActivity target;

    /**
     * These clickable views are retained so that unbind can remove the listeners the constructor
     * set on them.
     */
    private View llReceiveStartView;
    private View llReceiveEndView;
    private View llUsefulStartView;
    private View llUsefulEndView;
    private View tvSubmitView;

    public EditCouponActivity_ViewBinding(EditCouponActivity target) {
        // The decor view is the root of the activity window, so every id in the content layout is
        // reachable from it. This requires setContentView to have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditCouponActivity_ViewBinding(final EditCouponActivity target, View source) {
        this.target = target;

        // Each lookup writes straight into a field of the activity, so those fields cannot be
        // private. findRequiredViewAsType fails with an error that includes the quoted description
        // if the id is missing or the view is not of the given class.
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tvBatch, "field 'tvBatch'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
        target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tvWholePrice, "field 'tvWholePrice'", TextView.class);
        target.tvPiecePrice = Utils.findRequiredViewAsType(source, R.id.tvPiecePrice, "field 'tvPiecePrice'", TextView.class);
        target.tvReceiveStart = Utils.findRequiredViewAsType(source, R.id.tvReceiveStart, "field 'tvReceiveStart'", TextView.class);
        target.tvReceiveEnd = Utils.findRequiredViewAsType(source, R.id.tvReceiveEnd, "field 'tvReceiveEnd'", TextView.class);
        target.tvUsefulStart = Utils.findRequiredViewAsType(source, R.id.tvUsefulStart, "field 'tvUsefulStart'", TextView.class);
        target.tvUsefulEnd = Utils.findRequiredViewAsType(source, R.id.tvUsefulEnd, "field 'tvUsefulEnd'", TextView.class);
        target.tvCtrlSale = Utils.findRequiredViewAsType(source, R.id.tvCtrlSale, "field 'tvCtrlSale'", TextView.class);
        target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
        target.etConsumption = Utils.findRequiredViewAsType(source, R.id.etConsumption, "field 'etConsumption'", EditText.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.etDiscount, "field 'etDiscount'", EditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
        // One local variable is reused for each clickable view. Each lookup is copied into its own
        // field before the listener is attached, so the listener can be cleared later.
        View view;
        view = Utils.findRequiredView(source, R.id.llReceiveStart, "method 'onViewClicked'");
        llReceiveStartView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once. The clicked view is passed on so the handler can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReceiveEnd, "method 'onViewClicked'");
        llReceiveEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUsefulStart, "method 'onViewClicked'");
        llUsefulStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUsefulEnd, "method 'onViewClicked'");
        llUsefulEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCouponActivity target = this.target;
        // A second unbind call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the instance counts as unbound even if a later
        // step throws.
        this.target = null;

        target.tvCommodityName = null;
        target.tvOperate = null;
        target.ivCommodity = null;
        target.tvBatch = null;
        target.tvSpecifications = null;
        target.tvCompany = null;
        target.tvSymbol = null;
        target.tvWholePrice = null;
        target.tvPiecePrice = null;
        target.tvReceiveStart = null;
        target.tvReceiveEnd = null;
        target.tvUsefulStart = null;
        target.tvUsefulEnd = null;
        target.tvCtrlSale = null;
        target.tvCatName = null;
        target.etConsumption = null;
        target.etDiscount = null;
        target.etCount = null;

        // Listeners are removed before the references are dropped, so the retained views no longer
        // hold anonymous listeners that point back at the activity.
        llReceiveStartView.setOnClickListener(null);
        llReceiveStartView = null;
        llReceiveEndView.setOnClickListener(null);
        llReceiveEndView = null;
        llUsefulStartView.setOnClickListener(null);
        llUsefulStartView = null;
        llUsefulEndView.setOnClickListener(null);
        llUsefulEndView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
