/*
 * Exposes native actions to the JavaScript of a page shown in a WebView, with each
 * @JavascriptInterface method serving as one call the page can make. The page's calls turn JSON
 * arguments into Bundle extras and start activities, clear the login session, return the user's
 * token or id and version info, start WeChat payment, place phone calls, encrypt text and open a
 * share dialog. Every action runs against the Activity passed to the constructor. Some methods
 * post their work to that activity's UI thread, since WebView invokes these methods on its own
 * background thread. The static jsPaySuccess builds the javascript: URL that calls back into the
 * page.
 */
package com.selnedex.Business.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.selnedex.Business.entity.ShareBean;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.ui.activity.AddBatchNumActivity;
import com.selnedex.Business.ui.activity.BatchNumListActivity;
import com.selnedex.Business.ui.activity.CommodityPhotoActivity;
import com.selnedex.Business.ui.activity.IssueCommodityChineseMedicineActivity;
import com.selnedex.Business.ui.activity.IssueCommodityQuasiActivity;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.selnedex.Business.ui.activity.MainActivity;
import com.selnedex.Business.ui.activity.OrderListActivity;
import com.selnedex.Business.ui.activity.TradeFormActivity;
import com.selnedex.Business.ui.activity.TradeGoodsActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.payUtil.WXPay;
import com.selnedex.Business.utils.payUtil.WeChatPayService;
import com.selnedex.Business.view.NewShareDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.aes.AESCipher;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.SystemUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 与H5交互
 */
public class BaseAndroidJs {

    public Activity mActivity;
    public WebView mWeb;

    public BaseAndroidJs(Activity activity, WebView web) {
        mActivity = activity;
        this.mWeb = web;
    }


    /**
     * 返回首页
     */
    @JavascriptInterface
    public void appGoHome() {
        // finish only marks the activity to close, so the following startActivity still launches
        // MainActivity from it.
        mActivity.finish();
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
    }


