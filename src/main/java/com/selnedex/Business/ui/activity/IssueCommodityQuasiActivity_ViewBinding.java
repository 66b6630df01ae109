/*
 * Looks up every view the IssueCommodityQuasiActivity screen needs from a root view, stores each
 * one in the activity's fields, and attaches click handling to three of them. Construction does
 * all of the binding in one pass, and unbind() reverses it. The binder holds the activity and
 * three clicked views as state between those two calls. Each clickable view forwards to the
 * activity's single onViewClicked method.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() when
 * its views should no longer be referenced.
 */
public class IssueCommodityQuasiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses null here to detect a
     * second call.
     */
    private IssueCommodityQuasiActivity target;

    /**
     * The raw clicked view is kept separately from the activity's fields so unbind() can still
     * remove its listener after those fields are nulled.
     */
    private View tvSubmitView;
    private View llBatchEffectiveView;
    /**
     * llBatchProduct has no activity field, so this reference is the only way unbind() can reach
     * that view again.
     */
    private View llBatchProductView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the first required lookup fails.
     */
    public IssueCommodityQuasiActivity_ViewBinding(IssueCommodityQuasiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is a required one: a missing id throws, and the quoted description names
     * the field or method in the error message. A view of the wrong class fails at the typed
     * lookup or cast instead of later in the activity.
     */
    public IssueCommodityQuasiActivity_ViewBinding(final IssueCommodityQuasiActivity target, View source) {
        this.target = target;

        // Each typed lookup finds the id under source and checks the view's class in a single step
        // before assigning it to the activity field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
        target.tvApprovalNum = Utils.findRequiredViewAsType(source, R.id.tvApprovalNum, "field 'tvApprovalNum'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
        target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tvClassification, "field 'tvClassification'", TextView.class);
        target.cbWholeSale = Utils.findRequiredViewAsType(source, R.id.cbWholeSale, "field 'cbWholeSale'", CheckBox.class);
        target.cbTundish = Utils.findRequiredViewAsType(source, R.id.cbTundish, "field 'cbTundish'", CheckBox.class);
        target.cbPacket = Utils.findRequiredViewAsType(source, R.id.cbPacket, "field 'cbPacket'", CheckBox.class);
        target.etTundishNum = Utils.findRequiredViewAsType(source, R.id.etTundishNum, "field 'etTundishNum'", EditText.class);
        target.tvTundishNumUnit = Utils.findRequiredViewAsType(source, R.id.tvTundishNumUnit, "field 'tvTundishNumUnit'", TextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'tvProductUnit'", TextView.class);
        target.tvMinimumSellUnit = Utils.findRequiredViewAsType(source, R.id.tvMinimumSellUnit, "field 'tvMinimumSellUnit'", TextView.class);
        target.etProductNum = Utils.findRequiredViewAsType(source, R.id.etProductNum, "field 'etProductNum'", EditText.class);
        target.etMinimumSell = Utils.findRequiredViewAsType(source, R.id.etMinimumSell, "field 'etMinimumSell'", EditText.class);
        target.cbPieceMoney = Utils.findRequiredViewAsType(source, R.id.cbPieceMoney, "field 'cbPieceMoney'", CheckBox.class);
        target.cbPieceNum = Utils.findRequiredViewAsType(source, R.id.cbPieceNum, "field 'cbPieceNum'", CheckBox.class);
        target.edPiece = Utils.findRequiredViewAsType(source, R.id.edPiece, "field 'edPiece'", EditText.class);
        target.tvPieceUnit = Utils.findRequiredViewAsType(source, R.id.tvPieceUnit, "field 'tvPieceUnit'", TextView.class);
        target.cbControlSell = Utils.findRequiredViewAsType(source, R.id.cbControlSell, "field 'cbControlSell'", CheckBox.class);
        target.cbExtension = Utils.findRequiredViewAsType(source, R.id.cbExtension, "field 'cbExtension'", CheckBox.class);
        target.etwholesalers = Utils.findRequiredViewAsType(source, R.id.etwholesalers, "field 'etwholesalers'", EditText.class);
        target.cbValidity = Utils.findRequiredViewAsType(source, R.id.cbValidity, "field 'cbValidity'", CheckBox.class);
        target.etBatchNum = Utils.findRequiredViewAsType(source, R.id.etBatchNum, "field 'etBatchNum'", EditText.class);
        target.tvBatchProduct = Utils.findRequiredViewAsType(source, R.id.tvBatchProduct, "field 'tvBatchProduct'", TextView.class);
        target.tvBatchEffective = Utils.findRequiredViewAsType(source, R.id.tvBatchEffective, "field 'tvBatchEffective'", TextView.class);
        target.etPiecePrice = Utils.findRequiredViewAsType(source, R.id.etPiecePrice, "field 'etPiecePrice'", EditText.class);
        target.etWholePrice = Utils.findRequiredViewAsType(source, R.id.etWholePrice, "field 'etWholePrice'", EditText.class);
        target.etBatchStock = Utils.findRequiredViewAsType(source, R.id.etBatchStock, "field 'etBatchStock'", EditText.class);
        target.tvBatchUnit = Utils.findRequiredViewAsType(source, R.id.tvBatchUnit, "field 'tvBatchUnit'", TextView.class);
        target.tvBatchEffectiveNecessary = Utils.findRequiredViewAsType(source, R.id.tvBatchEffectiveNecessary, "field 'tvBatchEffectiveNecessary'", TextView.class);
        target.tvBatchEffectiveLeft = Utils.findRequiredViewAsType(source, R.id.tvBatchEffectiveLeft, "field 'tvBatchEffectiveLeft'", TextView.class);
        target.mRecyclerViewLevel = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLevel, "field 'mRecyclerViewLevel'", RecyclerView.class);
        target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPhoto, "field 'mRecyclerViewPhoto'", RecyclerView.class);
        target.tvNecessaryThundish = Utils.findRequiredViewAsType(source, R.id.tvNecessaryThundish, "field 'tvNecessaryThundish'", TextView.class);
        target.tvNecessaryProduct = Utils.findRequiredViewAsType(source, R.id.tvNecessaryProduct, "field 'tvNecessaryProduct'", TextView.class);
        target.tvNecessarywholesalers = Utils.findRequiredViewAsType(source, R.id.tvNecessarywholesalers, "field 'tvNecessarywholesalers'", TextView.class);

        // One local is reused for all three click targets, because each needs both a field
        // assignment and a listener.
        View view;
        // The description mentions both the field and the method, because this single view serves
        // both purposes.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        // Saved before the listener is attached, so unbind() can always detach the same view that
        // received the listener.
        tvSubmitView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks. That gate is shared by all such listeners, so a rapid second tap on
        // any of the three views is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target parameter, so the view keeps
                // the activity reachable until unbind() clears the listener.
                target.onViewClicked(p0);
            }
        });

        target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tvWholePrice, "field 'tvWholePrice'", TextView.class);
        target.llQuasi = Utils.findRequiredViewAsType(source, R.id.llQuasi, "field 'llQuasi'", LinearLayout.class);
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
        // Bound with no class check because the field only needs the plain View type.
        target.viewLevelLeft = Utils.findRequiredView(source, R.id.viewLevelLeft, "field 'viewLevelLeft'");
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
        target.llBatch = Utils.findRequiredViewAsType(source, R.id.llBatch, "field 'llBatch'", LinearLayout.class);
        target.llMinimumSell = Utils.findRequiredViewAsType(source, R.id.llMinimumSell, "field 'llMinimumSell'", LinearLayout.class);
        target.llTundishNum = Utils.findRequiredViewAsType(source, R.id.llTundishNum, "field 'llTundishNum'", LinearLayout.class);
        target.llPiece = Utils.findRequiredViewAsType(source, R.id.llPiece, "field 'llPiece'", LinearLayout.class);
        target.llWholesalers = Utils.findRequiredViewAsType(source, R.id.llWholesalers, "field 'llWholesalers'", LinearLayout.class);

        // Same pattern as the submit view: typed field, saved raw view and debounced listener, all
        // routed to the same handler.
        view = Utils.findRequiredView(source, R.id.llBatchEffective, "field 'llBatchEffective' and method 'onViewClicked'");
        target.llBatchEffective = Utils.castView(view, R.id.llBatchEffective, "field 'llBatchEffective'", LinearLayout.class);
        llBatchEffectiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llPiecePrice = Utils.findRequiredViewAsType(source, R.id.llPiecePrice, "field 'llPiecePrice'", LinearLayout.class);
        target.llWholePrice = Utils.findRequiredViewAsType(source, R.id.llWholePrice, "field 'llWholePrice'", LinearLayout.class);
        target.llPieceLinen = Utils.findRequiredViewAsType(source, R.id.llPieceLinen, "field 'llPieceLinen'", LinearLayout.class);
        target.llEffectLinen = Utils.findRequiredViewAsType(source, R.id.llEffectLinen, "field 'llEffectLinen'", LinearLayout.class);
        target.llWholeLinen = Utils.findRequiredViewAsType(source, R.id.llWholeLinen, "field 'llWholeLinen'", LinearLayout.class);

        // Here the view is wanted only as a click source, so no activity field is assigned, and
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.llBatchProduct, "method 'onViewClicked'");

        llBatchProductView = view;
        // The third listener feeds the same onViewClicked. All three handlers receive the view
        // that was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Must run at most once; it throws rather than silently ignoring a repeated call.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared first while the fields below are still
        // nulled through the local.
        IssueCommodityQuasiActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a second unbind() call throws even if something
        // below fails.
        this.target = null;

        // Every field assigned in the constructor is reset here, so the activity no longer holds
        // any view from the bound hierarchy.
        target.tvName = null;
        target.tvSpecifications = null;
        target.tvApprovalNum = null;
        target.tvManufacturer = null;
        target.tvClassification = null;
        target.cbWholeSale = null;
        target.cbTundish = null;
        target.cbPacket = null;
        target.etTundishNum = null;
        target.tvTundishNumUnit = null;
        target.tvProductUnit = null;
        target.tvMinimumSellUnit = null;
        target.etProductNum = null;
        target.etMinimumSell = null;
        target.cbPieceMoney = null;
        target.cbPieceNum = null;
        target.edPiece = null;
        target.tvPieceUnit = null;
        target.cbControlSell = null;
        target.cbExtension = null;
        target.etwholesalers = null;
        target.cbValidity = null;
        target.etBatchNum = null;
        target.tvBatchProduct = null;
        target.tvBatchEffective = null;
        target.etPiecePrice = null;
        target.etWholePrice = null;
        target.etBatchStock = null;
        target.tvBatchUnit = null;
        target.tvBatchEffectiveNecessary = null;
        target.tvBatchEffectiveLeft = null;
        target.mRecyclerViewLevel = null;
        target.mRecyclerViewPhoto = null;
        target.tvNecessaryThundish = null;
        target.tvNecessaryProduct = null;
        target.tvNecessarywholesalers = null;
        // The field copy of a clickable view is nulled here, but its listener is still attached to
        // the view until the saved reference below removes it.
        target.tvSubmit = null;
        target.tvWholePrice = null;
        target.llQuasi = null;
        target.llLevel = null;
        // Every activity field assigned in the constructor is nulled in this block. A field added
        // to the constructor should also be nulled here, or its view stays referenced after
        // unbind().
        target.viewLevelLeft = null;
        target.llPhoto = null;
        target.llBatch = null;
        target.llMinimumSell = null;
        target.llTundishNum = null;
        target.llPiece = null;
        target.llWholesalers = null;
        target.llBatchEffective = null;
        target.llPiecePrice = null;
        target.llWholePrice = null;
        target.llPieceLinen = null;
        target.llEffectLinen = null;
        target.llWholeLinen = null;


        // Removing the listener breaks the view-to-activity reference held through the captured
        // target, and the saved view reference is then dropped.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        // Needs the saved reference, because the activity's llBatchEffective field was already
        // nulled above.
        llBatchEffectiveView.setOnClickListener(null);
        llBatchEffectiveView = null;

        // This view has no activity field at all, so this saved reference is the only way its
        // listener can be removed.
        llBatchProductView.setOnClickListener(null);
        llBatchProductView = null;

    }
}
