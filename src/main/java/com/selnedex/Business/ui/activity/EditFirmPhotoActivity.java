/*
 * Lets a firm review and change its qualification photos and then submit the changed set.
 * initLogic fetches the current AuthingQcInfo from the server, and initAuthingUI copies its
 * qualification list into authingInfoList, which backs the RecyclerView adapter. Adding a photo
 * runs addClick, the permission dialog, the runtime permission request and the picker, then
 * initAlbum and requestUploadFile, which uploads local files and writes the combined addresses
 * back to the chosen item. Deleting removes one entry from the item's comma-separated qcPic.
 * Submit replaces the fetched object's list with the edited one, posts it as JSON, and on success
 * broadcasts EDIT_FIRM_AUTHED_SUCCESS and closes.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.FirmQcInfoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.AuthingQcInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FirmQcInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UploadImageListUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 变更认证资质
 */
public class EditFirmPhotoActivity extends BaseActivity {

    /**
     * Server copy of the qualification data. It stays null until the fetch succeeds, and submit
     * refuses to send while it is empty.
     */
    private AuthingQcInfo authingQcInfo;
    /**
     * Editable list shown by the adapter. The same instance is handed to the adapter, so changes
     * made here appear after a notify call.
     */
    private List<FirmQcInfo> authingInfoList;
    private FirmQcInfoAdapter authingInfoAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_firm_photo);
    }

    @Override
    public void initView() {
        setTitle("变更企业资质");

        initAdapter();
    }

    @Override
    public void initLogic() {
        getFirmAuthingQcInfoList();
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * Index of the item whose add button was pressed last. addClick sets it before the picker
     * opens, and initAlbum uses it to choose the target item.
     */
    private int selPos = -1;

    private void initAdapter() {
        authingInfoList = new ArrayList<>();
        authingInfoAdapter = new FirmQcInfoAdapter(authingInfoList);
        authingInfoAdapter.setFlag(1);
        authingInfoAdapter.setItemAddClick(new FirmQcInfoAdapter.OnPhotoItemAddClick() {

            @Override
            public void addClick(int pos,int i) {
                selPos = pos;
                showPermissionDialog();
            }
            @Override
            public void deleteClick(int pos, int i) {
                // qcPic is treated as a comma-separated list: entry i is removed and the rest are
                // rejoined. For example, qcPic "A,B,C" with i 1 passes A and C to arrayToString.
                // Any exception, such as a null qcPic or an out-of-range i, is caught and leaves
                // the item unchanged.
                try{
                    String url = authingInfoList.get(pos).getQcPic();
                    String[] urlStr = url.split(",");
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, urlStr);
                    list.remove(i);
                    authingInfoList.get(pos).setQcPic(StringUtil.arrayToString(list));
                }catch (Exception e){

                }

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(authingInfoAdapter);
    }


    /**
     * 提示框:说明使用当前权限
     */
    private void showPermissionDialog() {
        // Explains why camera and storage access is needed. Only the confirm button goes on to
        // checkPermission; cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name) + "需要申请存储及相机权限");
        builder.setMessage(getString(R.string.permission_firm_cer));
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkPermission();
            }
        });
        builder.show();
    }

    /**
     * 提交
     *
     * @param view
     */
    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit://提交
                // With no fetched data there is nothing to submit into, so the screen closes and
                // the user must reopen it.
                if (empty(authingQcInfo)) {
                    toast("当前资质为空，请重新进入");
                    finish();
                } else {
                    requestSubFirmQcInfo();
                }
                break;
        }
    }

    /**
     * 变更企业资质
     **/
    private void requestSubFirmQcInfo() {
        // The edited items are copied into the fetched object's own list, so the rest of the
        // object is sent as fetched. If that list is null, qcList is sent as it came from the
        // server.
        if (authingQcInfo.getQcList() != null) {
            authingQcInfo.getQcList().clear();
            authingQcInfo.getQcList().addAll(authingInfoList);
        }
        ApiClient.requestJsonNetHandle(context, AppConfig.requestSubFirmQcInfo, "加载中...", authingQcInfo, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Success needs both an empty JSON object as the result and a message containing
                // 成功; otherwise nothing is done here.
                if ("{}".equals(result) && msg.contains("成功")) {
                    // Posted before finish so that subscribers on the default EventBus learn of
                    // the change.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.EDIT_FIRM_AUTHED_SUCCESS));
                    toast("保存成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取企业认证资质信息
     */
    private void getFirmAuthingQcInfoList() {
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmAuthingQcInfoList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // An empty result, or a null parse result, leaves authingQcInfo null, which later
                // makes submit close the screen.
                if (!empty(result)) {
                    AuthingQcInfo qcInfo = FastJsonUtil.getObject(result, AuthingQcInfo.class);
                    if (qcInfo != null) {
                        authingQcInfo = qcInfo;
                        initAuthingUI();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * 初始化企业资质信息
     */
    private void initAuthingUI() {
        //认证资质
        List<FirmQcInfo> authingList = authingQcInfo.getQcList();
        // Fetched items are appended rather than replacing the list. The adapter is notified even
        // when nothing was added.
        if (authingList != null && authingList.size() > 0) {
            authingInfoList.addAll(authingList);
        }
        authingInfoAdapter.notifyDataSetChanged();
    }


    /**
     * 动态申请
     */
    private void checkPermission() {
        // Request code 310 identifies this request. The picker opens from onPermissionGranted,
        // while onPermissionDenied shows PermissionUtils' tips dialog.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(context, 310, perms, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // An exception while starting the picker is shown as an error toast. The chosen
                // file path comes back later through initAlbum.
                try {
                    //选择相册或拍照图片
                    SelectFileUtil.selectGalleryImageOne((Activity) context, true);
                } catch (Exception e) {
                    toastError(e.toString());
                }
            }

            @Override
            public void onPermissionDenied() {
                PermissionUtils.showTipsDialog(context);
            }
        });
    }


    /**
     * Joined string of the paths last picked, kept after initAlbum builds the upload input.
     */
    private String path;

    /**
     * 相册返回图片路径(单张)
     *
     * @param list
     */
    @Override
    protected void initAlbum(List<String> list) {
        // The picked paths are joined and appended to the item's existing qcPic. For example,
        // qcPic "R" (a remote entry) and path "L" give "R,L". A null qcPic gives ",L", and
        // requestUploadFile discards its empty first piece.
        path = StringUtil.arrayToString(list);

        String qcPic = authingInfoList.get(selPos).getQcPic();
        requestUploadFile((qcPic == null ? "" : qcPic) + "," + path, selPos);
    }

    /**
     * 图片上传:已是网络地址的保留,本地图片上传后追加
     */
    private void requestUploadFile(final String url, final int position) {
        // Entries containing "http" are treated as already uploaded and kept in order; other
        // non-empty entries are local files to upload. Continuing the example, R goes to upList
        // and L goes to localList.
        List<String> back = new ArrayList<>();
        final List<String> upList = new ArrayList<>();
        List<String> localList = new ArrayList<>();
        Collections.addAll(back, url.split(","));
        for (String str : back) {
            if (str.contains("http")) {
                upList.add(str);
            } else if (!str.isEmpty()) {
                localList.add(str);
            }
        }
        new UploadImageListUtil(this, localList, new OnCallBackListener<Object>() {
            @Override
            public void callBack(Object o) {
                // The callback's object is taken as the uploaded results for localList and
                // appended after the kept entries. If L uploads as U, the item's qcPic becomes
                // R,U, and only that row is redrawn.
                List<String> list = (List<String>) o;
                upList.addAll(list);
                String url = StringUtil.arrayToString(upList);
                authingInfoList.get(position).setQcPic(url);
                authingInfoAdapter.notifyItemChanged(position);
            }
        }).startUpload(0);
    }

}
