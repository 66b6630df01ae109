/*
 * Checks for and downloads an app update once storage read and write permissions are held.
 * initView either starts the check at once or requests both permissions under request code 111.
 * onRequestPermissionsResult resumes the check when the first result is granted, or asks again
 * while the system still allows a rationale. The status bar helper created during content setup is
 * released on destroy, after the shared dialog is dismissed.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.utils.PermissionsMUtil;
import com.selnedex.Business.utils.VersionUpDatedDownLoadUtil;
import com.selnedex.Business.view.BaseDialog;

public class UpdatedAppActivity extends BaseActivity {

    private ImmersionBar immersionBar;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The theme has to be set before setContentView, because a layout that is already inflated
        // does not pick up a later theme.
        setTheme(R.style.Alphaactivty);
        setContentView(R.layout.activity_updated_app);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public boolean isTransparencyBar() {
        return false;
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initView() {
        if (PermissionsMUtil.checkPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkUpdated();
        } else {
            PermissionsMUtil.requestPermissions(this, 111, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initLogic() {


    }

    private void checkUpdated() {
        // Hands this activity and its package name to the shared download helper, which carries
        // out the version check and download.
        VersionUpDatedDownLoadUtil.getInstance().initDownLoad(this, 0, getPackageName(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // Only the first result is examined, which is the read permission in the order
            // requested. If the user denied with "don't ask again", the rationale check returns
            // false, so nothing runs and no update check happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意
                checkUpdated();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsMUtil.requestPermissions(this, 111, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the app-wide dialog instance before the activity is torn down.
        BaseDialog.getInstance().dissmissDialog();
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }
}
