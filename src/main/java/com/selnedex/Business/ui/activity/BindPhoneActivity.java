/*
 * Changes the account's phone in two passes over one form. Step 0 fills in the present phone, the
 * user gets a captcha image and then an SMS code, and confirming sends phone and code for
 * checking. On success showStep(1) clears the form for the new phone and loads a fresh captcha.
 * Confirming there sends the saved old phone, the new phone and the new SMS code, then stores the
 * new phone in the user info and closes. The type field picks which request the confirm button
 * sends. One BindPhoneDTO and one CountDownTimer are shared by both steps.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.entity.BindPhoneDTO;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ImageCodeInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.SmsCodeDTO;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.RegexUtils;

/**
 * Changes the bound phone in two steps on the layout shared with AccountLogOffActivity: type 0
 * checks an SMS code sent to the present phone (checkSmsPhone), type 1 binds the new phone with an
 * SMS code sent to it (requestBindNewPhone).
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.ivNumberCode)
    ImageView ivNumberCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etNumberCode)
    EditText etNumberCode;
    @BindView(R.id.etPhoneCode)
    EditText etPhoneCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvConfirm)
    Button tvConfirm;
    /**
     * Holds only 0 or 1, set by showStep and read by the confirm branch.
     */
    private int type = 0;
    /**
     * Captured when step 0 is confirmed; step 1 sends it as cellphone next to the new phone, so it
     * is empty only if step 1 is somehow reached without step 0.
     */
    private String oldPhone = "";
    private ImageCodeInfo imageCodeInfo;
    private SmsCodeDTO smsCodeDTO;
    /**
     * Reused for both requests: step 0 sets cellphone and validInfo, and step 1 overwrites them
     * and adds newPhone.
     */
    private BindPhoneDTO bindPhoneDTO;
    /**
     * Built once in countDown from initLogic and restarted after each accepted SMS request.
     */
    private CountDownTimer timer;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initView() {
        setTitle("修改手机号");
        smsCodeDTO = new SmsCodeDTO();
        bindPhoneDTO = new BindPhoneDTO();
        showStep(0);
    }

    @Override
    public void initLogic() {
        countDown();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Step 0 starts from the account's present phone; step 1 asks for the new one. Each step needs
     * its own captcha and SMS code.
     */
    private void showStep(int step) {
        type = step;
        if (type == 0) {
            tvTitle.setText("验证原手机号");
            tvConfirm.setText("下一步");
            // The field is prefilled only when a stored phone exists; otherwise the user types it.
            if (userInfo != null && !empty(userInfo.getCellphone())) {
                etPhone.setText(userInfo.getCellphone());
            }
        } else {
            tvTitle.setText("绑定新手机号");
            tvConfirm.setText("确定");
            etPhone.setText("");
            // cancel alone stops the ticks without calling onFinish, so onFinish is called by hand
            // to restore the button text and enable it, letting the user ask for a code for the
            // new phone right away.
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
            }
        }
        // Both code fields are cleared and a new captcha is fetched because each step needs its
        // own captcha and SMS code.
        etNumberCode.setText("");
        etPhoneCode.setText("");
        getCodeImg();
    }

    @OnClick({R.id.ivNumberCode, R.id.tvGetCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNumberCode:
                getCodeImg();
                break;
            case R.id.tvGetCode:
                // The SMS request goes out only when the phone passes the simple mobile-number
                // check and a captcha has been typed.
                if (checkGetCode()) {
                    getCodeSms();
                }
                break;
            case R.id.tvConfirm:
                // Confirming checks the SMS code field instead of the captcha; the captcha was
                // only needed to request the code.
                if (checkPhone()) {
                    if (type == 0) {
                        checkSmsPhone();
                    } else {
                        bindNewPhone();
                    }
                }
                break;
        }
    }

    private boolean checkGetCode() {
        if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
            toastError("手机号码格式不正确，请检查");
            return false;
        } else if (empty(etNumberCode)) {
            toastError("输入数字验证");
            return false;
        }
        return true;
    }

    private boolean checkPhone() {
        if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
            toastError("手机号码格式不正确，请检查");
            return false;
        } else if (empty(etPhoneCode)) {
            toastError("请输入手机验证码");
            return false;
        }
        return true;
    }

    private void getCodeImg() {
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getCodeImg, "加载中...", new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                // An empty reply leaves the previous captcha image in place.
                if (!empty(resultStr)) {
                    imageCodeInfo = FastJsonUtil.getObject(resultStr, ImageCodeInfo.class);
                    GlideUtils.loadImageViewCache(context, imageCodeInfo.getImgCode(), ivNumberCode);
                }
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }

    private void getCodeSms() {
        smsCodeDTO.setPhoneNumber(etPhone.getText().toString());
        smsCodeDTO.setCaptcha(etNumberCode.getText().toString());
        // Token and user id from Storage go with the request alongside the phone and captcha.
        smsCodeDTO.setToken(Storage.getToken());
        smsCodeDTO.setUserId(Storage.getUserId());
        ApiClient.requestJsonNetHandle(context, AppConfig.getCodeSms, "获取中...", smsCodeDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                // The countdown starts only after the server accepts the request; on failure the
                // button stays enabled for another try.
                timer.start();
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }

    private void checkSmsPhone() {
        oldPhone = etPhone.getText().toString().trim();
        bindPhoneDTO.setCellphone(oldPhone);
        bindPhoneDTO.setValidInfo(etPhoneCode.getText().toString().trim());
        ApiClient.requestJsonNetHandle(context, AppConfig.checkSmsPhone, "验证中...", bindPhoneDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                // Success moves straight to step 1 with no message.
                showStep(1);
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }

    private void bindNewPhone() {
        final String newPhone = etPhone.getText().toString().trim();
        // The old phone from step 0 is sent again as cellphone, next to the new phone.
        bindPhoneDTO.setCellphone(oldPhone);
        bindPhoneDTO.setNewPhone(newPhone);
        bindPhoneDTO.setValidInfo(etPhoneCode.getText().toString().trim());
        ApiClient.requestJsonNetHandle(context, AppConfig.requestBindNewPhone, "绑定中...", bindPhoneDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                // The stored user info is updated and saved so later reads of it carry the new
                // phone.
                if (userInfo != null) {
                    userInfo.setCellphone(newPhone);
                    MyApplication.getInstance().saveUserInfo(userInfo);
                }
                toast("绑定成功");
                finish();
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }

    private void countDown() {
        // 1000 * 60 = 60000 ms in total, ticking every 1000 ms.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 58400 ms left shows as "58s后重新获取"; the
                // button stays disabled while ticking.
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep updating tvGetCode after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
