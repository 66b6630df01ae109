/*
 * Lets a user create a group-buy activity for one goods item, or edit an existing one, and send it
 * to the server. initBundle reads the mode flag and either the goods item (add) or the activity id
 * and modifyTime (edit). initView then fills the goods fields from the item, or in edit mode
 * fetches the activity detail and fills the whole form in initUI. Dates come from one shared date
 * picker, and the image goes through a permission check, a gallery pick, initAlbum and an upload
 * that stores its URL. The draft and submit buttons both run checkSubmit to validate input and
 * fill the shared dto, then retailOperateGroup posts it and closes the screen on success.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GroupDetailInfo;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.uploadVo.GroupAddDTO;
import com.selnedex.Business.utils.AppUtils;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UploadImageListUtil;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：编辑团购活动
 */

public class EditGroupActivityActivity extends BaseActivity {

    //添加
    public static int ADD_FLAG = 1;
    //编辑
    public static int EDIT_FLAG = 2;

    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsClassify)
    TextView tvGoodsClassify;
    @BindView(R.id.tvGoodsStock)
    TextView tvGoodsStock;
    @BindView(R.id.tvGoodsAddress)
    TextView tvGoodsAddress;
    @BindView(R.id.tvGoodsMarket)
    TextView tvGoodsMarket;
    @BindView(R.id.tvGoodsShop)
    TextView tvGoodsShop;

    //标题
    @BindView(R.id.etTitle)
    EditText etTitle;

    //价格
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvMaxMoney)
    TextView tvMaxMoney;

    //活动开始时间
    @BindView(R.id.tvStart)
    TextView tvStart;
    //活动结束时间
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    //活动图片
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;

    //type status
    private int flag = -1;

    //新增时的实体
    private RetailGroupGoodsItemInfo goodsItemInfo;

    //修改时 活动的id
    private String id;

    //修改时 活动的 modifyTime 标识
    private String modifyTime;

    /**
     * Created on the first date click and reused after that; its single listener reads start at
     * the moment a date is picked.
     */
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Set by the click handler before the picker opens, so the shared listener knows whether to
     * write startDate or endDate.
     */
    private boolean start; //起始时间还是结束时间
    /**
     * Both dates stay empty until picked or loaded by initUI, and checkSubmit refuses to send
     * while either is empty. Picked dates are stored as year-month-day with no zero padding, so a
     * pick of month 3, day 5 ends in "-3-5".
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * One request body reused across submit attempts; checkSubmit overwrites its fields on each
     * attempt, and in edit mode it also sets actId and modifyTime.
     */
    private GroupAddDTO dto;
    private GroupDetailInfo detailInfo; //活动详情实体，编辑时用到
    /**
     * Image URL sent as actImg. It is set only by a finished upload or by the detail loaded in
     * edit mode, so checkSubmit blocks sending until one of them has happened.
     */
    private String url;

    @Override
    public void initBundle(Bundle bundle) {
        // With a null bundle flag stays -1, and a missing "flag" key makes getInt return 0; in
        // both cases initView takes neither branch and no goods data is shown.
        if (bundle != null) {
            flag = bundle.getInt("flag");
            id = bundle.getString("id");
            modifyTime = bundle.getString("modifyTime");
            goodsItemInfo = (RetailGroupGoodsItemInfo) bundle.get("goodsItemInfo");
        }
    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_group_activity);
    }

    @Override
    public void initView() {
        dto = new GroupAddDTO();

        // The price field gets a filter set for two decimal places before any text is put into it.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = {moneyInputFilter};
        etPrice.setFilters(filters);

        // Add mode fills only the read-only goods fields and leaves title, price, dates and image
        // to the user. The sell price also goes into tvMaxMoney, the same bound that checkSubmit
        // enforces.
        if (flag == ADD_FLAG && goodsItemInfo != null) {

            setTitle("新增团购信息");
            if (!empty(goodsItemInfo.getGoodsName())) {
                tvGoodsName.setText(goodsItemInfo.getGoodsName());
            }
            if (!empty(goodsItemInfo.getCatName())) {
                tvGoodsClassify.setText(goodsItemInfo.getCatName());
            }
            if (!empty(goodsItemInfo.getTotalStock())) {
                tvGoodsStock.setText(goodsItemInfo.getTotalStock() + goodsItemInfo.getChargeUnit());
            }
            if (!empty(goodsItemInfo.getManufactory())) {
                tvGoodsAddress.setText(goodsItemInfo.getManufactory());
            }
            if (!empty(goodsItemInfo.getMarketPrice())) {
                tvGoodsMarket.setText(goodsItemInfo.getMarketPrice() + "元");
            }
            if (!empty(goodsItemInfo.getSellPrice())) {
                tvGoodsShop.setText(goodsItemInfo.getSellPrice() + "元");
                tvMaxMoney.setText("¥" + goodsItemInfo.getSellPrice() + "元");
            }
        } else if (flag == EDIT_FLAG) {
            setTitle("编辑团购信息");
            // Edit fields are filled later by initUI, once the detail request returns; until then
            // detailInfo is null.
            getGroupDetail();

        }
    }

    @OnClick({R.id.ivPhoto, R.id.tvStart, R.id.tvEnd, R.id.tvCraft, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // All five bound views land here. Draft (tvCraft) and submit differ only in the flag
        // passed to checkSubmit.
        switch (view.getId()) {
            case R.id.tvStart:
                start = true;
                showDateBuilder();
                break;
            case R.id.tvEnd:
                start = false;
                showDateBuilder();
                break;
            case R.id.tvCraft:
                if (checkSubmit(true)) {
                    retailOperateGroup();
                }
                break;
            case R.id.tvSubmit:
                if (checkSubmit(false)) {
                    retailOperateGroup();
                }
                break;
            case R.id.ivPhoto:
                // The permission request runs only after the user confirms the explanation dialog.
                AppUtils.showPermissionDialog(this, getString(R.string.permission_pic), "存储及相机权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermission();
                    }
                });
                break;
        }
    }

    /**
     * Checks in a fixed order (title, both dates, date order, price, image) and shows a toast for
     * the first failure, returning false; only when all pass does it copy the form into dto and
     * return true. The save flag picks actState "99" for draft and "11" for submit, and that value
     * is written to dto even when a later check fails.
     */
    private boolean checkSubmit(boolean save) {
        if (save) {
            dto.setActState("99");
        } else {
            dto.setActState("11");
        }
        if (empty(etTitle)) {
            toast("请填写团购标题");
            return false;
        } else if (empty(startDate) || empty(endDate)) {
            toast("请选择起止时间");
            return false;
        } else if (DateUtils.whenGT(startDate, endDate)) {
            toastError("开始时间不能大于结束时间");
            return false;
        } else if (empty(etPrice)) {
            toast("请填写团购价格");
            return false;
        } else if (empty(url)) {
            toast("请选择团购图片");
            return false;
        } else {
            if (flag == ADD_FLAG) {
                // A missing sell price becomes Double.MAX_VALUE, so any entered price passes. With
                // sell price "50", an entry of "60" gives 60 > 50 and is rejected, while "50"
                // passes because only a strictly greater price fails.
                double sellPrice = empty(goodsItemInfo.getSellPrice()) ? Double.MAX_VALUE : Double.parseDouble(goodsItemInfo.getSellPrice());
                double ctPrice = Double.parseDouble(etPrice.getText().toString());
                if (ctPrice > sellPrice) {
                    toast("团购价格不得大于市场价");
                    return false;
                } else {
                    dto.setActTitle(etTitle.getText().toString());
                    dto.setActPrice(etPrice.getText().toString());
                    dto.setActBtime(startDate);
                    dto.setActEtime(endDate);
                    dto.setActImg(url);
                    dto.setGoodsId(goodsItemInfo.getGoodsId());
                }

            } else {
                // detailInfo stays null in edit mode if the detail request failed or returned an
                // empty body, so nothing can be sent.
                if (detailInfo == null) {
                    toast("团购活动为空，请重新进入");
                    return false;
                }
                double sellPrice = empty(detailInfo.getSellPrice()) ? Double.MAX_VALUE : Double.parseDouble(detailInfo.getSellPrice());
                double ctPrice = Double.parseDouble(etPrice.getText().toString());
                if (ctPrice > sellPrice) {
                    toast("团购价格不得大于市场价");
                    return false;
                } else {
                    dto.setActTitle(etTitle.getText().toString());
                    dto.setActPrice(etPrice.getText().toString());
                    dto.setActBtime(startDate);
                    dto.setActEtime(endDate);
                    dto.setActImg(url);
                    dto.setGoodsId(detailInfo.getGoodsId());
                    dto.setActId(detailInfo.getActId());
                    // modifyTime comes from the launching bundle, not from the loaded detail.
                    dto.setModifyTime(modifyTime);
                }
            }
        }
        return true;
    }

    /**
     * 时间选择器
     */
    private void showDateBuilder() {
        // The listener is registered once. Because it reads start when a date is picked, the same
        // instance serves both the start and end buttons.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (start) {
                        startDate = year + "-" + month + "-" + day;
                        tvStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + day;
                        tvEnd.setText(endDate);
                    }
                }
            });
        }
        // Reopens the picker on the date stored for this button by splitting it on "-" and parsing
        // the parts, so the stored string must hold three numeric parts.
        if (start) {
            if (!StringUtil.isEmpty(startDate)) {
                String[] str = startDate.split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                datePickerDialogFragment.setSelectedDate(year, month, day);
            }
        } else {
            if (!StringUtil.isEmpty(endDate)) {
                String[] str = endDate.split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                datePickerDialogFragment.setSelectedDate(year, month, day);
            }
        }
        datePickerDialogFragment.show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Camera and storage read/write are requested together; 310 is the request code passed to
        // PermissionUtils.
        String[] p = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(context, 310, p, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // Opens the gallery for a single image; the chosen path comes back through
                    // initAlbum.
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

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    public void initLogic() {

    }

    private String path;

    @Override
    protected void initAlbum(List<String> path) {
        // Only the first path is used, so the list must not be empty; the path is kept in a field
        // and then uploaded.
        requestUploadFile(this.path = path.get(0));
    }


    //编辑时，用团购详情填充界面
    private void initUI() {
        // If detailInfo is null the form stays blank and the user is told to reopen the screen.
        if (detailInfo == null) {
            toast("团购活动为空，请重新进入");
        } else {
            if (!empty(detailInfo.getGoodsName())) {
                tvGoodsName.setText(detailInfo.getGoodsName());
            }
            if (!empty(detailInfo.getCatName())) {
                tvGoodsClassify.setText(detailInfo.getCatName());
            }
            if (!empty(detailInfo.getTotalStock())) {
                tvGoodsStock.setText(detailInfo.getTotalStock() + detailInfo.getChargeUnit());
            }
            if (!empty(detailInfo.getManufactory())) {
                tvGoodsAddress.setText(detailInfo.getManufactory());
            }
            if (!empty(detailInfo.getMarketPrice())) {
                tvGoodsMarket.setText(detailInfo.getMarketPrice() + "元");
            }
            if (!empty(detailInfo.getSellPrice())) {
                tvGoodsShop.setText(detailInfo.getSellPrice() + "元");
                tvMaxMoney.setText("¥" + detailInfo.getSellPrice() + "元");
            }
            if (!empty(detailInfo.getActTitle())) {
                etTitle.setText(detailInfo.getActTitle());
            }
            if (!empty(detailInfo.getActPrice())) {
                etPrice.setText(detailInfo.getActPrice());
            }
            if (!empty(detailInfo.getActBtime())) {
                // Loaded dates and image are copied into startDate, endDate and url, not just
                // shown, so checkSubmit can pass without the user picking them again.
                startDate = detailInfo.getActBtime();
                tvStart.setText(detailInfo.getActBtime());
            }
            if (!empty(detailInfo.getActEtime())) {
                endDate = detailInfo.getActEtime();
                tvEnd.setText(detailInfo.getActEtime());
            }
            if (!empty(detailInfo.getActImg())) {
                url = detailInfo.getActImg();
            }
            //团购图片
            GlideUtils.loadImageViewCache(context, detailInfo.getActImg(), ivPhoto, R.mipmap.img_goods_default);
        }
    }


    //上传图片
    private void requestUploadFile(String path) {
        // The single path is wrapped in a list for UploadImageListUtil, and the upload starts at
        // index 0. The callback gets the list of uploaded URLs; the first becomes url, and the
        // preview then shows the uploaded URL rather than the local file.
        List<String> paths = new ArrayList<String>();
        paths.add(path);
        new UploadImageListUtil(EditGroupActivityActivity.this, paths, new OnCallBackListener<Object>() {
            @Override
            public void callBack(Object object) {
                List<String> lists = (List<String>) object;
                url = lists.get(0);
                GlideUtils.loadImageViewCache(context, url, ivPhoto, R.mipmap.img_goods_default);
            }
        }).startUpload(0);
    }


    //运营新发布或编辑团购活动(flag)
    private void retailOperateGroup() {
        // This local url holds the endpoint and shadows the image-URL field; the image already
        // travels inside dto.
        String url = "";
        //1-添加 2-修改
        if (flag == ADD_FLAG) {
            url = AppConfig.retailAddGroup;
        } else {
            url = AppConfig.retailEditGroup;
        }

        // Sends dto as a JSON body while showing a loading message. On success it posts the same
        // event for both add and edit, then finishes; on failure the screen stays open with the
        // message, so the user can retry with the same dto.
        ApiClient.requestJsonNetHandle(context, url, "发布中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                EventBus.getDefault().post(new EventCenter<>(EventCode.RETAIL_ADD_GROUP_SUCCESS));
                if (flag == ADD_FLAG) {
                    toast("发布成功");
                } else {
                    toast("编辑成功");
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    //编辑时，请求团购详情
    private void getGroupDetail() {
        // The detail is keyed by the id from the bundle; an empty response leaves detailInfo null
        // and the form blank.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.requestJsonGetNetHandle(context, AppConfig.retailGroupDetail, "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String response, String msg) {
                if (!empty(response)) {
                    detailInfo = FastJsonUtil.getObject(response, GroupDetailInfo.class);
                    initUI();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
}
