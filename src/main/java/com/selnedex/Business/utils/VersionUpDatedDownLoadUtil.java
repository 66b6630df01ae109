/*
 * Checks the server for a newer app version and, when one is offered, shows an update prompt. It
 * then downloads the APK with a progress dialog and hands the file to the system package
 * installer. The flow starts with getInstance().initUtil(context), which initialises
 * FileDownloader. It continues with initDownLoad, which deletes any leftover APK and asks the
 * server for version data. If an update is offered, isMandatoryUpdateDialog shows the prompt; on
 * confirmation, showDialog builds the progress views and starts downLoadFiler. The singleton holds
 * the current Activity, the progress views and the dialog. The download callbacks rely on
 * showDialog having bound those views first. When the flow ends without installing (no update, a
 * request or download failure, or cancel), an UpdatedAppActivity host is finished.
 */
package com.selnedex.Business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selnedex.Business.R;
import com.selnedex.Business.base.ActivityStackManager;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.ui.activity.UpdatedAppActivity;
import com.selnedex.Business.uploadVo.VersionDTO;
import com.selnedex.Business.view.BaseDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zds.base.SelfAppContext;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.text.DecimalFormat;

public class VersionUpDatedDownLoadUtil {

    public static VersionUpDatedDownLoadUtil util;
    private Activity mActivity;
    ProgressBar bar;
    TextView mTvTitle;
    TextView mTvProgress;
    TextView mTvSpeed;
    private Dialog dialog;
    TextView mTvTitleNew;
    TextView mTvContent;
    TextView mTvCancel;
    TextView mTvSure;
    private boolean isLoading;
    private String updatedContent;

    /**
     * Double-checked locking creates one shared instance. Later calls return that same object,
     * together with its Activity and views from the last run.
     */
    public static VersionUpDatedDownLoadUtil getInstance() {
        if (util == null) {
            synchronized (VersionUpDatedDownLoadUtil.class) {
                if (util == null) {
                    util = new VersionUpDatedDownLoadUtil();
                }
            }
        }
        return util;
    }

    public VersionUpDatedDownLoadUtil initUtil(Context context) {
        // FileDownloader must be initialised before downLoadFiler creates a task. This returns the
        // static instance, not this.
        FileDownloader.init(context);
        return util;
    }

    /**
     * isLoading marks a check the user started by hand, and only then is "no new version" shown as
     * a toast.
     */
    public void initDownLoad(Activity activity, int versionCode, String packageName, boolean isLoading) {
        this.isLoading = isLoading;
        this.mActivity = activity;
        // The APK always goes to the same fixed path in the app's external Pictures directory, so
        // each run overwrites the previous download.
        String llsApkFilePath = SelfAppContext.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "tmpdir1" + File.separator + ".apk";
        deleteFile(llsApkFilePath, versionCode, packageName);
    }

