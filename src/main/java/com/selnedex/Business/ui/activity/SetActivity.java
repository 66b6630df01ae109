/*
 * Settings screen that shows the masked bound phone number, the cache size and the app version. It
 * saves a do-not-disturb switch and opens related screens from one click handler. initBundle reads
 * an optional phone, initView masks it and loads the saved selPos, and initLogic fills the labels
 * and calls initAgreementUI. initAgreementUI picks an agreement endpoint by selPos and fills two
 * agreement labels from the reply. Logout goes through a confirm dialog and a logout request;
 * whether the request succeeds or fails, login data is cleared, the screen closes and a
 * LOGOUT_SUCCESS event is posted.
 */
package com.selnedex.Business.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.base.Storage;
import com.selnedex.Business.entity.AgreementInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LawInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.interfaces.OnUpdateAppCallBackListener;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.utils.AppUtils;
import com.selnedex.Business.utils.CacheUtils;
import com.selnedex.Business.utils.CretinAutoUpdateUtils;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UpLoadAppUtil;
import com.zds.base.SelfAppContext;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.Preference;
import com.zds.base.util.RegexUtils;
import com.zds.base.util.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.switchSystem)
    Switch switchSystem;
    @BindView(R.id.switchService)
    Switch switchService;
    @BindView(R.id.switchPush)
    Switch switchPush;
    @BindView(R.id.llSystemNotice)
    TextView llSystemNotice;
    @BindView(R.id.llServiceNotice)
    TextView llServiceNotice;
    @BindView(R.id.llKehu)
    TextView llKehu;
    @BindView(R.id.tv_agreement0)
    TextView tvAgreement0;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.llAccountLogOff)
    TextView llAccountLogOff;
    @BindView(R.id.tv_beian)
    TextView tv_beian;
    @BindView(R.id.llMsg)
    TextView llMsg;

    /**
     * Loaded from the "isPush" preference in initLogic, defaulting to false.
     */
    private Boolean isPush = false;
    /**
     * Created on the first logout tap and reused after that, so its listener is attached only
     * once.
     */
    private PromptDialog promptDialog;
    /**
     * Index read from the "selPos" preference, default 0. Values 0 and 1 pick the general
     * agreement endpoint, 2 picks the service one, and any other value skips the request.
     */
    private int selPos = 0;
    /**
     * Replaced by each successful agreement reply. The click cases check its size before get(0) or
     * get(1), so taps made before a reply arrives do nothing.
     */
    private List<AgreementInfo> mAgreementInfoList = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
    }

    /**
     * Phone from the launching bundle; left empty, initView falls back to the stored user's
     * number.
     */
    String phone = "";

    @Override
    public void initBundle(Bundle bundle) {
        // With no bundle, phone keeps its empty default.
        if (bundle != null) {
            phone = bundle.getString("Phone", "");
        }
    }

    @Override
    public void initView() {
        setTitle("个人设置");
        // Falls back to the stored user's cellphone when the bundle gave none.
        if (phone.isEmpty()) phone = userInfo.getCellphone();
        if (!empty(phone)) {
            // Only an 11-character number is masked and shown; with any other length tvBindPhone
            // keeps its layout text.
            if (phone.length() == 11) {
                String hiddenPhone = RegexUtils.phoneNoHide(phone);
                tvBindPhone.setText(hiddenPhone);
            }
        }

        selPos = Preference.getIntPreferences(context, "selPos", 0);
    }

    @Override
    public void initLogic() {

        // Both lookups share one try, so a failure while sizing the cache also skips setting the
        // version label.
        try {
            tvCache.setText(CacheUtils.getTotalCacheSize(context));
            tvVersion.setText("版本号:" + AppUtils.getVersionName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Users whose serviceType is above 0 do not see the system and service notice rows.
        if (MyApplication.getInstance().getUserInfo().getServiceType() > 0) {
            llServiceNotice.setVisibility(View.GONE);
            llSystemNotice.setVisibility(View.GONE);
        }

        //免打扰
        boolean msgBother = Preference.getBoolPreferences(context, "isMassageBother", false);
        // The saved state is applied before the listener is attached, so restoring it does not
        // save it again or push it to SelfAppContext a second time.
        switchService.setChecked(msgBother);
        switchService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //消息免打扰
                Preference.saveBoolPreferences(context, "isMassageBother", b);
                SelfAppContext.getInstance().setMassageBother(b);
            }
        });
        isPush = Preference.getBoolPreferences(context, "isPush", false);
        // Starts the agreement request last; the two labels fill in only when the reply arrives.
        initAgreementUI();
    }

    @OnClick({R.id.llModifyPwd, R.id.llBindPhone, R.id.llClearCache, R.id.llUpdate, R.id.tvLogout
            , R.id.tv_agreement0, R.id.tv_agreement1, R.id.llPrivateSetting, R.id.tv_beian, R.id.llAccountLogOff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogout://退出登录
                showPromptDialog();
                break;
            case R.id.llAccountLogOff://注销账号
                startActivity(AccountLogOffActivity.class);
                break;
            case R.id.llModifyPwd://修改密码
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.llBindPhone://修改手机号
                startActivity(BindPhoneActivity.class);
                break;
            case R.id.llClearCache://清理缓存
                try {
                    // The current user, user id and token are written back right after the clear,
                    // so login data kept in cleared storage is restored and the session stays
                    // signed in.
                    CacheUtils.clearAllCache(context);
                    MyApplication.getInstance().saveUserInfo(userInfo);
                    Preference.saveStringPreferences(Utils.getContext(), "userId", userInfo.getUserId() + "");
                    Preference.saveStringPreferences(Utils.getContext(), "token", userInfo.getToken());
                    // Recomputed rather than set to zero, so the label shows whatever size
                    // remains.
                    tvCache.setText(CacheUtils.getTotalCacheSize(context));
                    toast("清除缓存完成");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llUpdate:
                new UpLoadAppUtil().isNeedUpload(context, new OnUpdateAppCallBackListener<Integer>() {
                    @Override
                    public void callBack(Integer integer, String url) {
                        // An update is offered when a URL came back or the code is non-zero. For
                        // example, (0, "") shows the up-to-date toast, while (1, "x") opens the
                        // dialog with integer == 1 passed as its third argument.
                        if (!url.isEmpty() || integer != 0) {//不提示最新版本
                            // Saved for onRequestPermissionsResult and readyUpdate, which both
                            // download from this URL.
                            appUrl = url;
                            showAlert("版本更新", context.getString(R.string.app_name) + "将获取存储权限用于更新，是否更新？", integer == 1, new OnCallBackListener<Boolean>() {
                                @Override
                                public void callBack(Boolean aBoolean) {
                                    if (aBoolean) {
                                        readyUpdate();
                                    }
                                }
                            });
                        } else {
                            toast("当前已是最新版本");
                        }
                    }
                });
                break;
            case R.id.tv_agreement0:
                // Guards the list so a tap before the agreement reply arrives, or after a failed
                // one, does nothing.
                if (!mAgreementInfoList.isEmpty()) {
                    startActivity(new Intent(context, AgreementWebViewActivity.class).putExtra("AgreementInfo", mAgreementInfoList.get(0)));
                }
                break;
            case R.id.tv_agreement1:
                if (mAgreementInfoList.size() > 1) {
                    startActivity(new Intent(context, AgreementWebViewActivity.class).putExtra("AgreementInfo", mAgreementInfoList.get(1)));
                }
                break;
            case R.id.tv_beian:
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConfig.APP_BEIAN);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.llPrivateSetting:
                startActivity(PrivateSettingActivity.class);
                break;
        }
    }

    private void showPromptDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setPrompt("退出登录后会清除登录信息，确定退出登录?");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int i) {
                    // Dismissed before logout so the loading indicator shown next is not hidden
                    // behind the dialog.
                    promptDialog.dismiss();
                    logout();
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        promptDialog.show();
    }

    //退出登录
    private void logout() {
        // The loading indicator stays up until one of the request callbacks dismisses it.
        showLoading(getResources().getString(R.string.Are_logged_out));
        outLoginApp();
    }

    //退出登录
    private void outLoginApp() {
        // When Constant.isDealer is true, "/b2c" is inserted before the logout path; otherwise the
        // path follows mainUrl directly.
        String url = Constant.isDealer ? AppConfig.mainUrl + "/b2c" + "/account/logout" : AppConfig.mainUrl + "/account/logout";
        ApiClient.requestJsonNetHandle(this, url, "", null, new ResultListener() {
            @Override
            public void onSuccess(String body, String message) throws ParseException {
                Log.d("vv", "onSuccess: 请求后登出成功！\t" + message);
                // The UI and state changes run through runOnUiThread, so dismissing, finishing and
                // posting happen on the main thread whatever thread the callback uses.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // On success the token, service id and state are all reset to "" before
                        // the user info is cleared.
                        Storage.saveToken("");
                        Storage.saveServiceId("");
                        Storage.saveState("");
                        MyApplication.getInstance().cleanUserInfo();
                        // The screen is finished first, then LOGOUT_SUCCESS is posted on the
                        // default EventBus so subscribers learn of the logout.
                        finish();
                        EventBus.getDefault().post(new EventCenter<>(EventCode.LOGOUT_SUCCESS, "关闭"));
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                Log.d("vv", "onSuccess: 请求后登出失败！\t" + msg);
                XLog.e("=======",msg);
                dismissLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // A failed request still logs out locally, but only the token is reset
                        // here; the service id and state keep their values.
                        Storage.saveToken("");
                        MyApplication.getInstance().cleanUserInfo();
                        finish();
                        EventBus.getDefault().post(new EventCenter<>(EventCode.LOGOUT_SUCCESS, "关闭"));
                    }
                });
            }
        });
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CretinAutoUpdateUtils.getInstance(this).destroy();
    }

    // ====cretin检测更新
    String appUrl = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 111 are handled. The first grant result decides between
        // downloading appUrl and telling the user how to grant the storage permission.
        if (requestCode == 111) {
            // An empty grantResults array, which means the request was interrupted, counts as a
            // denial.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UpLoadAppUtil.getInstance().initDownLoad(SetActivity.this, appUrl, 0, getPackageName(),false);
            } else {
                AlertDialog.Builder msgDialog = new AlertDialog.Builder(context);
                msgDialog.setTitle("提示信息");
                msgDialog.setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请到【个人设置】->【隐私设置】授权【文件存储】权限");
                msgDialog.setNegativeButton("取消", null);
                // The positive button opens the privacy settings screen, where the dialog text
                // says the permission can be granted.
                msgDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(PrivateSettingActivity.class);
                    }
                });
                msgDialog.show();
            }
        }
    }

    private void readyUpdate() {
        // Depends on appUrl having already been set by the update-check callback.
        UpLoadAppUtil.getInstance().readyUpdate(SetActivity.this, appUrl);
    }

    private void initAgreementUI() {
        String requestUrl = "";
        // Maps selPos to an endpoint. For example, a saved value of 2 selects getServiceAgreement,
        // while 5 leaves requestUrl empty.
        switch (selPos) {
            case 0:
                requestUrl = AppConfig.getAgreement;
                break;
            case 1:
                requestUrl = AppConfig.getAgreement;
                break;
            case 2:
                requestUrl = AppConfig.getServiceAgreement;
                break;
            default:
                break;
        }
        // An unmatched selPos leaves the URL empty, and then no request is made and the labels
        // keep their layout text.
        if (StringUtil.isEmpty(requestUrl)) {
            return;
        }
        XLog.d("用户协议请求地址为：" + requestUrl);
        ApiClient.requestPostNetHandle(context, requestUrl, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // The old list is emptied and then replaced by the list parsed from the reply.
                mAgreementInfoList.clear();
                mAgreementInfoList = FastJsonUtil.getList(json, AgreementInfo.class);
                // The labels change only when at least two agreements arrive. With just one,
                // tvAgreement0 keeps its layout text, although tapping it still opens that
                // agreement.
                if (mAgreementInfoList.size() > 1) {
                    String agreementTitle0 = mAgreementInfoList.get(0).getName();
                    String agreementTitle1 = mAgreementInfoList.get(1).getName();
                    tvAgreement0.setText(agreementTitle0);
                    tvAgreement1.setText(agreementTitle1);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list keeps its previous contents, so on the first load the
                // agreement taps stay inert.
                dismissLoading();
            }
        });
    }

    /**
     * Chooses a law endpoint by selPos: 0 and 2 use AppConfig.getWholesalersLaw and 1 uses a fixed
     * address. On a non-empty reply it opens the web screen with selPos and the parsed LawInfo.
     */
    private void requestLaw() {
        String requestUrl = "";
        switch (selPos) {
            case 0:
                requestUrl = AppConfig.getWholesalersLaw;
                break;
            case 1:
                requestUrl = "https://apis.shop.example/b2c/help/registerPro";
                break;
            case 2:
                requestUrl = AppConfig.getWholesalersLaw;
                break;
            default:
                break;
        }
        if (StringUtil.isEmpty(requestUrl)) {
            return;
        }
        ApiClient.requestPostNetHandle(context, requestUrl, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // An empty reply opens nothing.
                if (!empty(json)) {
                    LawInfo info = FastJsonUtil.getObject(json, LawInfo.class);
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("selPos", selPos).putExtra("lawInfo", info));
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
            }
        });
    }
}
