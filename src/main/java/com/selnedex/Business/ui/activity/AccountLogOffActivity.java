/*
 * A screen that closes the signed-in account after phone verification. On start it loads an image
 * captcha. The get-code button checks the phone number and the typed captcha, then asks for an SMS
 * code and starts a 60-second lockout on success. The confirm button checks the phone number and
 * the SMS code, then sends the close-account request. When that succeeds, the token and user info
 * are cleared, the screen closes and a LOGOUT_SUCCESS event is broadcast. The timer field is
 * assigned only in countDown, so the SMS success path and onDestroy both depend on initLogic
 * having run.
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
import com.selnedex.Business.entity.AccountLogOffDTO;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.ImageCodeInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.SmsCodeDTO;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.RegexUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountLogOffActivity extends BaseActivity {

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
    private int type = 0;
    private ImageCodeInfo imageCodeInfo;
    /**
     * Created once in initView and refilled before each SMS request, so values stay between
     * requests until they are overwritten.
     */
    private SmsCodeDTO smsCodeDTO;
    /**
     * Also reused across attempts; only cellphone and validInfo are set before each request.
     */
    private AccountLogOffDTO accountLogOffDTO;
    private CountDownTimer timer;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Uses the bind-phone layout, so the title and button text are replaced in initView.
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initView() {
        tvTitle.setText("注销账户");
        tvConfirm.setText("确定");
        smsCodeDTO = new SmsCodeDTO();
        accountLogOffDTO = new AccountLogOffDTO();
        // Fetches the first captcha image as the screen opens; tapping the image later fetches a
        // fresh one.
        getCodeImg();
    }

    @Override
    public void initLogic() {
        countDown();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * One handler serves all three clickable views, and it picks the action by view id.
     */
    @OnClick({R.id.ivNumberCode, R.id.tvGetCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNumberCode:
                getCodeImg();
                break;
            case R.id.tvGetCode:
                if (checkGetCode()) {
                    getCodeSms();
                }
                break;
            case R.id.tvConfirm:
                if (checkPhone()) {
                    accountLogOff();
                }
                break;
        }
    }

    /**
     * The phone must pass the simple mobile-number pattern and the image captcha must not be
     * empty, and only the first failing check is shown.
     */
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

    /**
     * Same phone check as checkGetCode, but it requires the SMS code instead of the image captcha.
     */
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
                // An empty body is ignored, so the previous image stays on screen.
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
        // The phone and captcha are sent untrimmed, together with the stored token and user id.
        smsCodeDTO.setPhoneNumber(etPhone.getText().toString());
        smsCodeDTO.setCaptcha(etNumberCode.getText().toString());
        smsCodeDTO.setToken(Storage.getToken());
        smsCodeDTO.setUserId(Storage.getUserId());
        ApiClient.requestJsonNetHandle(context, AppConfig.getCodeSms, "获取中...", smsCodeDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                // The lockout starts only after the server accepts the SMS request; a failed
                // request leaves the button enabled.
                timer.start();
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }


    private void accountLogOff() {
        // Here the phone and code are trimmed before they are sent.
        accountLogOffDTO.setCellphone(etPhone.getText().toString().trim());
        accountLogOffDTO.setValidInfo(etPhoneCode.getText().toString().trim());
        ApiClient.requestJsonNetHandle(context, AppConfig.accountLogOff, "注销中...", accountLogOffDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultStr, String resultMsg) {
                toast(resultMsg);
                // The cleanup runs through runOnUiThread because it touches the loading dialog and
                // finishes the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // The token is cleared before the cached user info, and the event is
                        // posted after finish so any other screens listening for LOGOUT_SUCCESS
                        // can close too.
                        Storage.saveToken("");
                        MyApplication.getInstance().cleanUserInfo();
                        finish();
                        EventBus.getDefault().post(new EventCenter<>(EventCode.LOGOUT_SUCCESS, "关闭"));
                    }
                });
            }

            @Override
            public void onFailure(String resultMsg) {
                toastError(resultMsg);
            }
        });
    }


    private void countDown() {
        // The timer lasts 60000 ms and ticks every 1000 ms. For example, a tick with 59000 ms left
        // shows "59s后重新获取", because 59000 / 1000 = 59.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
                // The button is disabled again on every tick, which keeps repeat SMS requests
                // blocked until onFinish enables it.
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
        // Cancelling stops any tick that would otherwise touch the views after the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
}
