/*
 * Shows a full-screen-width popup with start and end date fields plus reset and confirm buttons.
 * initView, called from the constructor, finds the views and registers this object as the click
 * listener for all four. onClick currently acts only on the reset button, which puts both date
 * labels back to their placeholder text. A listener can be stored for a two-string confirm
 * callback.
 */
package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.zds.base.util.DensityUtils;

public class CustomDatePopWindow extends BasePopupWindow2 implements View.OnClickListener {
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvReset;
    private TextView tvConfirm;
    private LinearLayout llStart;
    private LinearLayout llEnd;
    private Context context;
    private ConfirmClickListener confirmClickListener;

    public CustomDatePopWindow(Context context) {
        // The width comes from DensityUtils.getWidthInPx, converted to int for the superclass.
        super(context, (int) DensityUtils.getWidthInPx(context),R.layout.popwindow_form_time);
        this.context = context;
        initView();
    }

    @Override
    void initView() {
        tvStart = getRootView().findViewById(R.id.tvStart);
        tvEnd = getRootView().findViewById(R.id.tvEnd);
        tvReset = getRootView().findViewById(R.id.tvReset);
        tvConfirm = getRootView().findViewById(R.id.tvConfirm);
        llStart = getRootView().findViewById(R.id.llStart);
        llEnd = getRootView().findViewById(R.id.llEnd);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        llStart.setOnClickListener(this);
        llEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, since one listener serves all four registered views.
        if (v.getId() == R.id.tvReset) {
            resetDate();
        }
    }

    /**
     * Only the displayed text changes; no other field holds the chosen dates.
     */
    private void resetDate(){
        tvStart.setText("请选择");
        tvEnd.setText("请选择");
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener){
        this.confirmClickListener = confirmClickListener;
    }

    public interface ConfirmClickListener{
        void confirmClick(String start, String end);
    }
}
