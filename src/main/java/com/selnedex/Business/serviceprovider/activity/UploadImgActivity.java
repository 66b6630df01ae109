/*
 * Lets the user build a list of images, upload them and return the resulting addresses to the
 * caller. imglist backs a three-column grid; each entry is a local file path or an http address,
 * and a trailing empty string is the add slot. Picking goes through a permission check, the
 * picker, path resolution in onActivityResult and batch compression, and the outputs are then
 * appended. Saving walks imglist in order, uploads local files one at a time, joins every address
 * into upImgUrl and then finishes with that string.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FileInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceImgAdapter;
import com.selnedex.Business.utils.ContentUriToFileConverter;
import com.selnedex.Business.utils.SelectFileUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传凭证图片
 */
public class UploadImgActivity extends BaseActivity {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  private ServiceImgAdapter mServiceImgAdapter;

  /**
   * The adapter is given this same list instance, so edits here show after notifyDataSetChanged.
   */
  List<String> imglist = new ArrayList<>();
  List<String> compresslist = new ArrayList<>();
  private int MAX_SIZE = 6;//最多图片数量
  /**
   * Comma-joined addresses. It starts as the value from the bundle and is rebuilt from scratch on
   * save, with each entry followed by a comma.
   */
  private String upImgUrl = "";

  @Override
  public void initBundle(Bundle bundle) {
    upImgUrl = bundle.getString("imgUrl");
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_upload_img);
  }

  @Override
  public void initView() {
    setTitle("上传凭证");
    // For "a,b" this gives ["a","b",""]. For an empty string, split returns one empty element, so
    // the list is just [""], which already serves as the add slot.
    String[] split = upImgUrl.split(",");
    for (int i = 0; i < split.length; i++) {
      imglist.add(split[i]);
    }
    if(!upImgUrl.isEmpty()){
      imglist.add("");
    }
    initGoods();
  }

  @Override
  public void initLogic() {

  }

  @OnClick({R.id.tvSave})
  public void onViewClicked(View v) {
    if (v.getId() == R.id.tvSave) {
      // Cleared so the upload pass rebuilds it from index 0 instead of appending to the value
      // passed in.
      upImgUrl = "";
      requestUploadFile(0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
          if (selectList != null && !selectList.isEmpty()) {
            compresslist.clear();
            for (int i = 0; i < selectList.size(); i++) {
              // Path preference is the compressed path, then the cropped path, then the original.
              // The chosen path is parsed as a URI and turned into a file path before compression.
              String[] filePath = new String[1];
              filePath[0] = selectList.get(i).getPath();
              if (selectList.get(i).isCompressed()) {
                filePath[0] = selectList.get(i).getCompressPath();
              } else if (selectList.get(i).isCut()) {
                filePath[0] = selectList.get(i).getCutPath();
              }
              Uri uri = Uri.parse(filePath[0]);
              File filefromUri = ContentUriToFileConverter.getFileFromContentUri(context, uri);
              compresslist.add(filefromUri.getPath());
            }
            compressFile();
          }
          break;
      }
    }
  }

  /**
   * Handles one index and moves to the next only from the success callback or the already-remote
   * branch, so uploads run one after another. The empty add slot ends the pass. Example: [an http
   * address, "/a.jpg", ""] appends the address, uploads /a.jpg, appends its returned uri, then
   * finishes.
   */
  private void requestUploadFile(final int pos) {
    if (!imglist.get(pos).isEmpty() && !imglist.get(pos).startsWith("http")) {
      File file = new File(imglist.get(pos));
      ApiClient.requestNetHandleFile(context, AppConfig.requestUploadFile, "上传中...", file, new ResultListener() {
        @Override
        public void onSuccess(final String json, String msg) {
          // An empty or unparsable response appends nothing for this file, but the pass still
          // moves on.
          if (!empty(json)) {
            FileInfo fileInfo = FastJsonUtil.getObject(json, FileInfo.class);
            if (!empty(fileInfo)) {
              upImgUrl += fileInfo.getUri() + ",";
            }
          }
          if (pos + 1 < imglist.size()) {
            requestUploadFile(pos + 1);
          }
        }

        // Nothing continues from here, so a failed upload stops the pass without finishing the
        // activity.
        @Override
        public void onFailure(String msg) {
        }
      });
    } else {
      if (imglist.get(pos).isEmpty()) {
        Intent intent = new Intent();
        intent.putExtra("imgurl", upImgUrl);
        // Result code 10001 and the extra "imgurl" carry the joined string, trailing comma
        // included.
        setResult(10001,intent);
        finish();
      } else {
        upImgUrl += imglist.get(pos) + ",";
        requestUploadFile(pos + 1);
      }
    }
  }

  private void compressFile() {
    String[] file = new String[compresslist.size()];
    for (int i = 0; i < compresslist.size(); i++) {
      file[i] = compresslist.get(i);
    }
    // List.remove(Object) drops the first empty entry. This takes the add slot out so new images
    // land before it.
    imglist.remove("");
    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    Tiny.getInstance().source(file).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
      @Override
      public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        if (isSuccess) {
          for (String imgurl : outfile) {
            imglist.add(imgurl);
          }
        } else {
          toast("压缩失败");
        }
        // Re-added whether compression succeeded or not, so after a pick the add slot is last
        // again.
        imglist.add("");
        mServiceImgAdapter.notifyDataSetChanged();
      }
    });
  }

  private void initGoods() {
    if (mServiceImgAdapter == null) {
      mServiceImgAdapter = new ServiceImgAdapter(imglist);
      mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
      mRecyclerView.setAdapter(mServiceImgAdapter);
      mServiceImgAdapter.notifyDataSetChanged();
      mServiceImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Only the empty add slot opens the picker; taps on real images do nothing here.
          if (imglist.get(position).isEmpty()) {
            checkPermission(1);
          }
        }
      });
      mServiceImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          if (view.getId() == R.id.iv_img_del) {
            imglist.remove(position);
            mServiceImgAdapter.notifyDataSetChanged();
          }
        }
      });
    } else {
      mServiceImgAdapter.setNewData(imglist);
    }
  }

  private void checkPermission(final int position) {
    String[] permissions = new String[]{
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionUtils.requestPermissions(context, 310, permissions, new PermissionUtils.OnPermissionListener() {
      @Override
      public void onPermissionGranted() {
        // The only caller here passes 1, so the multi-select branch runs. Its count is MAX_SIZE
        // minus the list size, add slot included: two images plus the slot give 6 - 3 = 3.
        if (position == 0) {
          try {
            SelectFileUtil.selectGalleryImageOne((Activity) context, true);
          } catch (Exception e) {
            toastError(e.toString());
          }
        } else {
          try {
            SelectFileUtil.selectGalleryImageMore((Activity) context, MAX_SIZE - imglist.size(), true);
          } catch (Exception e) {
            toastError(e.toString());
          }
        }
      }

      @Override
      public void onPermissionDenied() {
        PermissionUtils.showTipsDialog(context);
      }
    });
  }

  @Override
  protected void onEventComing(EventCenter eventCenter) {

  }
}
