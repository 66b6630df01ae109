/*
 * Shows a phone number in a prompt dialog and reports taps on the phone row to a registered
 * listener, while the sure button only closes the dialog. The number passed to setPhone is both
 * displayed and kept for building a tel: call intent once the CALL_PHONE permission is granted.
 */
package com.selnedex.Business.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseDialog;
import com.zds.base.util.PermissionUtils;

public class ForgetPwdDialog extends BaseDialog {


    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private OnDialogClickListener clickListener;
    private Context context;
    private String phone;

    /**
     * Views are bound right after the base class inflates the layout, so setPhone and the click
     * handler rely on construction having finished.
     */
    public ForgetPwdDialog(Context context) {
        super(context, R.layout.dialog_prompt_forget_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Call this only after construction, because tvPhone is bound then; the stored value feeds the
     * tel: URI, so "12345" becomes "tel:12345".
     */
    public void setPhone(String phone) {
        tvPhone.setText(phone);
        this.phone = phone;
    }

    @OnClick({R.id.llPhone, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPhone:
                // With no listener set, a tap on the phone row does nothing and the dialog stays
                // open.
                if (clickListener != null) {
                    clickListener.OnCallClickListener();
                }
                break;
            case R.id.tvSure:
                dismiss();
                break;
        }
    }

    /**
     * Asks for CALL_PHONE under request code 310; on grant it dials the stored phone directly with
     * ACTION_CALL, and on denial it shows the library's tips dialog.
     */
    private void checkPermission() {
        final int CALL_PHONE_REQUEST_CODE = 310;
        final String[] PERMS_CALL_PHONE = {Manifest.permission.CALL_PHONE};
        PermissionUtils.requestPermissions(context, CALL_PHONE_REQUEST_CODE, PERMS_CALL_PHONE, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                context.startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {
                PermissionUtils.showTipsDialog(context);
            }
        });
    }


    public interface OnDialogClickListener {
        void OnCallClickListener();
    }

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