    private void deleteFile(String llsApkFilePath, int versionCode, String packageName) {
        File file = new File(llsApkFilePath);
        if (file.exists()) {
            // Any earlier download is removed before the version request, so the file at this path
            // is always a fresh download.
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
        getUpdatedData(versionCode, llsApkFilePath, packageName);
    }

    private void getUpdatedData(int versionCode, String llsApkFilePath, String packageName) {
        VersionDTO versionDTO = new VersionDTO();
        // Both request fields are set to the code "2", and the current versionName is sent so that
        // the server can decide whether an update is due.
        versionDTO.setAppBusType("2");
        versionDTO.setAppType("2");
        versionDTO.setVersionNo(CretinAutoUpdateUtils.getPackInfo(mActivity).versionName);
        ApiClient.requestJsonNetHandle(mActivity, AppConfig.getAppVersion, "", versionDTO, new ResultListener() {
            @Override
            public void onSuccess(String resultObject, String resultDesc) {
                // An empty response is treated as "no update".
                if (StringUtil.isEmpty(resultObject)) {
                    if (mActivity instanceof UpdatedAppActivity) {
                        mActivity.finish();
                    }
                    return;
                }
                String isForced = FastJsonUtil.getString(resultObject, "isForced");
                String need2Update = FastJsonUtil.getString(resultObject, "need2Update");
                // Either flag set to "1" opens the update prompt. isForced then decides whether
                // the prompt can be cancelled.
                if ("1".equals(isForced)|| "1".equals(need2Update)) {
                    isMandatoryUpdateDialog(resultObject, llsApkFilePath, packageName);
                } else {
                    if (isLoading) {
                        ToastUtil.toast("暂无新版本");
                    }
                    if (mActivity instanceof UpdatedAppActivity) {
                        mActivity.finish();
                    }
                }
            }

            @Override
            public void onFailure(String resultDesc) {

                if (mActivity instanceof UpdatedAppActivity) {
                    mActivity.finish();
                }
            }
        });
    }

    public void downLoadFiler(String url, String path, String packageName) {
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        mTvTitle.setText("正在下载...");

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        mTvTitle.setText("正在下载...");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The fraction is so-far bytes divided by total bytes. For example,
                        // 5,242,880 of 20,971,520 gives 0.25, which is shown as "25.0%" with the
                        // bar at 25.
                        float percent = (float) task.getSmallFileSoFarBytes() / (float) task.getLargeFileTotalBytes();

                        float speed = task.getSpeed();

                        DecimalFormat nf = new DecimalFormat("##0.0");

                        mTvTitle.setText("正在下载...");
                        mTvProgress.setText("下载中……" + nf.format(percent * 100) + "%");
                        mTvSpeed.setText(formatSpeed(speed));
                        bar.setProgress((int) (percent * 100));

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {


                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Reads the target path of the finished download to build the install
                        // request.
                        String targetFilePath = task.getTargetFilePath();
                        long largeFileTotalBytes = task.getLargeFileTotalBytes();
                        int smallFileSoFarBytes = task.getSmallFileSoFarBytes();
                        File fileNew = new File(targetFilePath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                            uri = FileProvider.getUriForFile(mActivity, packageName + ".fileprovider", fileNew);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(fileNew), "application/vnd.android.package-archive");
                        }

                        mActivity.startActivity(intent);
                        // This closes the progress dialog after the installer has been launched.
                        dialog.dismiss();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The download error is shown to the user, and the flow then ends the same
                        // way as a failed version check.
                        ToastUtil.toast(e.getMessage());

                        if (mActivity instanceof UpdatedAppActivity) {
                            mActivity.finish();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        baseDownloadTask.start();
    }

    private void showDialog(String url, String path, String packageName) {

        View inflate = View.inflate(mActivity, R.layout.dialog_progressbar, null);
        // The dialog and views are assigned here, before the download starts. Otherwise the
        // listener callbacks in downLoadFiler would touch null fields.
        dialog = new Dialog(mActivity, R.style.SimpleDialogLight);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar = inflate.findViewById(R.id.pb_bar);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvProgress = inflate.findViewById(R.id.tv_progress);
        mTvSpeed = inflate.findViewById(R.id.tv_speed);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 70% of the screen width, and it cannot be dismissed by back or an outside
        // touch while downloading.
        layoutParams.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(layoutParams);
        dialog.setCancelable(false);

        dialog.show();

        downLoadFiler(url, path, packageName);
    }

    private String formatSpeed(float downloadSpeed) {
        DecimalFormat df = new DecimalFormat("##0.0");
        // The thresholds treat the input as KB/s: below 1024 it is shown as is, and 1536 becomes
        // "1.5M/s". Each further step divides by another factor of 1024.
        if (downloadSpeed < 1024) {
            return df.format(downloadSpeed) + "KB/s";
        } else if (downloadSpeed >= 1024 && downloadSpeed < 1048576) {
            return df.format((downloadSpeed / 1024)) + "M/s";
        } else if (downloadSpeed >= 1048576 && downloadSpeed < 1073741824) {
            return df.format((downloadSpeed / 1048576)) + "G/s";
        } else {
            return df.format((downloadSpeed / 1073741824)) + "T/s";
        }
    }

    /**
     * 存在新版本---弹窗提示
     */
    private void isMandatoryUpdateDialog(String resultDesc, String llsApkFilePath, String packageName) {
        // resultDesc here holds the JSON result object from getUpdatedData, not the description
        // string.
        String need2Update = FastJsonUtil.getString(resultDesc, "need2Update");
        String isForced = FastJsonUtil.getString(resultDesc, "isForced");
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_updated, null);
        mTvTitleNew = inflate.findViewById(R.id.tv_title_new);
        mTvContent = inflate.findViewById(R.id.tv_upated_content);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvSure = inflate.findViewById(R.id.tv_sure);

        mTvTitleNew.setText("版本更新");
        mTvContent.setText("发现新版本,是否更新?");
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A forced update hides the cancel button, so the only way out is to accept the update.
        if (isForced.equals("1")) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
        }
        BaseDialog.getInstance().setLayoutView(inflate, mActivity)
                .dissmissDialog()
                .isCancelable(false)
                .setWindow(0.8, 0.5)
                .setOnSureClickListener(mTvSure, new BaseDialog.OnSureClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The download URL is read from the "uri" field of the same result object.
                        String uri = FastJsonUtil.getString(resultDesc, "uri");
                        showDialog(uri, llsApkFilePath, packageName);
                        dialog.dismiss();
                    }
                }).setOnCancelClickListener(mTvCancel, new BaseDialog.OnCancelClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                if (mActivity instanceof UpdatedAppActivity) {
                    mActivity.finish();
                }
                // Declining a forced update closes every activity in the stack. Declining an
                // optional update only closes the prompt.
                if ("1".equals(isForced)) {
                    dialog.dismiss();
                    ActivityStackManager.getInstance().killAllActivity();
                } else {
                    dialog.dismiss();
                }

            }
        })
                .show();
    }
}
