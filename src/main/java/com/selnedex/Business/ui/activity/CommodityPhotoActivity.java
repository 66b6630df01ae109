/*
 * Lets a merchant view, add, remove and resubmit up to five images of one product, along with the
 * images' review state. initLogic loads the current images from the server into imgList. That
 * single list is shared by the grid adapter, the gallery-picker callback and the submit path. On
 * submit, local file paths are uploaded first through UploadImageListUtil, and the returned
 * addresses are merged with the remote ones. requestEdit then maps the list onto five DTO slots
 * and posts it; a successful edit broadcasts GOODS_EDIT_PHOTO_SUCCESS on EventBus and closes the
 * screen.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.AddPhotoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsDetailInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.photo.ImagePagerActivity;
import com.selnedex.Business.uploadVo.GoodsEditDTO;
import com.selnedex.Business.utils.AppUtils;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.UploadImageListUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑商品图片-
 */
public class CommodityPhotoActivity extends BaseActivity {
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llState)
    LinearLayout llState;

    @BindView(R.id.mRecyclerViewPhoto)
    RecyclerView mRecyclerViewPhoto;

    /**
     * Both start as empty strings and keep that value when no bundle arrives; of the two, only
     * goodsId is sent to the server by the code here.
     */
    private String goodsCode = "";
    private String goodsId = "";
    /**
     * Holds remote URLs from the server mixed with local paths picked from the gallery. It is the
     * same instance the adapter renders, so each change is followed by notifyDataSetChanged.
     */
    private List<String> imgList;
    private GoodsDetailInfo goodsDetailInfo;
    /**
     * Created in initView; the load callback fills its goodsId and requestEdit fills the five
     * image slots before posting it.
     */
    private GoodsEditDTO dto;
    private AddPhotoAdapter photoAdapter;
    /**
     * Caps both the grid and the picker: the adapter receives it, and the picker is asked for only
     * the slots still free.
     */
    private int MAX_SIZE = 5;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            goodsCode = bundle.getString("goodsCode");
            goodsId = bundle.getString("goodsId");
        }
    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_photo);
    }

    /**
     * The adapter, its list and the DTO are created here, because the load callback started in
     * initLogic writes into all three.
     */
    @Override
    public void initView() {
        setTitle("商品编辑");
        dto = new GoodsEditDTO();
        initAddPhotoAdapter();
    }

    @Override
    public void initLogic() {
        getGoodsImages();
    }


    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                requestUploadFile();
                break;
        }
    }


    private void initAddPhotoAdapter() {
        imgList = new ArrayList<>();
        photoAdapter = new AddPhotoAdapter(context, imgList, MAX_SIZE);
        photoAdapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int object) {
                // The tapped position is passed as the first image along with the whole list, so
                // the pager opens on that image and can swipe through the rest.
                String first = imgList.get(object).toString();
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgList.toArray(new String[]{}));
                intent.putExtra("image_first", first);
                intent.putExtra("image_index", object);
                intent.putExtra("image_type", 2);
                startActivity(intent);
            }

            @Override
            public void OnItemAdd(int object) {
                // Adding is gated behind an explanation dialog; permissions are requested only
                // after its button is pressed.
                AppUtils.showPermissionDialog(CommodityPhotoActivity.this,
                        getString(R.string.permission_goods_pic),
                        "存储及相机权限",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkPermission();
                            }
                        });
            }

            @Override
            public void OnItemDel(int object) {
                // Removes the entry by position from the local list only; the server keeps the
                // image until the next submit sends the shortened list.
                imgList.remove(object);
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Four columns per row. Nested scrolling is off so the grid moves with the enclosing
        // scroll instead of scrolling on its own.
        mRecyclerViewPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        mRecyclerViewPhoto.setHasFixedSize(true);
        mRecyclerViewPhoto.setNestedScrollingEnabled(false);
        mRecyclerViewPhoto.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
    }


    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(context, 310, perms,
                new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //申请的所有权限全部允许
                        try {
                            // The picker limit is the number of free slots: with 3 images shown
                            // and MAX_SIZE 5, the user may choose at most 2 more.
                            int MAX = MAX_SIZE - imgList.size();
                            SelectFileUtil.selectGalleryImageMore((Activity) context, MAX, true);
                        } catch (Exception e) {
                            toastError(e.toString());
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        //权限拒绝----弹出提示框
                        PermissionUtils.showTipsDialog(context);
                    }
                });
    }

    /**
     * Receives the paths chosen in the gallery picker and appends them after the existing images.
     */
    @Override
    protected void initAlbum(List<String> list) {
        imgList.addAll(list);
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * 获取商品图片审核状态
     */
    private void getGoodsImages() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsImages, "加载中...", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String code) {
                        if (!empty(result)) {
                            // Parsed only when the body is non-empty. A null parse result leaves
                            // the grid empty and the state row as laid out.
                            goodsDetailInfo = FastJsonUtil.getObject(result, GoodsDetailInfo.class);
                            if (goodsDetailInfo != null) {
                                initGoodDetails();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        toastError(result);
                        // Submit becomes unclickable when loading fails, so no edit is sent with a
                        // dto that lacks the server's goodsId.
                        tvSubmit.setClickable(false);
                    }
                });
    }

    /**
     * 商品详情数据处理
     */
    private void initGoodDetails() {
        // Slots are read in order 1 to 5 and empty ones are skipped, so gaps close up: images in
        // slots 1 and 3 become list positions 0 and 1.
        if (!empty(goodsDetailInfo.getGoodsImg1())) {
            imgList.add(goodsDetailInfo.getGoodsImg1());
        }
        if (!empty(goodsDetailInfo.getGoodsImg2())) {
            imgList.add(goodsDetailInfo.getGoodsImg2());
        }
        if (!empty(goodsDetailInfo.getGoodsImg3())) {
            imgList.add(goodsDetailInfo.getGoodsImg3());
        }
        if (!empty(goodsDetailInfo.getGoodsImg4())) {
            imgList.add(goodsDetailInfo.getGoodsImg4());
        }
        if (!empty(goodsDetailInfo.getGoodsImg5())) {
            imgList.add(goodsDetailInfo.getGoodsImg5());
        }

        // The dto's goodsId comes from the server response, not from the bundle.
        if (!empty(goodsDetailInfo.getGoodsId())) {
            dto.setGoodsId(goodsDetailInfo.getGoodsId());
        }

        if (!empty(goodsDetailInfo.getGoodsImgState())) {
            String state = goodsDetailInfo.getGoodsImgState();
            llState.setVisibility(View.VISIBLE);
            // State "0" greys out submit, relabels it and makes it unclickable, so an image set
            // under review cannot be resubmitted. States "1", "2" and "3" only change the status
            // text, and any other value leaves the text as laid out.
            if (state.equals("0")) {
                tvState.setText("审核状态：待审核");
                tvSubmit.setText("待审核");
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.shap_gray_5));
                tvSubmit.setClickable(false);
            } else if (state.equals("1")) {
                tvState.setText("审核状态：审核通过");
            } else if (state.equals("2")) {
                tvState.setText("审核状态：审核不通过");
            } else if (state.equals("3")) {
                tvState.setText("审核状态：未提交");
            }
        } else {
            llState.setVisibility(View.GONE);
        }
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * 上传图片数据处理
     */
    private void requestUploadFile() {
        //存放网络BaseUrl图片
        final List<String> baseUrl = new ArrayList<>();
        //存放本地图片
        List<String> photoList = new ArrayList<>();

        // Entries containing "http" count as already uploaded. Everything else is a local path,
        // and empty local entries are dropped.
        for (String str : imgList) {
            if (str.contains("http")) {
                //网址地址
                baseUrl.add(str);
            } else {
                //本地地址
                if (!str.isEmpty()) {
                    photoList.add(str);
                }
            }
        }
        // With nothing local to upload, the edit is sent at once with the current list.
        if (photoList.size() == 0) {
            requestEdit();
            return;
        }

        UploadImageListUtil listUtil = new UploadImageListUtil(this, photoList, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                // The callback delivers the uploaded images' addresses. Remote ones stay first and
                // new ones are appended, so a list of local, remote becomes remote, uploaded-local
                // before it is sent.
                List<String> imgList = (List<String>) object;
                baseUrl.addAll(imgList);
                CommodityPhotoActivity.this.imgList.clear();
                CommodityPhotoActivity.this.imgList.addAll(baseUrl);
                requestEdit();
            }
        });
        // Upload starts at index 0 of photoList. requestEdit runs only from the callback, after
        // the upload reports back.
        listUtil.startUpload(0);
    }

    /**
     * 商品编辑
     */
    private void requestEdit() {
        // Position n of imgList becomes slot n+1, and slots past the list's end are set to null so
        // removed images are cleared. For example, three images fill slots 1 to 3 and null out
        // slots 4 and 5.
        if (imgList.size() > 0) {
            dto.setGoodsImg1(imgList.get(0));
        } else {
            dto.setGoodsImg1(null);
        }
        if (imgList.size() > 1) {
            dto.setGoodsImg2(imgList.get(1));
        } else {
            dto.setGoodsImg2(null);
        }
        if (imgList.size() > 2) {
            dto.setGoodsImg3(imgList.get(2));
        } else {
            dto.setGoodsImg3(null);
        }
        if (imgList.size() > 3) {
            dto.setGoodsImg4(imgList.get(3));
        } else {
            dto.setGoodsImg4(null);
        }
        if (imgList.size() > 4) {
            dto.setGoodsImg5(imgList.get(4));
        } else {
            dto.setGoodsImg5(null);
        }

        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsImagesEdit, "编辑中...", dto,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String code) {
                        toast("发布成功");
                        // Posts GOODS_EDIT_PHOTO_SUCCESS on the default EventBus before closing,
                        // so subscribers can refresh.
                        EventBus.getDefault().post(new EventCenter<String>(EventCode.GOODS_EDIT_PHOTO_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onFailure(String result) {
                        toastError(result);
                    }
                });
    }


    /**
     * Events reaching this screen are ignored.
     */
    @Override
    protected void onEventComing(EventCenter center) {
    }

}
