/*
 * Gives the app's activities a common base with a fixed startup sequence. It reads intent extras,
 * loads the logged-in user and derives a role flag, and lets the subclass set its layout, binding
 * ButterKnife views on every setContentView. It then wires the toolbar, status bar, views and
 * logic before registering with EventBus. Events posted on EventBus reach onEventMainThread and go
 * to the subclass's onEventComing until onDestroy unregisters. Shared helpers start activities,
 * show toasts, manage a single loading dialog, hide the keyboard on outside taps and show an
 * update alert. Image-pick results are compressed one by one and the finished paths are passed to
 * initAlbum.
 */
package com.selnedex.Business.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.selnedex.Business.R;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.utils.BarUtil;
import com.selnedex.Business.utils.ContentUriToFileConverter;
import com.selnedex.Business.utils.EmptyUtils;
import com.selnedex.Business.view.BaseDialog;
import com.selnedex.Business.widget.Loading_view;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.app.ZBaseActivity;
import com.zds.base.util.BarUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends ZBaseActivity {
    private EventCenter eventInterface;

    protected LinearLayout ll_back;
    protected Context context;
    protected TextView title;
    protected TextView toolbar_subtitle;
    protected Toolbar mToolbar;
    protected ImageView img_right;
    private boolean isTransparency;
    /**
     * When false, transparencyBar returns at once, leaving the status bar colour, icon style and
     * layout insets untouched; a subclass must clear it before onCreate reaches that step.
     */
    protected boolean isSet = true;

    /**
     * Stays -1 when no user is logged in; initRole sets it to ROLE_WHOLESALERS (1) or ROLE_RETAIL
     * (2), so subclasses can compare it against these two fields.
     */
    protected int ROLE_FLAG = -1;
    protected int ROLE_WHOLESALERS = 1;
    protected int ROLE_RETAIL = 2;
    protected UserInfo userInfo;

    /**
     * Receives every non-null EventCenter delivered through onEventMainThread while the activity
     * is registered, that is between the end of onCreate and onDestroy.
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: extras and userInfo are ready before any subclass hook runs,
        // and initContentView must set the layout before initToolBar and transparencyBar look up
        // views in it.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initBundle(bundle);
        }
        // Read once at creation, so a login or logout that happens later is not reflected here
        // until the activity is recreated.
        userInfo = MyApplication.getInstance().getUserInfo();
        initRole();
        initContentView(savedInstanceState);
        context = this;
        initToolBar();
        if (isTransparencyBar()) {
            transparencyBar();
        }
        initView();
        initLogic();
        // Both initLogic overloads run, the no-argument one first, so a subclass can use either
        // one to restore saved state.
        initLogic(savedInstanceState);
        // Registration comes last, so no event can reach onEventComing before the views and logic
        // are set up.
        EventBus.getDefault().register(this);
        logClassName();
    }

    private void logClassName() {
        // Strips the activity package prefix so the debug log shows only the short class name, for
        // example MainActivity.
        String title = "\n 界面: =================>>>>\t" + getClass().getName().replace("com.selnedex.Business.ui.activity.", "");
        Log.d("vv", title);
    }

    private void initRole() {
        if (userInfo != null) {
            // A user whose getModifyTimeParam() equals the literal FIRM_B2C_SUP is treated as
            // retail; every other logged-in user counts as wholesaler.
            if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                ROLE_FLAG = ROLE_RETAIL;
            } else {
                ROLE_FLAG = ROLE_WHOLESALERS;
            }
        }
    }

    protected void initLogic(Bundle savedInstanceState) {

    }

    /**
     * Returns true here, so transparencyBar runs for every activity unless a subclass overrides
     * this to return false.
     */
    public boolean isTransparencyBar() {
        return true;
    }

    //设置toolbar
    protected void initToolBar() {
        // Layouts without a toolbar or back button are allowed; each lookup is null-checked, and
        // any exception is swallowed so a layout mismatch never stops onCreate.
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                // The layout's own toolbar_title TextView shows the title instead of the action
                // bar's built-in title, which is turned off here.
                Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
                title = findViewById(R.id.toolbar_title);
                img_right = findViewById(R.id.img_right);
                toolbar_subtitle = findViewById(R.id.toolbar_subtitle);
                mToolbar.setNavigationIcon(null);
            }
            ll_back = findViewById(R.id.ll_back);
            if (ll_back != null) {
                // Any layout that contains ll_back gets a back button that simply finishes the
                // activity.
                ll_back.setOnClickListener(v -> finish());
            }
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after every setContentView variant keeps ButterKnife fields pointing at the
        // views of the layout that is current.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);

    }


    /**
     * Only writes to the custom toolbar_title view found by initToolBar; does nothing when the
     * layout has none.
     */
    protected void setTitle(String name) {
        if (title != null) {
            title.setText(name);
        }
    }


    protected void isTransparency(boolean isTransparency) {
        this.isTransparency = isTransparency;
    }

    protected void transparencyBar() {
        if (!isSet) return;
        // The status bar is always white with dark icons; the flag below then decides whether
        // content draws under it or below it.
        BarUtil.setStatusBarColor(this, R.color.white);
        BarUtil.setLightStatusBar(this, true);
        if (isTransparency) {
            // Transparent mode lets content extend under the status bar, and setBar sizes the
            // spacer view to that bar's height.
            setBar();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Otherwise, on API 23 and up, the first child of the content root gets
                // fitsSystemWindows, which pads it below the status bar.
                View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                if (contentView != null) {
                    contentView.setFitsSystemWindows(true);
                }
            }
        }
    }

    public void setBar() {
        try {
            View view = findViewById(R.id.bar);
            // The cast needs the bar view's parent to be a RelativeLayout; a missing view or
            // another parent type throws, and the catch leaves the layout unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight(this);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }


    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, clz);
        // A null bundle starts the activity with no extras.
        if (!(bundle == null)) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

    protected boolean empty(Object object) {
        return EmptyUtils.isEmpty(object);
    }

    protected boolean empty(View view) {
        // EditText is a TextView subclass, so both branches read the displayed text; any other
        // view type counts as not empty.
        if (view instanceof EditText) {
            return empty(((EditText) view).getText().toString());
        } else if (view instanceof TextView) {
            return empty(((TextView) view).getText().toString());
        } else {
            return false;
        }
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public void toastError(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * Holds at most one loading dialog; showLoading replaces it only when the previous one is no
     * longer showing.
     */
    Loading_view dialog;

    public void showLoading() {
        // A second call while a dialog is already visible is ignored, so the first message stays
        // on screen.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Loading_view(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    public void showLoading(String message) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Loading_view(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Safe to call with no dialog created or one already hidden, which is why onDestroy can call
     * it unconditionally.
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the window that
        // is being torn down.
        dismissLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    protected void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, and
        // also when no view has focus, since the window token comes from the focused view.
        int flag = getWindow().getAttributes().softInputMode;
        if (flag != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                im.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 点击空白区域 自动隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked; the event is then always passed on, so taps still
        // reach their target views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons mean a touch on the edge counts as outside. Example: an EditText
            // at (100,200) of size 300x50 spans x 100–400 and y 200–250, so a tap at (50,220)
            // hides the keyboard while (150,220) does not.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    private boolean isAppOnForeground() {
        // Scans running processes for this package at IMPORTANCE_FOREGROUND; a null process list
        // counts as not in the foreground.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the picture-selector request are handled; all other request
        // codes and cancelled results fall through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    final List<String> list = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    // Each result keeps its selection index, so callbacks that finish out of order
                    // still produce a list in the order the images were picked.
                    final String[] results = new String[selectList.size()];
                    final int[] done = {0};
                    for (int i = 0; i < selectList.size(); i++) {
                        final int position = i;
                        // One-element arrays let the anonymous callback below overwrite the path
                        // and counter, which plain locals captured by an inner class cannot allow.
                        final String[] path = {selectList.get(i).getPath()};

                        // A compressed path is preferred over a cropped path, and the original
                        // path is used only when neither applies.
                        if (selectList.get(position).isCompressed()) {
                            path[0] = selectList.get(i).getCompressPath();
                        } else {
                            if (selectList.get(i).isCut()) {
                                path[0] = selectList.get(i).getCutPath();
                            }
                        }

                        Uri uri = Uri.parse(path[0]);

                        // The selector may return a content URI, so it is resolved to a real file
                        // path before Tiny reads it.
                        path[0] = ContentUriToFileConverter.getFileFromContentUri(context, uri).getPath();
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        // Quality 20 of 100 shrinks the file heavily while keeping the sampling
                        // setting; a failed compression leaves path[0] as the uncompressed file.
                        options.quality = 20;
                        options.isKeepSampling = true;
                        Tiny.getInstance().source(path[0]).asFile().withOptions(options).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (isSuccess) {
                                    path[0] = outfile;
                                }

                                // Callbacks may arrive on other threads, so the slot write and
                                // counter increment are done under one lock on results.
                                synchronized (results) {
                                    results[position] = path[0];
                                    done[0]++;
                                    // initAlbum runs exactly once, when the last callback lands.
                                    // Example: with 3 images finishing in order 2,0,1, done goes
                                    // 1,2,3 and only then receives [p0,p1,p2]. An empty selection
                                    // never calls it.
                                    if (done[0] == results.length) {
                                        for (String s : results) {
                                            list.add(s);
                                        }
                                        initAlbum(list);
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Empty by default; subclasses that launch the picture selector override this to receive the
     * compressed file paths.
     */
    protected void initAlbum(List<String> list) {
    }

    /**
     * 新版本通知
     */
    public void showAlert(String title, String context, boolean isForced, OnCallBackListener<Boolean> listener) {
        // The context parameter here is the update text, not the Context field. A forced update
        // hides the cancel button and the dialog cannot be cancelled, so the listener gets true
        // from the sure button or false from cancel before each dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_updated, null);
        TextView tv_title = view.findViewById(R.id.tv_title_new);
        TextView tv_update_content = view.findViewById(R.id.tv_upated_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tv_update_content.setText(context);
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_cancel.setVisibility(isForced ? View.GONE : View.VISIBLE);
        BaseDialog
                .getInstance()
                .setLayoutView(view, this)
                .dissmissDialog()
                .isCancelable(false)
                .setWindow(0.8, 0.5)
                .setOnSureClickListener(tv_sure, new BaseDialog.OnSureClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        listener.callBack(true);
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tv_cancel, new BaseDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        listener.callBack(false);
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Whenever the system font scale is not 1, resources are reset to a default Configuration,
        // so a user scale of 1.3 still renders sp text as at 1.0 in these activities.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
