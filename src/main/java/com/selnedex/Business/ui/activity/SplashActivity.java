/*
 * Splash screen that gates startup on a one-time JurisdictionNewDialog and then routes the user.
 * Its callback sets the isJLDBusinessAgree preference, and later launches skip the dialog. init
 * starts the third-party SDKs, including JPush, and then either relaunches the app's launch intent
 * when MyApplication.flag is -1 or calls toApp. toApp checks the user on a worker thread. A
 * logged-in user is sent to a main activity picked by service type; otherwise the handler opens
 * TypeActivity after sleepTime milliseconds.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceNetMainActivity;
import com.selnedex.Business.serviceprovider.activity.ServiceProductMainActivity;
import com.selnedex.Business.view.JurisdictionNewDialog;
import com.zds.base.log.XLog;
import com.zds.base.util.Preference;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.splash_root)
    RelativeLayout mSplashRoot;
    /**
     * Delay in milliseconds before TypeActivity opens for a user who fails checkUser.
     */
    private final static int sleepTime = 100;
    long start;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // 去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Collection auth is set to false here and only switched to true in initThirdSDKs, which
        // runs after the agreement flag is saved or found.
        JCollectionAuth.setAuth(this, false);


    }
    @Override
    public void initLogic() {
        // Defaults to false, so a fresh install or cleared preferences always shows the dialog.
        boolean notFirst = Preference.getBoolPreferences(this, "isJLDBusinessAgree", false);
        if (!notFirst) {
            new JurisdictionNewDialog.Builder().context(this).callBack(new OnCallBackListener() {
                @Override
                public void callBack(Object returnMsg) {
                    // Saved before init, so the next launch takes the else branch straight to
                    // init.
                    Preference.saveBoolPreferences(SplashActivity.this, "isJLDBusinessAgree", true);
                   init();
                }
            }).build().show();
        } else {
           init();
        }
    }

    private void init(){
        // 初始化未登录前就需要调的初始化方法
        initThirdSDKs();
        // When flag is -1 the app relaunches itself with NEW_TASK and CLEAR_TOP; this branch
        // neither calls toApp nor finishes the splash.
        if(MyApplication.flag == -1){
            XLog.d("app 被意外杀死重启App");
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            toApp();
        }
    }


    @Override
    public void initBundle(Bundle bundle) {

    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even though the message is sent from the worker thread in toApp.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity(TypeActivity.class);
            finish();
        }
    };

    private void toApp() {
        // checkUser and checkSeriveType run off the main thread; in the logged-in case
        // startActivity and finish are also called from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getInstance().checkUser()) {
                    start = System.currentTimeMillis();
                    // For example, 2 opens ServiceNetMainActivity; any value other than 1, 2 or 3
                    // falls through to MainActivity.
                    switch (MyApplication.getInstance().checkSeriveType()) {
                        case 1:
                            startActivity(ServiceMainActivity.class);
                            break;
                        case 2:
                            startActivity(ServiceNetMainActivity.class);
                            break;
                        case 3:
                            startActivity(ServiceProductMainActivity.class);
                            break;
                        default:
                            startActivity(MainActivity.class);
                            break;
                    }
                    finish();
                } else {
                    // Defers to the handler, which opens TypeActivity and finishes this activity
                    // after 100 ms.
                    handler.sendEmptyMessageDelayed(0, sleepTime);
                }
            }
        }).start();
    }
    private void initThirdSDKs() {
        // Application-level SDKs start before JPush, and collection auth is granted last.
        MyApplication.getInstance().initThirdSDKs();
        // 初始化JPush
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);

    }



    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
