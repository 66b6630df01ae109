/*
 * A screen to create, edit or view a retailer promotion that gives a discount once a spend
 * threshold is reached. The launch extras actId, modifyTime and flag choose the mode: flag 1 is
 * read-only, a non-empty actId loads the existing promotion from the server into the form, and
 * otherwise a new promotion is built. Selected goods arrive through EventBus events from the goods
 * picker and are kept in goodsItemInfos, which the list adapter shares. The picture is chosen from
 * the gallery, uploaded, and its returned url kept. Submit and save both run checkAddPromotion,
 * which validates the form and fills the shared dto, and then requestOperateActivity sends the dto
 * to the add or edit endpoint.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailPromotionCommodityAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailActDetailInfo;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.uploadVo.RetailAddActDTO;
import com.selnedex.Business.utils.AppUtils;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UploadImageListUtil;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑零售商活动信息
 */
public class EditRetailPromotionActivity extends BaseActivity {

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llAddGood)
    LinearLayout llAddGood;
    @BindView(R.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvRed1)
    TextView tvRed1;
    @BindView(R.id.tvRed2)
    TextView tvRed2;
    @BindView(R.id.tvRed3)
    TextView tvRed3;
    @BindView(R.id.tvRed4)
    TextView tvRed4;
    @BindView(R.id.mRecyclerViewPhoto)
    RecyclerView mRecyclerViewPhoto;
    /**
     * Bound to layout id etMoneyStart; its text is sent as requireAmount, the spend threshold.
     */
    @BindView(R.id.etMoneyStart)
    EditText etMoneyRequire;
    /**
     * Bound to layout id etMoneyEnd; its text is sent as discountAmount.
     */
    @BindView(R.id.etMoneyEnd)
    EditText etMoneyDiscount;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etDes)
    EditText etDes;

    /**
     * Created lazily in showDateBuilder and reused for both date fields.
     */
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Tells the shared date picker which field to fill; it is set just before every
     * showDateBuilder call and read again when a date is chosen.
     */
    private boolean start;
    /**
     * Dates are held as year-month-day strings. An empty string means not chosen yet; validation
     * checks for that, and showDateBuilder uses the string to preset the picker.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Read from the launch bundle. Without a bundle it stays -1; with a bundle that lacks the key,
     * getInt yields 0. Both of these mean editable mode.
     */
    private int flag = -1;//1：查看详情
    /**
     * A non-empty actId switches to edit mode: the detail is loaded, the edit endpoint is used,
     * and the value is parsed as an integer for the detail request.
     */
    private String actId;
    private RetailPromotionCommodityAdapter commodityAdapter;
    private RetailActDetailInfo detailInfo;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place, followed by
     * notifyDataSetChanged, and never reassigned.
     */
    private List<RetailGoodsItemInfo> goodsItemInfos;
    /**
     * Reused across attempts; checkAddPromotion overwrites its fields on every call.
     */
    private RetailAddActDTO dto;
    /**
     * Remote address of the promotion picture, set either by an upload or by the loaded detail;
     * validation requires it.
     */
    private String url;
    private String path;
    /**
     * Passed back with edits as modifyTimeParam.
     */
    private String modifyTime;

    /**
     * 事件处理
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // A single-item selection is appended only when the item is not already in the list;
        // contains relies on RetailGoodsItemInfo's equals.
        if (eventCenter.getEventCode() == EventCode.RETAIL_PROMOTION_SELECT_GOODS) {
            RetailGoodsItemInfo infomation = (RetailGoodsItemInfo) eventCenter.getData();
            if (infomation != null && !goodsItemInfos.contains(infomation)) {
                goodsItemInfos.add(infomation);
                commodityAdapter.notifyDataSetChanged();
            }
        } else if (eventCenter.getEventCode() == EventCode.RETAIL_PROMOTION_SELECT_GOODS_LIST) {
            // A list event replaces the whole selection. The local variable shadows the field,
            // which is why the field is reached through this.
            List<RetailGoodsItemInfo> goodsItemInfos = (List<RetailGoodsItemInfo>) eventCenter.getData();
            this.goodsItemInfos.clear();
            this.goodsItemInfos.addAll(goodsItemInfos);
            commodityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            actId = bundle.getString("actId");
            modifyTime = bundle.getString("modifyTime");
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_retail_promotion);
    }

    @Override
    public void initView() {

        // Both amount fields share one filter array that limits input to two decimal places.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = {moneyInputFilter};
        etMoneyRequire.setFilters(filters);
        etMoneyDiscount.setFilters(filters);

        // Read-only mode disables every input and hides the action controls and the red markers.
        if (flag == 1) {//查看详情
            setTitle("活动信息");
            etTitle.setEnabled(false);
            etMoneyRequire.setEnabled(false);
            etMoneyDiscount.setEnabled(false);
            etDes.setEnabled(false);
            tvDateEnd.setEnabled(false);
            tvDateStart.setEnabled(false);
            tvSubmit.setEnabled(false);
            tvSave.setEnabled(false);
            llAddGood.setEnabled(false);
            ivPhoto.setEnabled(false);

            llAddGood.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvRed1.setVisibility(View.GONE);
            tvRed2.setVisibility(View.GONE);
            tvRed3.setVisibility(View.GONE);
            tvRed4.setVisibility(View.GONE);
        } else {
            // Editable mode shows a title for publishing when there is no actId and a title for
            // editing when there is one.
            if (empty(actId)) {
                setTitle("发布活动");
            } else {
                setTitle("编辑活动信息");
            }
        }

    }

    @Override
    public void initLogic() {
        goodsItemInfos = new ArrayList<>();
        if (flag == 1) {//查看详情
            // Adapter mode 2 is used for read-only viewing and mode 1 otherwise; the removal
            // callback below is attached in both cases.
            commodityAdapter = new RetailPromotionCommodityAdapter(goodsItemInfos, 2);
        } else {
            commodityAdapter = new RetailPromotionCommodityAdapter(goodsItemInfos, 1);
        }
        commodityAdapter.setOperateClick(new RetailPromotionCommodityAdapter.OperateClick() {
            @Override
            public void operateClick(int position, View view) {
                // Removes the goods at the position the adapter reports and refreshes the list.
                goodsItemInfos.remove(position);
                commodityAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(commodityAdapter);

        // Created before any detail request, so checkAddPromotion always has a dto to fill.
        dto = new RetailAddActDTO();
        //修改
        if (!empty(actId)) {
            retailGetPromotionDetail();
        }
    }

    @OnClick({R.id.ivPhoto, R.id.tvDateStart, R.id.tvDateEnd, R.id.tvSubmit, R.id.tvSave, R.id.llAddGood})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPhoto:
                // Shows an explanation dialog first; checkPermission runs only after the user
                // confirms it.
                AppUtils.showPermissionDialog(
                        EditRetailPromotionActivity.this,
                        getString(R.string.permission_pic),
                        "存储及相机权限",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkPermission();
                            }
                        });
                break;
            case R.id.llAddGood:
                // Passes the current selection to the goods manager with flag 1; the choices come
                // back through the events handled in onEventComing.
                startActivity(new Intent(context, RetailGoodsManagerActivity.class)
                        .putExtra("flag", 1)
                        .putExtra("selInfos", (Serializable) goodsItemInfos)
                );
                break;
            case R.id.tvDateStart:
                start = true;
                showDateBuilder();
                break;
            case R.id.tvDateEnd:
                start = false;
                showDateBuilder();
                break;
            case R.id.tvSubmit:
                // Submit sends state "11" and save sends "99"; the two buttons share the same
                // validation and request and differ only in actState.
                if (checkAddPromotion("11")) {
                    requestOperateActivity();
                }
                break;
            case R.id.tvSave:
                if (checkAddPromotion("99")) {
                    requestOperateActivity();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, shows a message for the first failure and returns false;
     * when every check passes, it copies the form into dto and returns true.
     */
    private boolean checkAddPromotion(String state) {
        if (empty(etTitle)) {
            toast("请输入标题");
            return false;
        }
        if (empty(startDate)) {
            toast("请选择开始时间");
            return false;
        }
        if (empty(endDate)) {
            toast("请选择结束时间");
            return false;
        }
        // Rejects a start date later than the end date, using the two stored strings.
        if (DateUtils.whenGT(startDate, endDate)) {
            toastError("开始时间不能大于结束时间");
            return false;
        }
        if (empty(etMoneyRequire) || empty(etMoneyDiscount)) {
            toast("请输入满减金额");
            return false;
        }
        if (empty(url)) {
            toast("请选择图片");
            return false;
        }
        // The description is optional, but if given it may be at most 200 characters; 201
        // characters fails.
        if (!empty(etDes) && etDes.getText().toString().length() > 200) {
            toast("活动简介应在200字内");
            return false;
        }

        dto.setActTitle(etTitle.getText().toString());
        if (!empty(etDes)) {
            dto.setActDesc(etDes.getText().toString());
        } else {
            dto.setActDesc("");
        }
        dto.setRequireAmount(etMoneyRequire.getText().toString());
        dto.setDiscountAmount(etMoneyDiscount.getText().toString());
        // The dates are read from the text views, which the picker listener and initUI keep in
        // step with startDate and endDate.
        dto.setActBtime(tvDateStart.getText().toString());
        dto.setActEtime(tvDateEnd.getText().toString());
        dto.setActImg(url);
        dto.setActState(state);

        // Only edits carry actId and the modifyTime received at launch.
        if (!empty(actId)) {
            dto.setActId(actId);
            dto.setModifyTimeParam(modifyTime);
        }

        if (goodsItemInfos.size() == 0) {
            toast("请选择活动商品");
            return false;
        }
        // The goods list is rebuilt on every call, so goods removed since an earlier attempt do
        // not remain; only the goodsId of each item is sent.
        if (dto.getActGoodsDTO() == null) {
            dto.setActGoodsDTO(new ArrayList<RetailAddActDTO.ActGoodsDTOBean>());
        } else {
            dto.getActGoodsDTO().clear();
        }
        dto.getActGoodsDTO().clear();
        for (int i = 0; i < goodsItemInfos.size(); i++) {
            dto.getActGoodsDTO().add(new RetailAddActDTO.ActGoodsDTOBean(goodsItemInfos.get(i).getGoodsId()));
        }

        return true;
    }

    //权限检测
    private void checkPermission() {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        PermissionUtils.requestPermissions(context, 310, PERMISSIONS_STORAGE, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // Asks for a single gallery image; the picked paths come back through
                    // initAlbum.
                    SelectFileUtil.selectGalleryImageOne((Activity) context, true);
                } catch (Exception e) {
                    toast(e.toString());
                }
            }

            @Override
            public void onPermissionDenied() {
                PermissionUtils.showTipsDialog(context);
            }
        });
    }

    //相册图片结果回调
    @Override
    protected void initAlbum(List<String> path) {
        // Only the first picked path is used, and its upload sets url.
        this.path = path.get(0);
        requestUploadFile(this.path);
    }

    /**
     * 日期选择
     */
    private void showDateBuilder() {
        // The picker is created once. Its listener reads start when a date is chosen, so one
        // instance serves both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        // The date string is built without zero padding, so month 3 and day 5 end
                        // in "-3-5".
                        startDate = year + "-" + month + "-" + day;
                        tvDateStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvDateEnd.setText(endDate);
                    }
                }
            });
        }
        if (start) {
            if (!StringUtil.isEmpty(startDate)) {
                // Presets the picker from the stored string by splitting on "-", which expects
                // three numeric parts like those built above or loaded in initUI.
                String[] split = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        } else {
            if (!StringUtil.isEmpty(endDate)) {
                String[] split = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        }
        // The dialog is shown through the activity's platform fragment manager, which needs
        // context to be an AppCompatActivity.
        datePickerDialogFragment.show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * 上传文件
     */
    private void requestUploadFile(String path) {
        // An empty path is ignored and no upload starts.
        if (path.isEmpty()) {
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(path);
        // Uploads a one-element list; the callback receives the uploaded urls, keeps the first
        // one, and shows it with the default goods image as placeholder.
        UploadImageListUtil util = new UploadImageListUtil(EditRetailPromotionActivity.this, list, new OnCallBackListener<Object>() {
            @Override
            public void callBack(Object object) {
                List<String> urlList = (List<String>) object;
                url = urlList.get(0);
                GlideUtils.loadImageViewCache(context, url, ivPhoto, R.mipmap.img_goods_default);
            }
        });
        util.startUpload(0);
    }

    /**
     * 编辑、添加活动
     */
    private void requestOperateActivity() {
        String uri;
        // Chooses the add endpoint when there is no actId and the edit endpoint otherwise; the
        // same dto is sent either way.
        if (empty(actId)) {
            uri = AppConfig.retailAddAct;
        } else {
            uri = AppConfig.retailEditAct;
        }
        ApiClient.requestJsonNetHandle(context, uri, "添加中", dto, new ResultListener() {
            @Override
            public void onSuccess(String res, String msg) {
                toast("编辑成功");
                // Broadcasts DISCOUNT_ADD_SUCCESS for any EventBus subscriber and then closes this
                // screen.
                EventBus.getDefault().post(new EventCenter(EventCode.DISCOUNT_ADD_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    /**
     * 零售商活动详情
     */
    private void retailGetPromotionDetail() {
        Map<String, Object> map = new HashMap<>();
        // The server receives actId as an integer, parsed from the bundle string.
        map.put("actId", Integer.parseInt(actId));
        ApiClient.requestPostNetHandle(
                context,
                AppConfig.retailGetPromotionDetail,
                "加载中",
                map,
                new ResultListener() {

                    @Override
                    public void onSuccess(String res, String msg) {
                        // The response is parsed only when it is non-empty, and the form is filled
                        // only when parsing gives a non-empty object.
                        if (!empty(res)) {
                            detailInfo = FastJsonUtil.getObject(res, RetailActDetailInfo.class);
                            if (!empty(detailInfo)) {
                                initUI();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Fills the form from detailInfo, setting each field only when the loaded value is present so
     * blank values keep what the form already shows. It sets startDate and endDate as well as the
     * text views, so that validation and the picker preset see the loaded dates. The loaded goods
     * are appended to the shared list before the adapter is refreshed.
     */
    private void initUI() {
        if (!empty(detailInfo.getActTitle())) {
            etTitle.setText(detailInfo.getActTitle());
        }
        if (!empty(detailInfo.getActBtime())) {
            tvDateStart.setText(detailInfo.getActBtime());
            startDate = detailInfo.getActBtime();
        }
        if (!empty(detailInfo.getActEtime())) {
            tvDateEnd.setText(detailInfo.getActEtime());
            endDate = detailInfo.getActEtime();
        }
        if (!empty(detailInfo.getActDesc())) {
            etDes.setText(detailInfo.getActDesc());
        }
        if (!empty(detailInfo.getRequireAmount())) {
            etMoneyRequire.setText(detailInfo.getRequireAmount());
        }
        if (!empty(detailInfo.getDiscountAmount())) {
            etMoneyDiscount.setText(detailInfo.getDiscountAmount());
        }
        if (!empty(detailInfo.getDiscountAmount())) {
            etMoneyDiscount.setText(detailInfo.getDiscountAmount());
        }
        if (!empty(detailInfo.getActImg())) {
            url = detailInfo.getActImg();
            GlideUtils.loadImageViewCache(context, url, ivPhoto, R.mipmap.img_goods_default);
        }
        if (detailInfo.getList() != null && detailInfo.getList().size() > 0) {
            goodsItemInfos.addAll(detailInfo.getList());
        }
        commodityAdapter.notifyDataSetChanged();
    }
}
