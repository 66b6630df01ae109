/*
 * Shows a bottom sheet of bank-card actions and passes taps on it to the
 * OnBindCardCallBackListener supplied through the Builder. The Builder collects the context and
 * listener, and build() passes both into the constructor. show() inflates the layout, makes this
 * object the click listener of its three text views and hands the view to the shared BaseDialog.
 * onClick() then reports the tap and dismisses that same dialog.
 */
package com.selnedex.Business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.selnedex.Business.interfaces.OnBindCardCallBackListener;

public class BankMoreDialog implements View.OnClickListener{

    private BaseDialog mBaseDialog;
    private Context context;
    private OnBindCardCallBackListener mOnCallBackListener;

    public BankMoreDialog(Builder tBuilder) {
        context = tBuilder.context;
        mOnCallBackListener = tBuilder.mOnCallBackListener;
        // Comes from BaseDialog.getUnInstance(); show() fills this dialog and onClick() dismisses
        // it.
        mBaseDialog =  BaseDialog.getUnInstance();
    }

    public static class Builder{

        private Context context;
        private OnBindCardCallBackListener mOnCallBackListener;

        public Builder setOnCallBackListener(OnBindCardCallBackListener onCallBackListener) {
            mOnCallBackListener = onCallBackListener;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public BankMoreDialog build(){
            return new BankMoreDialog(this);
        }

    }

    public BankMoreDialog show(){
        // Needs the Builder to have set a context, since LayoutInflater.from() fails on null.
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_more_bankcard, null);
        TextView mTvSetdefault = viewRoot.findViewById(R.id.tv_setDefault);
        TextView mTvBind = viewRoot.findViewById(R.id.tv_bind);
        TextView mTvCancle = viewRoot.findViewById(R.id.tv_cancle);
        mTvSetdefault.setOnClickListener(this);
        mTvBind.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mBaseDialog.setLayoutView(viewRoot,context).setOnCancelClickListener(mTvCancle).isCancelable(true).bottomShow();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two handled ones take the default branch, so the tap only closes the
        // dialog.
        switch (v.getId()){
            case R.id.tv_setDefault:
                // Throws NullPointerException if the Builder was built without a listener; both
                // callbacks receive 0.
                mOnCallBackListener.onSetDefault(0);
                break;
            case R.id.tv_bind:
                // A tap on tv_bind is reported through onDelete.
                mOnCallBackListener.onDelete(0);
                break;
            default:
                break;
        }
        // Runs after every branch, so any tap closes the dialog.
        mBaseDialog.dissmissDialog();
    }
}