    /**
     * 跳转至登录界面
     */
    @JavascriptInterface
    public void appToLogin() {
        try {
            // The stored user is cleared first, then every activity tracked by
            // ActivityStackManager is closed, leaving LoginActivity as the new screen; any
            // exception is printed and the call returns.
            MyApplication.getInstance().cleanUserInfo();
            ActivityStackManager.getInstance().killAllActivity();
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            mActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转至登录界面
     */
    @JavascriptInterface
    public void appLogin() {
        // Unlike appToLogin, open activities are kept; checkUserToLogin decides from the
        // now-cleared user info what to show from this activity.
        MyApplication.getInstance().cleanUserInfo();
        MyApplication.getInstance().checkUserToLogin(mActivity);
    }


    /**
     * 跳转至个人中心
     */
    @JavascriptInterface
    public void appGoUserCenterk() {
        mActivity.finish();
    }

    /**
     * 添加优惠券成功执行
     */
    @JavascriptInterface
    public void pfs_addCouponSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // BaseActivity subscribers receive this event through onEventComing and can
                // refresh their coupon data before this page closes.
                EventBus.getDefault().post(new EventCenter<String>(EventCode.WHOL_ADD_COUPON_SUCCESS));
                mActivity.finish();
            }
        });
    }

    /**
     * 商品管理
     *
     * @param json：商品信息的json
     */
    @JavascriptInterface
    public void pfs_goodsManager(String json) {
        XLog.d("TAG", "cdycyy新增批号：" + json);
        // getType(), getGoodsState() and getGoodsType() are all dereferenced below, so the JSON
        // must carry those fields.
        GoodsItemInfo goodsItemInfo = FastJsonUtil.getObject(json, GoodsItemInfo.class);
        // Type 2 opens batch-number entry. Other types open photo editing when goodsState is 3, or
        // else the product editor chosen by goodsType. Example: type 1, state 1, goodsType 2 opens
        // IssueCommodityChineseMedicineActivity.
        if (goodsItemInfo.getType().equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsItemInfo.getGoodsId());
            bundle.putString("goodsType", goodsItemInfo.getGoodsType());
            bundle.putString("chargeUnit", goodsItemInfo.getChargeUnit());
            bundle.putString("saleType", goodsItemInfo.getSaleType());
            mActivity.startActivity(new Intent(mActivity, AddBatchNumActivity.class).putExtras(bundle));
        } else {
            //编辑图片
            if (goodsItemInfo.getGoodsState().equals("3")) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsCode", goodsItemInfo.getGoodsCode());
                bundle.putString("goodsId", goodsItemInfo.getGoodsId());
                mActivity.startActivity(new Intent(mActivity, CommodityPhotoActivity.class).putExtras(bundle));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsCode", goodsItemInfo.getGoodsCode());
            // The editor receives goodsType under the key productType, not goodsType as in the
            // batch-number branch.
            bundle.putString("productType", goodsItemInfo.getGoodsType());
            bundle.putString("goodsId", goodsItemInfo.getGoodsId());
            mActivity.startActivity(new Intent(mActivity, goodsItemInfo.getGoodsType().equals("2") ?
                    IssueCommodityChineseMedicineActivity.class : IssueCommodityQuasiActivity.class).putExtras(bundle));
        }
    }

    /**
     * 更多批号信息
     *
     * @param json：商品信息的json
     */
    @JavascriptInterface
    public void pfs_checkBatchInfo(String json) {
        GoodsItemInfo goodsItemInfo = FastJsonUtil.getObject(json, GoodsItemInfo.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsItemInfo.getGoodsId());
        bundle.putString("chargeUnit", goodsItemInfo.getChargeUnit());
        bundle.putString("goodsType", goodsItemInfo.getGoodsType());
        bundle.putString("saleType", goodsItemInfo.getSaleType());
        // flag 0 and the on-shelf and off-shelf counts, passed as strings, are the extras
        // BatchNumListActivity is started with.
        bundle.putInt("flag", 0);
        bundle.putString("onShelfNum", goodsItemInfo.getOnShelfBatchCount());
        bundle.putString("offShelfNum", goodsItemInfo.getOffShelfBatchCount());
        mActivity.startActivity(new Intent(mActivity, BatchNumListActivity.class).putExtras(bundle));
        XLog.d("TAG", "批号信息：" + json);
    }

    /**
     * 查看销售明细
     *
     * @param json：商品信息的json
     */
    @JavascriptInterface
    public void pfs_checkStatement(String json) {
        // Only goodsId is read from the JSON, so other fields in the page's payload are ignored.
        String goodsId = FastJsonUtil.getString(json, "goodsId");
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        mActivity.startActivity(new Intent(mActivity, TradeGoodsActivity.class).putExtras(bundle));
    }


    /**
     * 查看订单
     */
    @JavascriptInterface
    public void appOrderList() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Inside WebViewActivity this opens the normal order list; from any other
                        // host it just closes the current screen.
                        if (mActivity instanceof WebViewActivity) {
                            mActivity.startActivity(new Intent(mActivity, OrderListActivity.class).putExtra("flag", OrderListActivity.FLAG_NORMAL_ORDER));
                        } else {
                            mActivity.finish();
                        }
                    }
                });
            }
        });
    }


    /**
     * 退出当前Activity
     */
    @JavascriptInterface
    public void appGoBack() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // MainActivity is never closed by the page; other hosts post DATA_REFRESH
                        // before finishing so the screen underneath can reload.
                        if (!(mActivity instanceof MainActivity)) {
                            EventBus.getDefault().post(new EventCenter<String>(EventCode.DATA_REFRESH));
                            mActivity.finish();
                        }
                    }
                });
            }
        });
    }


    /**
     * 个人中心跳注销
     */
    @JavascriptInterface
    public void appLogout() {
        // Clears the session but closes only the current activity, unlike appToLogin, which clears
        // the whole stack.
        MyApplication.getInstance().cleanUserInfo();
        mActivity.finish();
    }


    /**
     * 获取用户登录token
     */
    @JavascriptInterface
    public String appGetUserToken() {
        // Requires a logged-in user, since getUserInfo() is dereferenced directly; the token is
        // returned to the page as a string.
        return MyApplication.getInstance().getUserInfo().getToken();
    }


    /**
     * 获取用户ID
     */
    @JavascriptInterface
    public String appGetUserId() {
        return MyApplication.getInstance().getUserInfo().getUserId();
    }

    @JavascriptInterface
    public void appGetShare(String content) {
    }

    /**
     * 返回的个人中心
     */
    @JavascriptInterface
    public void appReturnPersonal() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same guard as appGoBack but without posting a refresh event.
                if (!(mActivity instanceof MainActivity)) {
                    mActivity.finish();
                }
            }
        });
    }


    /**
     * 微信支付
     */
    @JavascriptInterface
    public void appDoWechatPayment(final String order) {
        payWX(order.toString());

    }


    /**
     * 微信支付
     */
    private void payWX(String msg) {
        // The page's JSON must map onto WXPay; if parsing gives null, the user sees a
        // payment-failed toast and nothing is sent.
        WXPay WXPay = FastJsonUtil.getObject(msg, WXPay.class);

        if (WXPay != null) {
            new WeChatPayService(mActivity, WXPay).pay();
        } else {
            ToastUtil.toast("支付失败");
        }
    }


    @JavascriptInterface
    public void appDoAlipayPayment(String order) {

    }


    /**
     * 显示提示信息
     */
    @JavascriptInterface
    public void appShowMessage(String text) {
        ToastUtil.toast(text);
    }


    /**
     * 获取版本名
     */
    @JavascriptInterface
    public String appGetVersionName() {
        return SystemUtil.getAppVersionName();
    }


    /**
     * 获取版本号
     */
    @JavascriptInterface
    public String appGetVersionCode() {
        // Appending an empty string turns the numeric version code into the String that is
        // returned to JavaScript.
        return SystemUtil.getAppVersionNumber() + "";
    }


    /**
     * 打电话
     */
    @JavascriptInterface
    public void appCallPhone(final String phone) {
        // The call starts only after CALL_PHONE is granted; ACTION_CALL dials the tel: URI
        // directly, and a denial shows a toast asking the user to allow dialing.
        PermissionsUtil.requestPermission(mActivity.getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mActivity.startActivity(intent);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.toast("请打开手机拨号权限");
            }
        }, Manifest.permission.CALL_PHONE);
    }


    /**
     * 加密
     */
    @JavascriptInterface
    public String jsAESEncryption(String json) {
        // The page hands in plain text and receives the AESCipher output as a string, with no key
        // supplied from this side.
        String encrypt = AESCipher.encrypt(json);
        return encrypt;
    }


    @JavascriptInterface
    public void appAESEncryption(final String json) {
    }


    /**
     * 调用分享功能
     *
     * @param json 分享数据的json
     */
    @JavascriptInterface
    public void shareApp(String json) {
        // Empty input and JSON that does not parse into ShareBean both stop with the same
        // share-data-error toast.
        if (StringUtil.isEmpty(json)) {
            ToastUtil.toast("分享数据错误");
            return;
        }
        ShareBean shareBean = FastJsonUtil.getObject(json, ShareBean.class);
        if (shareBean == null) {
            ToastUtil.toast("分享数据错误");
            return;
        }
        // The dialog uses the app launcher icon as its image together with the page's title,
        // content and URL; the share result callback does nothing.
        new NewShareDialog.Builder()
                .setContent(shareBean.getContent())
                .setImgDrawable(R.mipmap.ic_launcher)
                .setTitle(shareBean.getTitle())
                .setContent(shareBean.getContent())
                .setUrl(shareBean.getUrl())
                .setContext(mActivity)
                .setShareCallback(true)
                .setOnCallBackListener(new OnCallBackListener() {
                    @Override
                    public void callBack(Object data) {
                    }
                })
                .build().show();
    }


    @JavascriptInterface
    public void appCopyText(String json) {

    }

    /*--------------------------------------------------交易结算-----------------------------------------------*/
    /*--------------------------------------------------交易结算-----------------------------------------------*/
    /*--------------------------------------------------交易结算-----------------------------------------------*/

    /**
     * 跳转至订单交易页
     */
    @JavascriptInterface
    public void lss_checkStatement(String json) {
        // Nothing opens when goodsId is missing or empty; otherwise TradeFormActivity gets it
        // under the key goodId, without the trailing s.
        String goodsId = FastJsonUtil.getString(json, "goodsId");
        if(!StringUtil.isEmpty(goodsId)){
            Bundle bundle = new Bundle();
            bundle.putString("goodId",goodsId);
            mActivity.startActivity(new Intent(mActivity, TradeFormActivity.class).putExtras(bundle));
        }
    }

    /**
     * 支付成功后回调
     */
    public static String jsPaySuccess() {
        // Not exposed to JavaScript; a caller passes this string to the WebView to run the page's
        // jsPaySuccess function after payment completes.
        return "javascript:jsPaySuccess()";

    }

}
