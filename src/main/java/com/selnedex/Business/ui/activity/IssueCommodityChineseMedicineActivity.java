/*
 * Collects the form for listing a new goods item or editing an existing one, fills it from the
 * server, and submits it as a GoodsAddDTO or GoodsEditDTO. initLogic starts two independent GET
 * requests. The library-detail request fills the read-only header and, when goodsId is set, chains
 * the goods-detail request that fills the editable fields. The unit request fills unitList. Both
 * the unit response and the goods-detail fill call initUnitCharg, so the saved unit is selected
 * whichever response arrives last. A non-empty goodsId puts the whole screen into edit mode.
 * Submitting first uploads any local images, then validates and posts; imgList is shared by the
 * photo grid, the album callback and both request builders.
 */
package com.selnedex.Business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.AddPhotoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsBaseLibInfoDetail;
import com.selnedex.Business.entity.GoodsDetailInfo;
import com.selnedex.Business.entity.UnitInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.photo.ImagePagerActivity;
import com.selnedex.Business.ui.dialog.SelectDialog;
import com.selnedex.Business.uploadVo.GoodsAddDTO;
import com.selnedex.Business.uploadVo.GoodsEditDTO;
import com.selnedex.Business.utils.AppUtils;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.EmptyUtils;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UploadImageListUtil;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布商品-中药
 */
public class IssueCommodityChineseMedicineActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife from the layout set in initContentView.
     */
    @BindView(R.id.etManufacturer)
    EditText etManufacturer;
    @BindView(R.id.cbValidity)
    CheckBox cbValidity;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etApprovalNum)
    EditText etApprovalNum;
    @BindView(R.id.etSpecifications)
    EditText etSpecifications;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;//单位
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvClassification)
    TextView tvClassification;
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    /**
     * Despite the label on this row, this single field is the only price the screen collects;
     * checkBatch sends it as zeroNotaxPrice, and initFilter limits it to two decimals.
     */
    @BindView(R.id.etWholePrice)
    EditText etWholePrice;//零售价

    /**
     * Stock quantity; initFilter gives it the zero-decimal filter, so only whole numbers can be
     * typed.
     */
    @BindView(R.id.etBatchStock)
    EditText etBatchStock;
    @BindView(R.id.tvBatchProduct)
    TextView tvBatchProduct;
    @BindView(R.id.tvBatchEffective)
    TextView tvBatchEffective;
    @BindView(R.id.tvBatchUnit)
    TextView tvBatchUnit;
    @BindView(R.id.etPiecePrice)
    EditText etPiecePrice;
    /**
     * Only ever disabled, in edit mode, by initLogic.
     */
    @BindView(R.id.mSpinner)
    Spinner mSpinner;

    @BindView(R.id.llBatch)
    LinearLayout llBatch;//整批的布局
    @BindView(R.id.llBatchTop)
    LinearLayout llBatchTop;//整批的顶部布局
    @BindView(R.id.llWholePrice)
    LinearLayout llWholePrice;//批发价、零售价布局
    /**
     * Hidden and shown together with llBatchEffective whenever one of the two batch checkboxes
     * changes.
     */
    @BindView(R.id.llPiecePriceTopLinen)
    LinearLayout llPiecePriceTopLinen;

    /**
     * Batch number; ticking either batch checkbox writes that box's fixed label here and disables
     * typing.
     */
    @BindView(R.id.etBatchNum)
    EditText etBatchNum;
    @BindView(R.id.cbChineseValidity)
    CheckBox cbChineseValidity;
    @BindView(R.id.cbChineseGeneral)
    CheckBox cbChineseGeneral;
    @BindView(R.id.llChineseMedicine)
    LinearLayout llChineseMedicine;
    @BindView(R.id.llPiecePrice)
    LinearLayout llPiecePrice;//批发价布局
    @BindView(R.id.llBatchProduct)
    LinearLayout llBatchProduct;
    @BindView(R.id.llBatchEffective)
    LinearLayout llBatchEffective;
    @BindView(R.id.mRecyclerViewPhoto)
    RecyclerView mRecyclerViewPhoto;//相册

    private AddPhotoAdapter photoAdapter;
    private SelectDialog selectUnitDialog;

    /**
     * Ordered image entries, at most MAX_SIZE. Each is either a remote URL (contains "http") or a
     * local path waiting for upload. The same object goes to AddPhotoAdapter, and every later
     * change mutates it in place (clear/add/addAll) and then notifies the adapter.
     */
    private List<String> imgList;
    /**
     * Unit names in server order, filled by getGoodsUnit; selPos indexes into it.
     */
    private List<String> unitList;
    private String goodsCode = "";
    private String goodsImage = "";
    private String goodsId = "";
    private String firmId = "";
    /**
     * Index of the chosen unit in unitList; 0 means the first unit, and it is changed by the unit
     * dialog or by initUnitCharg.
     */
    private int selPos = 0;
    private GoodsAddDTO dto;
    private GoodsEditDTO editDTO;
    private GoodsAddDTO.BatchAddDTOBean batchAddDTOBean;
    private GoodsBaseLibInfoDetail detail;
    private GoodsDetailInfo goodsDetailInfo;
    /**
     * onViewClicked sets this flag before opening the shared date dialog, so its single listener
     * knows which date to write.
     */
    private boolean product;//true是生产日期，false是有效期
    /**
     * Empty means not chosen; otherwise "year-month-day" as built in showDateBuilder, which also
     * parses it back by splitting on '-'.
     */
    private String productDate = "";
    private String effectiveDate = "";
    private DatePickerDialogFragment datePickerDialogFragment;
    private InputFilter[] filtersMoney, filtersNumber;
    /**
     * Cap on images in the grid; the gallery is asked for MAX_SIZE minus the current count.
     */
    private int MAX_SIZE = 5;

    @Override
    public void initBundle(Bundle bundle) {
        // Without a bundle all four keep "". A key missing from a bundle makes Bundle.getString
        // return null, not "".
        if (bundle != null) {
            goodsImage = bundle.getString("goodsImage");
            goodsCode = bundle.getString("goodsCode");
            goodsId = bundle.getString("goodsId");
            firmId = bundle.getString("firmId");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_commodity_chinese_medicine);
    }

    @Override
    public void initView() {
        // Any non-empty goodsId means edit mode here, in initLogic and in submit.
        if (!empty(goodsId)) {
            setTitle("编辑商品");
        } else {
            setTitle("发布商品");
        }
        // Hides cbValidity and the wholesale row and relabels the remaining price row, so the form
        // has one price input.
        cbValidity.setVisibility(View.GONE);
        llWholePrice.setVisibility(View.VISIBLE);
        llPiecePrice.setVisibility(View.GONE);
        tvWholePrice.setText("价格");
        etWholePrice.setHint("输入药品价格");
        llChineseMedicine.setVisibility(View.VISIBLE);
        cbChineseValidity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a touch is handled. Programmatic setChecked calls skip the rest: the call
                // that unticks the other box just below, and the ones in initGoodDetails. Without
                // this guard, unticking the other box would run its else branch and clear
                // etBatchNum again.
                if (!buttonView.isPressed()) {
                    return;
                }
                // The boxes exclude each other. Ticking this one writes "有效期内" into the batch
                // number and hides the expiry row, because checkBatch needs no expiry date in this
                // case. Unticking it restores an empty, editable batch number.
                if (isChecked) {
                    cbChineseGeneral.setChecked(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                    etBatchNum.setText("有效期内");
                    etBatchNum.setEnabled(false);
                } else {
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                    etBatchNum.setText("");
                    etBatchNum.setEnabled(true);
                }
            }
        });

        cbChineseGeneral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same handling as the other box, with the fixed label "统货批次".
                if (isChecked) {
                    cbChineseValidity.setChecked(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                    etBatchNum.setText("统货批次");
                    etBatchNum.setEnabled(false);
                } else {
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                    etBatchNum.setText("");
                    etBatchNum.setEnabled(true);
                }
            }
        });
        initFilter();
    }

    /**
     * 初始化输入过滤器
     */
    private void initFilter() {
        // Two filter instances are needed because each keeps its own decimal length: 2 for the
        // price and 0 for the stock.
        MoneyInputFilter filterMoney = new MoneyInputFilter();
        MoneyInputFilter filterNumber = new MoneyInputFilter();
        filterMoney.setDecimalLength(2);
        filterNumber.setDecimalLength(0);
        filtersMoney = new InputFilter[]{filterMoney};
        filtersNumber = new InputFilter[]{filterNumber};
        etWholePrice.setFilters(filtersMoney);
        etBatchStock.setFilters(filtersNumber);
    }

    @Override
    public void initLogic() {
        // The DTOs, imgList and unitList must exist before the requests below, because their
        // callbacks write into them. initAddPhotoAdapter must also run first, because
        // initGoodDetails refills imgList and notifies photoAdapter.
        dto = new GoodsAddDTO();
        editDTO = new GoodsEditDTO();
        batchAddDTOBean = new GoodsAddDTO.BatchAddDTOBean();
        initAddPhotoAdapter();
        unitList = new ArrayList<>();
        requestGoodsLibDetail();
        // Edit mode locks the unit and hides the batch section, because checkEditGood never calls
        // checkBatch and the edit request carries no batch data.
        if (!empty(goodsId)) {
            mSpinner.setEnabled(false);
            llType.setEnabled(false);
            llBatch.setVisibility(View.GONE);
            llBatchTop.setVisibility(View.GONE);
        }
        getGoodsUnit();
    }

    @OnClick({R.id.llBatchEffective, R.id.llBatchProduct, R.id.llType, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBatchEffective://有效期
                // The flag must be set before showDateBuilder, which uses it to preselect the
                // matching date.
                product = false;
                showDateBuilder();
                break;
            case R.id.llBatchProduct://生产日期
                product = true;
                showDateBuilder();
                break;
            case R.id.llType://单位
                showUnitDialog();
                break;
            case R.id.tvSubmit://提交
                // Submitting always goes through the upload step; submit runs once the local
                // images are replaced by URLs.
                requestUploadFile();
                break;
        }
    }

    /**
     * 显示单位
     */
    private void showUnitDialog() {
        // Built once, on the first click, and reused. unitList is passed at that point, so the
        // dialog offers whatever the unit request has filled in by then.
        if (selectUnitDialog == null) {
            selectUnitDialog = new SelectDialog(context, unitList, 300);
            selectUnitDialog.setTitle("选择");
            selectUnitDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    selectUnitDialog.dismiss();
                    // Only the index is kept; checkAddGood reads unitList.get(selPos) when it
                    // builds the add request.
                    selPos = position;
                    tvType.setText(unitList.get(position));
                }
            });
        }
        if (!selectUnitDialog.isShowing()) {
            selectUnitDialog.show();
        }
    }

    /**
     * 添加商品
     */
    private void requestAddGoods() {
        dto.setSuppierFirmId(firmId);
        // All five slots are reset to null on every call, so a retry after deleting images does
        // not keep URLs from an earlier attempt. Entries then map in order: with 3 entries, slots
        // 1–3 get them and slots 4–5 stay null. Entries beyond the fifth are not sent.
        dto.setGoodsImg1(null);
        dto.setGoodsImg2(null);
        dto.setGoodsImg3(null);
        dto.setGoodsImg4(null);
        dto.setGoodsImg5(null);
        if (imgList.size() > 0) {
            dto.setGoodsImg1(imgList.get(0));
        }
        if (imgList.size() > 1) {
            dto.setGoodsImg2(imgList.get(1));
        }
        if (imgList.size() > 2) {
            dto.setGoodsImg3(imgList.get(2));
        }
        if (imgList.size() > 3) {
            dto.setGoodsImg4(imgList.get(3));
        }
        if (imgList.size() > 4) {
            dto.setGoodsImg5(imgList.get(4));
        }
        // On success it broadcasts GOODS_ADD_SUCCESS over EventBus and closes the screen. A
        // failure only shows the message, so the form stays open for another try.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsAdd,
                "添加中", dto, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast("发布成功");
                        EventBus.getDefault().post(new EventCenter<>(EventCode.GOODS_ADD_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastError(msg);
                    }
                });
    }

    /**
     * 编辑商品
     */
    private void requestGoodsEdit() {
        // Same slot mapping as requestAddGoods, applied to the edit DTO. A slot with no image is
        // sent as "" so that the server clears it; a null one is left out and keeps its image.
        editDTO.setGoodsImg1("");
        editDTO.setGoodsImg2("");
        editDTO.setGoodsImg3("");
        editDTO.setGoodsImg4("");
        editDTO.setGoodsImg5("");
        if (imgList.size() > 0) {
            editDTO.setGoodsImg1(imgList.get(0));
        }
        if (imgList.size() > 1) {
            editDTO.setGoodsImg2(imgList.get(1));
        }
        if (imgList.size() > 2) {
            editDTO.setGoodsImg3(imgList.get(2));
        }
        if (imgList.size() > 3) {
            editDTO.setGoodsImg4(imgList.get(3));
        }
        if (imgList.size() > 4) {
            editDTO.setGoodsImg5(imgList.get(4));
        }
        // On success it broadcasts GOODS_EDIT_SUCCESS and closes the screen; a failure leaves the
        // form open.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsEdit,
                "添加中", editDTO, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast("编辑成功");
                        EventBus.getDefault().post(new EventCenter<>(EventCode.GOODS_EDIT_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastError(msg);
                    }
                });
    }

    /**
     * 提交
     */
    private void submit() {
        // Keeps only remote entries, so any local path still in the list is dropped before the
        // entries are mapped to image slots.
        List<String> uploadList = new ArrayList<>();
        for (String s : imgList) {
            if (s.contains("http")) {
                uploadList.add(s);
            }
        }
        imgList.clear();
        imgList.addAll(uploadList);
        // Each check method both validates and copies the form into its DTO, so a request is sent
        // only after its DTO has been filled.
        if (empty(goodsId)) {
            // 添加
            if (checkAddGood()) {
                requestAddGoods();
            }
        } else {
            // 编辑
            if (checkEditGood()) {
                requestGoodsEdit();
            }
        }
    }

    /**
     * 上传文件
     */
    private void requestUploadFile() {

        // Splits imgList into remote URLs and non-empty local paths; empty strings go into neither
        // list and are discarded.
        List<String> uploadData = new ArrayList<>();
        List<String> compressionNoList = new ArrayList<>();
        for (String src : imgList) {
            if (src.contains("http")) {
                uploadData.add(src);
            } else {
                if (!src.isEmpty()) {
                    compressionNoList.add(src);
                }
            }
        }
        // With nothing to upload, submission goes ahead at once.
        if (compressionNoList.isEmpty()) {
            submit();
        } else {
            // The callback's result is cast to the list of uploaded URLs and appended after the
            // existing remote ones. The order can therefore change: [localA, url1] becomes [url1,
            // uploadedA].
            UploadImageListUtil uploadImage = new UploadImageListUtil(this, compressionNoList, new OnCallBackListener<Object>() {
                @Override
                public void callBack(Object result) {
                    uploadData.addAll((List<String>) result);
                    imgList.clear();
                    imgList.addAll(uploadData);
                    submit();
                }
            });
            uploadImage.startUpload(0);
        }
    }

    /**
     * 加载详情
     */
    private void requestGoodsLibDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", goodsCode);
        // Success and failure both reach initUI, which closes the screen when detail is still
        // null. So a failed or empty library lookup ends the screen.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsBaseLibDetail,
                "加载中...", map, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (!empty(result)) {
                            detail = FastJsonUtil.getObject(result, GoodsBaseLibInfoDetail.class);
                        }
                        // initUI runs before the goods-detail request, so the header is filled
                        // first; the edit fields then come from initGoodDetails when that response
                        // arrives.
                        initUI();
                        if (!empty(goodsId)) {
                            requestGoodsDetail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        initUI();
                    }
                });
    }

    /**
     * 获取单位
     */
    private void getGoodsUnit() {
        // The request sends no parameters. If it fails, unitList stays empty, the label keeps its
        // layout text, and checkAddGood sends an empty unit.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsUnit,
                "加载中...", null, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (!empty(result)) {
                            List<UnitInfo> list = FastJsonUtil.getList(result, UnitInfo.class);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    unitList.add(list.get(i).getValue());
                                }
                                // In add mode this shows the unit at selPos, which is still 0
                                // here, so the first unit appears as the default.
                                if (empty(goodsId)) {
                                    tvType.setText(unitList.get(selPos));
                                }
                                // This covers the case where the goods detail arrived before the
                                // units and initUnitCharg could not match anything then.
                                initUnitCharg();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 详情
     */
    private void requestGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // This runs only in edit mode and after the library detail. A failure closes the screen,
        // so the edit form is never shown without its saved values.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.requestGoodsDetail,
                "加载中...", map, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (!empty(result)) {
                            goodsDetailInfo = FastJsonUtil.getObject(result, GoodsDetailInfo.class);
                            if (goodsDetailInfo != null) {
                                initGoodDetails();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastError(msg);
                        finish();
                    }
                });
    }

    /**
     * 初始UI
     */
    private void initUI() {
        // Without library data the screen cannot show or submit the goods item, so it closes and
        // returns before any getter is called on a null detail.
        if (empty(detail)) {
            toastError("获取信息异常,请重新进入。");
            finish();
            return;
        }
        // Shows getProdName, or getProdNameEn when getProdName is empty.
        tvName.setText(EmptyUtils.isEmpty(detail.getProdName()) ? detail.getProdNameEn() : detail.getProdName());
        if (!empty(detail.getProdCode())) {
            tvSpecifications.setText(detail.getProdCode());
        }
        tvBrand.setText(detail.getBrand());
        if (!empty(detail.getCatName())) {
            tvClassification.setText(detail.getCatName());
        }
        if (!empty(detail.getChargeUnit())) {
            tvBatchUnit.setText(detail.getChargeUnit());
        }
        // These values go into the add request only. packingSpec set here is later replaced in
        // checkAddGood by the text in etSpecifications.
        dto.setGoodsCode(detail.getProdCode());//新增商品传码
        dto.setPackingSpec(detail.getPackingSpec());//规格
        dto.setProductCatalog(detail.getProductCatalog());//产品目录编号
    }

    /**
     * 检测
     */
    private boolean checkAddGood() {
        // Fields are checked in order, and the first empty one shows its message and stops. The
        // approval number is optional here, unlike in checkEditGood.
        if (empty(etManufacturer)) {
            toastError("请输入生产企业");
            return false;
        }
        if (empty(etAddress)) {
            toastError("请输入生产地址");
            return false;
        }
        if (empty(etSpecifications)) {
            toastError("请输入包装规格");
            return false;
        }
        dto.setPackingSpec(etSpecifications.getText().toString());
        dto.setCertifiNum(etApprovalNum.getText().toString());
        dto.setManufactory(etManufacturer.getText().toString());
        dto.setManufactoryAddr(etAddress.getText().toString());
        dto.setIsDraft("");
        // With no units loaded the unit is sent as ""; otherwise the one at selPos is sent.
        if (unitList.size() > 0) {
            dto.setChargeUnit(unitList.get(selPos));
        } else {
            dto.setChargeUnit("");
        }
        // The batch checks and their copying into the DTO decide the final result.
        return checkBatch();
    }

    /**
     * 检测
     */
    private boolean checkEditGood() {
        // Unlike checkAddGood, this also requires the approval number and never touches unit or
        // batch data. Setting isDraft to "" here replaces the "2" written in initGoodDetails.
        if (empty(etManufacturer)) {
            toastError("请输入生产企业");
            return false;
        }
        if (empty(etAddress)) {
            toastError("请输入生产地址");
            return false;
        }
        if (empty(etApprovalNum)) {
            toastError("请输入批准文号");
            return false;
        }

        if (empty(etSpecifications)) {
            toastError("请输入包装规格");
            return false;
        }
        editDTO.setPackingSpec(etSpecifications.getText().toString());
        editDTO.setCertifiNum(etApprovalNum.getText().toString());
        editDTO.setManufactory(etManufacturer.getText().toString());
        editDTO.setManufactoryAddr(etAddress.getText().toString());
        editDTO.setIsDraft("");
        return true;
    }

    /**
     * 高级选项
     */
    private boolean checkBatch() {
        // There are three cases. A ticked box supplies the fixed batch label and needs no expiry
        // date. With neither box ticked, a typed batch number and a chosen effectiveDate are both
        // required: batch number "A1" with no date stops at "请选择批号有效期".
        if (cbChineseValidity.isChecked()) {
            batchAddDTOBean.setBatchNum("有效期内");
        } else if (cbChineseGeneral.isChecked()) {
            batchAddDTOBean.setBatchNum("统货批次");
        } else {
            if (empty(etBatchNum)) {
                toastError("请输入药品批号");
                return false;
            }
            if (empty(effectiveDate)) {
                toastError("请选择批号有效期");
                return false;
            }
            batchAddDTOBean.setBatchNum(etBatchNum.getText().toString());
            batchAddDTOBean.setBatchProdEndTime(effectiveDate);//有效期
        }

        if (empty(etWholePrice)) {
            toastError("请输入药品价格（元）");
            return false;
        }
        if (empty(etBatchStock)) {
            toastError("请输入库存批号");
            return false;
        }
        // The production date is optional and is sent only when one was picked.
        if (!empty(productDate)) {
            batchAddDTOBean.setBatchProdTime(productDate);//生产日期
        }
        // The single price field is sent as zeroNotaxPrice, and the stock as the typed text, which
        // the filter keeps to whole numbers.
        batchAddDTOBean.setZeroNotaxPrice(etWholePrice.getText().toString());//默认批发价
        batchAddDTOBean.setStock(etBatchStock.getText().toString());//库存
        dto.setBatchAddDTO(batchAddDTOBean);
        return true;
    }


    /**
     * 选择时间
     */
    private void showDateBuilder() {
        // One dialog fragment is reused for both dates. Its listener reads product when a date is
        // picked, so it writes whichever field the latest click chose.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (product) {
                        // Parts are joined without zero padding, so a one-digit month or day stays
                        // one digit; the values are stored exactly as the fragment passes them.
                        productDate = year + "-" + month + "-" + day;
                        tvBatchProduct.setText(productDate);
                    } else {
                        effectiveDate = year + "-" + month + "-" + day;
                        tvBatchEffective.setText(effectiveDate);
                    }
                }
            });
        }
        if (product) {
            // Preselects the earlier choice by splitting on '-'. Integer.parseInt throws
            // NumberFormatException if the stored text does not split into three numeric parts.
            if (!StringUtil.isEmpty(productDate)) {
                //回显当前值
                String[] array = productDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(array[0]),
                        Integer.parseInt(array[1]),
                        Integer.parseInt(array[2]));
            }
        } else {
            if (!StringUtil.isEmpty(effectiveDate)) {
                //回显当前值
                String[] array = effectiveDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(array[0]),
                        Integer.parseInt(array[1]),
                        Integer.parseInt(array[2]));
            }
        }

        // The dialog is shown through the framework fragment manager of the hosting activity,
        // which is reached by casting context.
        datePickerDialogFragment.show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
    }


    /**
     * 添加图片
     */
    private void initAddPhotoAdapter() {
        imgList = new ArrayList<>();
        // The adapter gets MAX_SIZE as its cap together with the shared imgList.
        photoAdapter = new AddPhotoAdapter(context, imgList, MAX_SIZE);
        photoAdapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int pos) {
                // The preview receives every entry, the tapped one and its index, so it can open
                // at the tapped image.
                String imageUrl = imgList.get(pos).toString();
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgList.toArray(new String[0]));
                intent.putExtra("image_first", imageUrl);
                intent.putExtra("image_index", pos);
                intent.putExtra("image_type", 2);
                startActivity(intent);
            }

            @Override
            public void OnItemAdd(int pos) {
                // A tap on the add tile first shows an explanation dialog; permissions are
                // requested only when the user confirms it.
                AppUtils.showPermissionDialog(IssueCommodityChineseMedicineActivity.this, getString(
                        R.string.permission_goods_pic), "存储及相机权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermission();
                    }
                });
            }

            @Override
            public void OnItemDel(int pos) {
                // Removes the entry by position from the shared list and redraws the grid.
                imgList.remove(pos);
                photoAdapter.notifyDataSetChanged();
            }
        });
        // The bundle image is the first entry in add mode; in edit mode initGoodDetails clears it
        // and loads the server's images.
        if (!empty(goodsImage)) {
            imgList.add(goodsImage);
        }
        // Images are laid out four per row in a grid that does not scroll by itself.
        mRecyclerViewPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerViewPhoto.setHasFixedSize(true);
        mRecyclerViewPhoto.setNestedScrollingEnabled(false);
        mRecyclerViewPhoto.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 详情初始化
     */
    private void initGoodDetails() {
        // Fills the edit request and the form from the saved goods; missing text values become "".
        editDTO.setGoodsId(empty(goodsDetailInfo.getGoodsId()) ? "" : goodsDetailInfo.getGoodsId());
        editDTO.setIsDraft("2");
        etManufacturer.setText(empty(goodsDetailInfo.getManufactory()) ? "" : goodsDetailInfo.getManufactory());
        etAddress.setText(empty(goodsDetailInfo.getManufactoryAddr()) ? "" : goodsDetailInfo.getManufactoryAddr());
        etSpecifications.setText(empty(goodsDetailInfo.getPackingSpec()) ? "" : goodsDetailInfo.getPackingSpec());
        etApprovalNum.setText(empty(goodsDetailInfo.getCertifiNum()) ? "" : goodsDetailInfo.getCertifiNum());
        initUnitCharg();
        // Only the first batch in the list is shown.
        if (goodsDetailInfo.getGoodsB2bMedicalBatchVOList() != null
                && goodsDetailInfo.getGoodsB2bMedicalBatchVOList().size() > 0) {
            GoodsDetailInfo.GoodsB2bMedicalBatchVOListBean bean = goodsDetailInfo.getGoodsB2bMedicalBatchVOList().get(0);
            String batchNum = bean.getBatchNum();
            if (!empty(batchNum)) {
                etBatchNum.setText(batchNum);
                // "有效期内" only disables typing. "统货批次" ticks its box. Any other number unticks both
                // boxes and shows the expiry row with the saved effective time, reformatted to a
                // day-only string.
                if (batchNum.equals("有效期内")) {
                    etBatchNum.setEnabled(false);
                } else if (batchNum.equals("统货批次")) {
                    cbChineseGeneral.setChecked(true);
                    cbChineseValidity.setChecked(false);
                    etBatchNum.setEnabled(false);
                } else {
                    cbChineseGeneral.setChecked(false);
                    cbChineseValidity.setChecked(false);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    if (!empty(bean.getEffectTime())) {
                        effectiveDate = DateUtils.formatDate(bean.getEffectTime(), DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
                        tvBatchEffective.setText(effectiveDate);
                    }
                }
            }
            etWholePrice.setText(empty(bean.getZeroNotaxPrice()) ? "" : bean.getZeroNotaxPrice());//默认批发价
            etBatchStock.setText(empty(bean.getStock()) ? "" : bean.getStock());//库存
            tvBatchProduct.setText(empty(bean.getBatchProduceTime()) ? "" : bean.getBatchProduceTime());//生产日期
            // Afterwards every batch control is disabled, since the edit request does not carry
            // batch data.
            etBatchNum.setEnabled(false);
            cbChineseGeneral.setEnabled(false);
            cbChineseValidity.setEnabled(false);
            llBatchEffective.setEnabled(false);
            llBatchProduct.setEnabled(false);
            etWholePrice.setEnabled(false);
            etBatchStock.setEnabled(false);
        }
        // saleCtrl is only ever set here. Manufactory, address and packing spec are written again
        // from the text fields in checkEditGood.
        if (!empty(goodsDetailInfo.getManufactory())) {
            editDTO.setManufactory(goodsDetailInfo.getManufactory());
        }
        if (!empty(goodsDetailInfo.getManufactoryAddr())) {
            editDTO.setManufactoryAddr(goodsDetailInfo.getManufactoryAddr());
        }
        if (!empty(goodsDetailInfo.getPackingSpec())) {
            editDTO.setPackingSpec(goodsDetailInfo.getPackingSpec());
        }
        if (!empty(goodsDetailInfo.getSaleCtrl())) {
            editDTO.setSaleCtrl(goodsDetailInfo.getSaleCtrl());
        }
        editDTO.setEditTime(empty(goodsDetailInfo.getEditTime()) ? "" : goodsDetailInfo.getEditTime());
        // Images are rebuilt from the five server slots in order, and empty slots are skipped, so
        // gaps close up: only slots 1 and 3 filled gives [img1, img3].
        imgList.clear();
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
        photoAdapter.notifyDataSetChanged();
        editDTO.setEditTime(!empty(goodsDetailInfo.getEditTime()) ? goodsDetailInfo.getEditTime() : "");
    }

    /**
     * 判断单位是否回显，未匹配时回显第一个单位
     */
    private void initUnitCharg() {
        // Needs both the unit list and the saved unit, so it does nothing until both responses
        // have arrived. It selects the first exact match: units [a, b, c] with saved unit "b" give
        // selPos 1. With no match selPos falls back to 0, the first unit.
        if (unitList.size() > 0 && goodsDetailInfo != null && !empty(goodsDetailInfo.getChargeUnit())) {
            int index = 0;
            for (int i = 0; i < unitList.size(); i++) {
                if (!empty(unitList.get(i))) {
                    if (unitList.get(i).equals(goodsDetailInfo.getChargeUnit())) {
                        index = i;
                        break;
                    }
                }
            }
            selPos = index;
            tvType.setText(unitList.get(selPos));
        }
    }

    //请求权限
    private void checkPermission() {
        // Camera and storage access are requested together before the gallery opens.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(context, 310, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // Asks only for the free slots: with 2 images in the grid, at most 3 more can
                    // be picked. Any exception from opening the gallery is shown as a toast.
                    SelectFileUtil.selectGalleryImageMore((Activity) context, MAX_SIZE - imgList.size(), true);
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
    protected void initAlbum(List<String> resultList) {
        // Picked entries are local paths; requestUploadFile uploads them when the form is
        // submitted.
        imgList.addAll(resultList);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
