/*
 * A two-button prompt dialog with a settable title and detail text. Cancel dismisses it directly,
 * and confirm hands control to a listener; the listener must dismiss the dialog, because this
 * class does not.
 */
package com.selnedex.Business.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseDialog;

public class PromptDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    private OnDialogClickListener clickListener;

    public PromptDialog(Context context) {
        super(context, R.layout.dialog_prompt);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPrompt(String detail) {
        tvDetail.setText(detail);
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        // Cancel closes the dialog without calling OnCancelListener; confirm passes -1 as pos and
        // does nothing when no listener is set.
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                if (clickListener != null) {
                    clickListener.OnConfirmClick(-1);
                }
                break;
        }
    }

    /**
     * pos is always -1 when the call comes from this dialog's sure button.
     */
    public interface OnDialogClickListener {
        void OnConfirmClick(int pos);

        void OnCancelListener();
    }

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
