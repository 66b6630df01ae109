/*
 * Signs a user in under one of three roles held in selPos and routes them to that role's home
 * screen. initLogic restores the last saved role and its remembered login name and loads the
 * role's agreement texts. A login tap runs requestLogin, which stores the token and user id, then
 * requestUserInfo, whose URL and destination depend on the role and, for service providers, on the
 * user type returned at login. Forgot-password fetches a support number once, shows it in a dialog
 * and can dial it; onResume starts an update check when storage permissions are held.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.entity.AgreementInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.TokenInfo;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.activity.ServiceIDNotificationActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceNetMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceProductMainActivity;
import com.selnedex.Business.ui.dialog.ForgetPwdDialog;
import com.selnedex.Business.uploadVo.UserLoginDTO;
import com.selnedex.Business.utils.CretinAutoUpdateUtils;
import com.selnedex.Business.utils.NotifyAuthorityUtil;
import com.selnedex.Business.utils.PermissionsMUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.VersionUpDatedDownLoadUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.PermissionUtils;
import com.zds.base.util.Preference;
import com.zds.base.util.SystemUtil;
import com.zds.base.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * 选中的角色 0：批发商，1：零售商, 2：服务商
     */
    public static int ROLE_WHOLESALERS = 0;
    /**
     * Only wholesaler and retailer have constants; the service-provider role is tested as the
     * literal 2 throughout.
     */
    public static int ROLE_RETAIL = 1;

    /**
     * 当前选择的角色
     */
    private int selPos = 0;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.ivPwdDisplayMode)
    ImageView ivPwdDisplayMode;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.cb_remind)
    CheckBox mCheckBox;
    @BindView(R.id.tv_agreement0)
    TextView tvAgreement0;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private ForgetPwdDialog pwdDialog;
    /**
     * Current password visibility, false until the first toggle.
     */
    private boolean showPwd;
    /**
     * Support phone number fetched by requestTellPhone; once it is set, later forgot-password taps
     * skip the request and reuse it.
     */
    private String phone;
    /**
     * User type returned by the login call; requestUserInfo reads it to choose the
     * service-provider info URL.
     */
    private String str_type = "";
    private String username = "";
    /**
     * Agreement entries by position: index 0 feeds tvAgreement0 and index 1 feeds tvAgreement1.
     */
    private List<AgreementInfo> mAgreementInfoList = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        //检查通知权限
        NotifyAuthorityUtil.notifyAuthority(LoginActivity.this);
        // The box starts unchecked each time, so requestLogin refuses until the user ticks it.
        mCheckBox.setChecked(false);
    }

    @Override
    public void initLogic() {

        // Stored user info is cleared as soon as this screen's logic starts.
        MyApplication.getInstance().cleanUserInfo();
        /**
         * 获取选择的是那一个
         */
        selPos = Preference.getIntPreferences(context, "selPos", 0);
        // The login name is remembered per role under a key ending in the role number, e.g.
        // "username1" for a retailer.
        username = Preference.getStringPreferences(context, "username" + selPos, "");
        etPhone.setText(StringUtil.isEmpty(username) ? "" : username);
        // Only the retailer role (selPos 1) sets the dealer flag.
        Constant.isDealer = selPos == 1 ? true : false;
        tvRight.setVisibility(View.GONE);
        // Titles follow the same 0/1/2 role numbering; an unknown saved value gets the generic
        // title.
        switch (selPos) {
            case 0:
                tvTitle.setText("批发商登录");
                break;
            case 1:
                tvTitle.setText("零售商登录");
                break;
            case 2:
                tvTitle.setText("服务商登录");
                // Service providers also get the right title button, which opens the same
                // registration screen as tvRegister.
                tvRight.setVisibility(View.VISIBLE);
                break;
            default:
                tvTitle.setText("登录");
                break;
        }
        initAgreementUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs here only when PermissionsMUtil.checkPermissions reports the
        // storage permissions; a grant for request code 111 runs it from
        // onRequestPermissionsResult instead.
        if (PermissionsMUtil.checkPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkUpdated();
        }
    }

    /**
     * 检查app更新
     */
    private void checkUpdated() {
        VersionUpDatedDownLoadUtil.getInstance().initDownLoad(this, 0, getPackageName(), false);
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * One handler serves all clickable views; tvRegister and tvRight fall through to the same
     * case.
     */
    @OnClick({R.id.llPwdDisplayMode, R.id.tvForgetPwd, R.id.tvLogin, R.id.tvRegister, R.id.img_chooseRole,
            R.id.tv_agreement0, R.id.tv_agreement1, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPwdDisplayMode:
                switchPwdUi();
                break;
            case R.id.tvForgetPwd:
                // The first tap fetches the number and opens the dialog from the callback; later
                // taps open it directly.
                if (empty(phone)) {
                    requestTellPhone();
                } else {
                    showPwdDialog();
                }
                break;
            case R.id.tvLogin:
                // Field checks run first, then requestLogin applies the agreement check.
                if (checkLoginEmpty()) {
                    requestLogin();
                }
                break;
            case R.id.tvRegister:
            case R.id.tvRight:
                startActivity(ServiceRegisterActivity.class);
                break;
            case R.id.img_chooseRole:
                startActivity(new Intent(context, TypeActivity.class));
                // The role picker replaces this screen.
                finish();
                break;
            case R.id.tv_agreement0:
                // Agreement links do nothing until the agreement request has filled the matching
                // index.
                if (!mAgreementInfoList.isEmpty()) {
                    startActivity(new Intent(context, AgreementWebViewActivity.class)
                            .putExtra("AgreementInfo", mAgreementInfoList.get(0)));
                }
                break;
            case R.id.tv_agreement1:
                if (mAgreementInfoList.size() > 1) {
                    startActivity(new Intent(context, AgreementWebViewActivity.class)
                            .putExtra("AgreementInfo", mAgreementInfoList.get(1)));
                }
                break;
        }
    }

    /**
     * 切换密码样式
     */
    private void switchPwdUi() {
        // Each tap flips the state: visible-password input with the show icon, or masked text
        // input with the hide icon.
        showPwd = !showPwd;
        if (showPwd) {
            ivPwdDisplayMode.setBackground(getResources().getDrawable(R.mipmap.img_show));
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPwdDisplayMode.setBackground(getResources().getDrawable(R.mipmap.img_hide));
        }
    }

    /**
     * 显示忘记密码的弹窗
     */
    private void showPwdDialog() {
        // The dialog and its call listener are built once and reused; only the phone number is
        // refreshed on each show.
        if (null == pwdDialog) {
            pwdDialog = new ForgetPwdDialog(context);
            // Tapping call in the dialog goes through the CALL_PHONE permission request before
            // dialing.
            pwdDialog.setClickListener(new ForgetPwdDialog.OnDialogClickListener() {
                @Override
                public void OnCallClickListener() {
                    checkCallPhonePermission();
                }
            });
        }
        pwdDialog.setPhone(phone);
        pwdDialog.show();
    }

    private boolean checkLoginEmpty() {
        // The login name is checked before the password, so only the first missing field is
        // reported.
        if (empty(etPhone)) {
            toastError("请输入登录名");
            return false;
        } else if (empty(etPwd)) {
            toastError("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 登录请求
     */
    private void requestLogin() {
        //增加用户协议选择框的勾选逻辑判断，未勾选时返回提示
        if (!mCheckBox.isChecked()) {
            toast("请先勾选同意相关协议!");
            return;
        }

        // The stored userId and token are blanked before the request, so a failed login leaves no
        // earlier session in preferences.
        showLoading("登录中...");
        Preference.saveStringPreferences(Utils.getContext(), "userId", "");
        Preference.saveStringPreferences(Utils.getContext(), "token", "");
        // The Android ID is sent with the credentials as the alias id.
        UserLoginDTO dto = new UserLoginDTO();
        dto.setAliasId(SystemUtil.getAndroidID());
        dto.setLoginName(etPhone.getText().toString());
        dto.setLoginPwd(etPwd.getText().toString());
        // Service providers (selPos 2) log in as user type "3"; wholesalers and retailers log in
        // as "2".
        if (selPos == 2) {
            dto.setUserType("3");
        } else {
            dto.setUserType("2");
        }
        String url;
        // Only retailers use a separate login URL; wholesalers and service providers share
        // toLoginUrl.
        if (selPos == ROLE_RETAIL) {
            url = AppConfig.retailToLogin;
        } else {
            url = AppConfig.toLoginUrl;
        }
        ApiClient.requestJsonNetHandle(context, url
                , null, dto, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // There is no dismissLoading here: the loading dialog carries on through
                        // the user-info request that follows.
                        if (!empty(json)) {
                            //需要判空
                            TokenInfo tokenInfo = FastJsonUtil.getObject(json, TokenInfo.class);
                            Preference.saveStringPreferences(Utils.getContext(), "userId", tokenInfo.getUserId() + "");
                            Preference.saveStringPreferences(Utils.getContext(), "token", tokenInfo.getToken());
                            // The name is saved under the current role's key, the one initLogic
                            // reads back on the next launch.
                            Preference.saveStringPreferences(Utils.getContext(), "username" + selPos, etPhone.getText().toString());
                            str_type = tokenInfo.getUserType();
                            //获取信息
                            requestUserInfo(tokenInfo.getToken(), tokenInfo.getUserId());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        toastError(msg);
                    }
                });

    }

    /**
     * 转到主页面
     */
    private void requestUserInfo(final String token, final String userId) {
        String userInfoUrl = "";
        // The role decides the endpoint: retailers and wholesalers each get their own user-info
        // URL, while service providers are split by the user type from login; a type not listed
        // leaves the URL unset.
        if (0 == selPos || 1 == selPos) {
            userInfoUrl = AppConfig.getUserInfo;
            //获取用户信息
            if (selPos == ROLE_RETAIL) {
                userInfoUrl = AppConfig.retailGetUserInfo;
            } else if (selPos == ROLE_WHOLESALERS) {
                userInfoUrl = AppConfig.getUserInfo;
            }
        } else {
            //获取用户信息
            switch (str_type) {
                case "MARKETING_PROMOTE_SERVICER":
                    userInfoUrl = AppConfig.getUserSeriveInfo;
                    break;
                case "NETWORK_PROMOTE_SERVICER":
                    userInfoUrl = AppConfig.getUserSeriveNetInfo;
                    break;
                case "PRODUCT_PROMOTE_SERVICER":
                    userInfoUrl = AppConfig.getUserSeriveProductInfo;
                    break;
            }
        }

        // Service providers are fetched with a JSON request and an empty body, and their loading
        // dialog closes in onFinish; the other roles use a GET.
        if (2 == selPos) {
            ApiClient.requestJsonNetHandle(context, userInfoUrl
                    , null, "", new ResultListener() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            if (!empty(json)) {
                                // The role is saved only after user info arrives, so a failed
                                // login does not change the role shown next time.
                                Preference.saveIntPreferences(context, "selPos", selPos);
                                //需要判空
                                UserInfo userInfo = FastJsonUtil.getObject(json, UserInfo.class);
                                // The token and id from login are copied onto the fetched user
                                // info before it is saved and used for the push alias.
                                userInfo.setToken(token);
                                userInfo.setUserId(userId);
                                initJPush(userId);
                                MyApplication.getInstance().saveUserInfo(userInfo);
                                // Audit states "0", "1" and "2" lead to the home screen for
                                // service type 1, 2 or 3; any other state opens the notification
                                // screen, and either way this screen finishes.
                                if ("1".equals(userInfo.getAuditState().trim()) || "0".equals(userInfo.getAuditState().trim()) || "2".equals(userInfo.getAuditState().trim())) {
                                    if (userInfo.getServiceType() == 1) {
                                        //新增服务商 区分
                                        startActivity(ServiceMainActivity.class);
                                    } else if (userInfo.getServiceType() == 2) {
                                        startActivity(ServiceNetMainActivity.class);
                                    } else if (userInfo.getServiceType() == 3) {
                                        startActivity(ServiceProductMainActivity.class);
                                    }
                                    finish();
                                } else {
                                    startActivity(ServiceIDNotificationActivity.class);
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            dismissLoading();
                            toastError("登录失败" + msg);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }
                    });
        } else {
            ApiClient.requestJsonGetNetHandle(context, userInfoUrl
                    , null, new ResultListener() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            if (!empty(json)) {
                                Preference.saveIntPreferences(context, "selPos", selPos);
                                //需要判空
                                UserInfo userInfo = FastJsonUtil.getObject(json, UserInfo.class);
                                userInfo.setToken(token);
                                userInfo.setUserId(userId);
                                initJPush(userId);
                                // Retail accounts have modifyTimeParam set to FIRM_B2C_SUP before
                                // the user info is saved.
                                if (selPos == ROLE_RETAIL) {
                                    userInfo.setModifyTimeParam("FIRM_B2C_SUP");
                                }
                                MyApplication.getInstance().saveUserInfo(userInfo);
                                // Wholesalers and retailers both land on MainActivity.
                                startActivity(MainActivity.class);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            dismissLoading();
                            toastError("登录失败" + msg);
                        }
                    });

        }

    }

    /**
     * 忘记密码请求并展示
     */
    private void requestTellPhone() {
        ApiClient.requestPostNetHandle(context, AppConfig.getAppTelephone
                , "加载中...", null, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        if (!empty(json)) {
                            // The response body itself is the phone number, cached for later
                            // dialog openings.
                            phone = json;
                            showPwdDialog();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure phone stays unset, so the next tap tries the request again.
                        dismissLoading();
                    }
                });
    }

    /**
     * 拨打电话申请
     */
    private void checkCallPhonePermission() {
        String permissions[] = {Manifest.permission.CALL_PHONE};
        // The permission result comes back through this listener: a grant dials phone directly
        // with ACTION_CALL, and a denial shows a tips dialog.
        PermissionUtils.requestPermissions(context, 311, permissions, new PermissionUtils.OnPermissionListener() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the update helper along with this screen.
        CretinAutoUpdateUtils.getInstance(this).destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 111 is the storage request; a refusal asks again while the system still shows the
        // prompt, and a grant runs the update check.
        if (requestCode == 111) {
            // Only the first result, the read permission, is checked.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkUpdated();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 没有存储权限，重新申请
                PermissionsMUtil.requestPermissions(this, 111,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 注册推送通知,实现对指定用户的推送
     * alias: 请勿加上“tag_”等前缀
     */
    private void initJPush(String userId) {
        // The alias is the fixed prefix plus the user id, e.g. user 42 becomes jld_enterprise_42,
        // so pushes can target that user; 0 is the sequence number.
        JPushInterface.setAlias(getApplicationContext(), 0, "jld_enterprise_" + userId);
    }

    private void initAgreementUI() {

        String url = "";
        // Wholesalers and retailers share one agreement URL and service providers have their own;
        // any other selPos leaves no URL and skips the request.
        switch (selPos) {
            case 0:
            case 1:
                url = AppConfig.getAgreement;
                break;
            case 2: // 服务商
                url = AppConfig.getServiceAgreement;
                break;
        }
        if (StringUtil.isEmpty(url)) return;
        XLog.d("用户协议请求地址为：" + url);
        ApiClient.requestPostNetHandle(context, url
                , "加载中...", null, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        mAgreementInfoList.clear();
                        // The parsed list replaces the old object, so the clear above only affects
                        // the discarded list.
                        mAgreementInfoList = FastJsonUtil.getList(json, AgreementInfo.class);
                        // Labels change only when at least two entries arrive; with one entry,
                        // tv_agreement0 still opens it but keeps its layout text.
                        if (mAgreementInfoList.size() > 1) {
                            tvAgreement0.setText(mAgreementInfoList.get(0).getName());
                            tvAgreement1.setText(mAgreementInfoList.get(1).getName());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the list keeps its earlier contents, which stay empty if no
                        // request has succeeded, and in that case both agreement links stay inert.
                        dismissLoading();
                    }
                });
    }

}
