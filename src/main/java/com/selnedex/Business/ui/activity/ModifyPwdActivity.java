/*
 * Lets the user change the login password: a confirm tap runs local checks and, only if they pass,
 * posts the old and new passwords to the reset endpoint. Success shows a message and closes the
 * screen, while failure shows the server's description and keeps the form open.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivity extends BaseActivity {


    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {
        setTitle("登录密码修改");
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // A failed check has already shown its own toast, so the method returns without any
        // request.
        if (!checkPwd()) return;
        requestResetPwd();
    }

    /**
     * 校验密码
     */
    private boolean checkPwd() {
        // The checks run in a fixed order and stop at the first failure, so only one message
        // appears, for example a blank old password hides the other errors.
        if (empty(etOldPwd)) {
            toastError("请输入愿密码");
            return false;
        }
        if (empty(etNewPwd)) {
            toastError("请输入新密码");
            return false;
        }
        if (empty(etConfirmPwd)) {
            toastError("请输入确认密码");
            return false;
        }
        // Only the new and confirm fields are compared; the old password is not checked against
        // the new one here.
        if (!etNewPwd.getText().toString().equals(etConfirmPwd.getText().toString())) {
            toastError("两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 重置密码
     */
    private void requestResetPwd() {
        Map<String, Object> map = new HashMap<>();
        // The confirm field is not sent; it is used only for the local match check.
        map.put("oldPwd", etOldPwd.getText().toString());
        map.put("newPwd", etNewPwd.getText().toString());
        ApiClient.requestPostNetHandle(context, AppConfig.toResetPwd, "", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                toast("更改成功");
                // Closing the activity only after success keeps the form available for another
                // attempt when the request fails.
                finish();
            }

            @Override
            public void onFailure(String desc) {
                // The failure text comes straight from the request result, and the activity stays
                // open.
                toastError(desc);
            }
        });
    }
}
