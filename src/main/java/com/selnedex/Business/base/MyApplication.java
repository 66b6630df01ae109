package com.selnedex.Business.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.ui.activity.LoginActivity;
import com.zds.base.SelfAppContext;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;

/**
 * The app's process: keeps the signed-in user (in the preferences, beside Storage's keys) and the
 * stack of open activities.
 */
public class MyApplication extends Application {
    /** -1 marks a start that did not come through onCreate; SplashActivity then restarts the launcher. */
    public static int flag = -1;
    private static MyApplication instance;
    private UserInfo userInfo;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        flag = 0;
        SelfAppContext.appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().remove(activity);
                BasePopWindow.release(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Starts the SDKs that may run only after the user's consent. */
    public void initThirdSDKs() {
        FileDownloader.setupOnApplicationOnCreate(this);
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = Preference.getStringPreferences(this, "userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                userInfo = FastJsonUtil.getObject(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo info) {
        userInfo = info;
        Preference.saveStringPreferences(this, "userInfo", FastJsonUtil.toJSONString(info));
        Storage.saveToken(info.getToken());
    }

    public void cleanUserInfo() {
        userInfo = null;
        Storage.ClearUserInfo();
    }

    /** Whether a user is signed in. */
    public boolean checkUser() {
        return getUserInfo() != null && !TextUtils.isEmpty(Storage.getToken());
    }

    /** The signed-in service provider's type (1, 2 or 3); 0 for other roles or nobody. */
    public int checkSeriveType() {
        return checkUser() ? getUserInfo().getServiceType() : 0;
    }

    /** Opens the login screen when nobody is signed in. */
    public void checkUserToLogin(Activity activity) {
        if (!checkUser()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
