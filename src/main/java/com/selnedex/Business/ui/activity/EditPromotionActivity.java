/*
 * Lets a user create a promotion for one stock batch of a goods item, or edit an existing
 * promotion. The "flag" extra picks the mode. In add mode the header is filled from a BatchNumInfo
 * passed in. In edit mode a DiscountInfo is fetched by id, and it fills both the header and the
 * input fields. Both paths put identity fields into one shared DiscountAddDTO. On submit the form
 * is checked, the DTO gets the entered values, and it goes to the add endpoint when id is empty or
 * to the edit endpoint otherwise. A success posts an EventBus event and closes the screen.
 * initView reads flag, and requestDiscountDetail reads id, so initBundle must have set both before
 * initView runs.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.CommodityLevelAdapter;
import com.selnedex.Business.adapter.decoration.SpaceDecoration;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.entity.DiscountInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LevelPriceInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.DiscountAddDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditPromotionActivity extends BaseActivity {

    /**
     * Values expected under the "flag" extra; initBundle and initView compare flag only against
     * these two, so any other value leaves the screen with no title and no data loaded.
     */
    public static int ADD_FLAG = 0x0001;
    public static int EDIT_FLAG = 0x0002;

    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.ivCommodity)
    ImageView ivCommodity;
    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.tvStockUnit)
    TextView tvStockUnit;
    @BindView(R.id.tvPiecePrice)
    TextView tvPiecePrice;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvBatch)
    TextView tvBatch;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.etStock)
    EditText etStock;
    @BindView(R.id.tvUsefulStart)
    TextView tvUsefulStart;
    @BindView(R.id.tvUsefulEnd)
    TextView tvUsefulEnd;
    @BindView(R.id.tvCatName)
    TextView tvCatName;
    @BindView(R.id.tvCtrlSale)
    TextView tvCtrlSale;
    @BindView(R.id.etPiecePrice)
    EditText etPiecePrice;
    @BindView(R.id.etWholePrice)
    EditText etWholePrice;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.mRecyclerViewLevel)
    RecyclerView mRecyclerViewLevel;

    /**
     * Stays -1 when no extras arrive, which matches neither mode.
     */
    private int flag = -1;
    //采购商品数据（添加时）
    private BatchNumInfo info;
    /**
     * Backing list that initLevel hands to levelAdapter.
     */
    private List<LevelPriceInfo> levelInfos;
    private CommodityLevelAdapter levelAdapter;
    /**
     * Built in initView: the money filter allows two decimal places, and the number filter allows
     * none.
     */
    private InputFilter[] filtersMoney, filtersNumber;
    /**
     * Request body shared by add and edit. Batch and goods identity is set in initAddInfo or
     * initEditInfo, and the typed values are copied in by checkAddPromotion only after every check
     * passes.
     */
    private DiscountAddDTO dto;
    /**
     * Set by onViewClicked just before showDateBuilder, so the single reused picker listener knows
     * which date field to write.
     */
    private boolean start;//true 开始  false 结束
    /**
     * Current batch stock text, used as the upper bound for promotion stock; when the source had
     * none it stays null and validation treats it as "0".
     */
    private String stock;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Start empty so checkAddPromotion can report an unchosen date; filled either by the picker or
     * from the server's promotion times.
     */
    private String startDate = "", endDate = "";
    /**
     * A non-empty id sends submit to the edit endpoint instead of the add endpoint.
     */
    private String id; //编辑Id
    /**
     * Stays null until requestDiscountDetail gets and parses a response.
     */
    private DiscountInfo discountInfo; //编辑（返回数据）

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initBundle(Bundle extras) {
        // Without extras flag keeps -1, and neither info nor id is set.
        if (extras != null) {
            flag = extras.getInt("flag");
            if (flag == ADD_FLAG) {
                // The stored extra must be a BatchNumInfo, or this cast throws.
                info = (BatchNumInfo) extras.get("goodsItemInfo");
            } else if (flag == EDIT_FLAG) {
                id = extras.getString("id");
            }
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_promotion);
    }

    @Override
    public void initView() {
        if (flag == ADD_FLAG) {
            setTitle("新增促销产品");
        } else if (flag == EDIT_FLAG) {
            setTitle("编辑促销产品");
        }
        llLevel.setVisibility(View.GONE);

        dto = new DiscountAddDTO();
        // 设置最大小数位为两位的过滤器
        MoneyInputFilter lengthfilter = new MoneyInputFilter();
        // Zero decimal places keeps the stock field to whole numbers, which the Integer.parseInt
        // in checkAddPromotion relies on.
        MoneyInputFilter lengthFilterNum = new MoneyInputFilter();
        lengthfilter.setDecimalLength(2);
        lengthFilterNum.setDecimalLength(0);
        filtersMoney = new InputFilter[]{lengthfilter};
        filtersNumber = new InputFilter[]{lengthFilterNum};
        etPiecePrice.setFilters(filtersMoney);
        etWholePrice.setFilters(filtersMoney);
        etStock.setFilters(filtersNumber);

        tvState.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
        // Add mode fills the fields at once; edit mode leaves them blank until the detail response
        // arrives and initEditInfo runs.
        if (flag == ADD_FLAG) {
            initAddInfo();
        } else if (flag == EDIT_FLAG) {
            requestDiscountDetail();
        }
    }

    @Override
    public void initLogic() {
        initInfo();
    }

    private void initInfo() {

    }

    //采购过来的数据
    private void initAddInfo() {
        // Runs only in add mode, where info came from the Bundle; each optional text is set only
        // when present, so layout defaults stay otherwise.
        if (!empty(info.getGoodsName())) {
            tvCommodityName.setText(info.getGoodsName());
        }
        if (!empty(info.getPackingSpec())) {
            tvSpecifications.setText(info.getPackingSpec());
        }
        if (!empty(info.getManufactory())) {
            tvCompany.setText(info.getManufactory());
        }
        if (!empty(info.getBatchNum())) {
            tvBatch.setText("批次号：" + info.getBatchNum());
        }
        if (!empty(info.getCertifiNum())) {
            tvSymbol.setText("批准文号：" + info.getCertifiNum());
        }
        String unit = "";
        if (!empty(info.getChargeUnit())) {
            tvStockUnit.setText(info.getChargeUnit());
            unit = info.getChargeUnit();
        }
        if (!empty(info.getStock())) {
            tvStock.setText("当前库存：" + info.getStock() + unit);
            stock = info.getStock();
        }
        // Shows the batch's current prices with a currency sign, as reference next to the editable
        // promotion prices.
        tvWholePrice.setText("整： ¥" + info.getWholeNotaxPrice());
        tvPiecePrice.setText("零： ¥" + info.getZeroNotaxPrice());

        tvState.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);

        // A new promotion is sent with IsLongEffect "1" and no GoodsPromotionId, unlike the edit
        // path.
        dto.setIsLongEffect("1");
        dto.setBatchId(info.getBatchId());
        dto.setBatchNum(info.getBatchNum());
        dto.setGoodsId(info.getGoodsId());
        GlideUtils.loadImageViewCache(context, info.getGoodsImg(), ivCommodity, R.mipmap.img_goods_default);
    }

    //编辑初始化数据
    private void initEditInfo() {
        if (!empty(discountInfo.getGoodsName())) {
            tvCommodityName.setText(discountInfo.getGoodsName());
        }
        if (!empty(discountInfo.getPackingSpec())) {
            tvSpecifications.setText(discountInfo.getPackingSpec());
        }
        if (!empty(discountInfo.getManufactory())) {
            tvCompany.setText(discountInfo.getManufactory());
        }
        if (!empty(discountInfo.getBatchNum())) {
            tvBatch.setText("批次号：" + discountInfo.getBatchNum());
        }
        if (!empty(discountInfo.getCertifiNum())) {
            tvSymbol.setText("批准文号：" + discountInfo.getCertifiNum());
        }
        String unit = "";
        if (!empty(discountInfo.getChargeUnit())) {
            tvStockUnit.setText(discountInfo.getChargeUnit());
            unit = discountInfo.getChargeUnit();
        }
        if (!empty(discountInfo.getStock())) {
            tvStock.setText("当前库存：" + discountInfo.getStock() + unit);
            stock = discountInfo.getStock();
        }
        // The stock-price fields are only displayed; the promotion prices below go into the
        // editable fields.
        tvWholePrice.setText("整： " + discountInfo.getWholeNotaxPriceStock());
        tvPiecePrice.setText("零： " + discountInfo.getZeroNotaxPriceStock());
        if (!empty(discountInfo.getZeroNotaxPrice())) {
            etPiecePrice.setText(discountInfo.getZeroNotaxPrice());
        }
        if (!empty(discountInfo.getWholeNotaxPrice())) {
            etWholePrice.setText(discountInfo.getWholeNotaxPrice());
        }

        if (!empty(discountInfo.getPromotionBtime())) {
            startDate = discountInfo.getPromotionBtime();
            // Reduced from ALL_TIME to ONLY_DAY form so showDateBuilder can later split the value
            // on "-" into year, month and day.
            startDate = DateUtils.formatDate(startDate, DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
            tvUsefulStart.setText(startDate);
        }
        if (!empty(discountInfo.getPromotionEtime())) {
            endDate = discountInfo.getPromotionEtime();
            endDate = DateUtils.formatDate(endDate, DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
            tvUsefulEnd.setText(endDate);
        }

        if (!empty(discountInfo.getPromotionTitle())) {
            etTitle.setText(discountInfo.getPromotionTitle());
        }
        if (!empty(discountInfo.getPromotionDesc())) {
            etDescribe.setText(discountInfo.getPromotionDesc());
        }
        if (!empty(discountInfo.getPromotionStock())) {
            etStock.setText(discountInfo.getPromotionStock());
        }

        // 传（编辑）
        dto.setGoodsId(empty(discountInfo.getGoodsId()) ? "" : discountInfo.getGoodsId());
        // Each identity field falls back to "" so the DTO gets a string rather than a missing
        // value; GoodsPromotionId and ModifyTimeParam are what set an edit apart from an add.
        dto.setBatchId(empty(discountInfo.getBatchId()) ? "" : discountInfo.getBatchId());
        dto.setBatchNum(empty(discountInfo.getBatchNum()) ? "" : discountInfo.getBatchNum());
        dto.setGoodsPromotionId(empty(discountInfo.getGoodsPromotionId()) ? "" : discountInfo.getGoodsPromotionId());
        dto.setIsLongEffect(empty(discountInfo.getIsLongEffect()) ? "" : discountInfo.getIsLongEffect());
        dto.setModifyTimeParam(!empty(discountInfo.getModifyTime()) ? discountInfo.getModifyTime() : "");

        GlideUtils.loadImageViewCache(context, discountInfo.getGoodsImg(), ivCommodity, R.mipmap.img_goods_default);
    }

    /**
     * Sets up a vertical list with 1dp spacing between rows over an empty levelInfos.
     */
    private void initLevel() {
        levelInfos = new ArrayList<>();
        levelAdapter = new CommodityLevelAdapter(levelInfos);
        mRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewLevel.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 1f)));
        mRecyclerViewLevel.setAdapter(levelAdapter);
        levelAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tvSubmit, R.id.tvUsefulEnd, R.id.tvUsefulStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (checkAddPromotion()) { //添加促销
                    // id is only set in edit mode, so an empty id means this is a new promotion.
                    if (empty(id)) {
                        requestAddDiscount();
                    } else {
                        // 编辑
                        requestDiscountEdit();
                    }
                }

                break;
            case R.id.tvUsefulEnd:
                // Must be set before showDateBuilder, because the picker listener reads start when
                // a date is chosen, not when it is created.
                start = false;
                showDateBuilder();
                break;
            case R.id.tvUsefulStart:
                start = true;
                showDateBuilder();
                break;
        }
    }

    private boolean checkAddPromotion() {
        // Checks run in order and stop at the first failure, so the user sees one error toast at a
        // time.
        if (empty(etTitle)) {
            toastError("请输入促销标题");
            return false;
        }
        if (etTitle.getText().length() > 50) {
            toastError("标题文字数量不能大于50");
            return false;
        }
        if (empty(etDescribe)) {
            toastError("请输入促销描述");
            return false;
        }
        if (etDescribe.getText().length() > 200) {
            toastError("描述文字数量不能大于200");
            return false;
        }
        if (empty(etStock)) {
            toastError("请输入促销库存");
            return false;
        }
        // Example: current stock "120" with input "150" is rejected; with no known stock the bound
        // is 0, so any positive input is rejected.
        if (Integer.parseInt(etStock.getText().toString()) > Integer.parseInt(empty(stock) ? "0" : stock)) {
            toastError("促销库存不能大于当前库存");
            return false;
        }
        if (empty(startDate)) {
            toastError("请选择开始时间");
            return false;
        }
        if (empty(endDate)) {
            toastError("请选择结束时间");
            return false;
        }
        // Identical strings mean the same day; whenGT then rejects a start later than the end.
        if (startDate.equals(endDate)) {
            toastError("促销开始时间和促销结束时间不能在同一天");
            return false;
        }
        if (DateUtils.whenGT(startDate, endDate)) {
            toastError("开始时间不能大于结束时间");
            return false;
        }
        if (empty(etPiecePrice)) {
            toastError("请输入拆零单价（元）");
            return false;
        }
        if (empty(etWholePrice)) {
            toastError("请输入整件单价（元）");
            return false;
        }

        // Example: whole 9.5 with piece 10 passes, equal prices also pass, and whole 10.5 with
        // piece 10 fails.
        if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
            toastError("整件单价需低于拆零单价");
            return false;
        }

        // The DTO is written only after every check passes, so a failed submit leaves its earlier
        // values unchanged.
        dto.setPromotionTitle(etTitle.getText().toString());
        dto.setPromotionDesc(etDescribe.getText().toString());
        dto.setZeroNotaxPrice(etPiecePrice.getText().toString());
        dto.setWholeNotaxPrice(etWholePrice.getText().toString());
        dto.setPromotionStock(etStock.getText().toString());
        dto.setPromotionBtime(startDate);
        dto.setPromotionEtime(endDate);

        return true;
    }

    private void showDateBuilder() {
        // The fragment and its listener are created once and reused for both dates; the start flag
        // decides which date a choice updates.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    if (start) {
                        // Example: a callback of (2024, 3, 5) gives "2024-3-5", with no zero
                        // padding.
                        startDate = year + "-" + month + "-" + dayOfMonth;
                        tvUsefulStart.setText(startDate);
                    } else {
                        endDate = year + "-" + month + "-" + dayOfMonth;
                        tvUsefulEnd.setText(endDate);
                    }
                }
            });
        }
        if (start) {
            if (!empty(startDate)) {
                // Preselects the earlier choice: "2024-3-5" splits into 2024, 3 and 5, and each
                // part must be a plain integer.
                String[] dates = startDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            }
        } else {
            if (!empty(endDate)) {
                String[] dates = endDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            }
        }
        // Shown through the platform fragment manager under a fixed tag.
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    //添加促销产品
    private void requestAddDiscount() {
        // Sends the whole DTO as a JSON body while a loading message is shown.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestDiscountAdd, "添加中", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast("发布成功");
                // Notifies subscribers before finish() so other screens can refresh their
                // promotion lists.
                EventBus.getDefault().post(new EventCenter<>(EventCode.DISCOUNT_ADD_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                toastError(errorMsg);
            }
        });
    }

    //编辑时获取数据
    private void requestDiscountDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Sends only the promotion id; the detail comes back as a JSON string in data.
        ApiClient.requestPostNetHandle(context, AppConfig.requestDiscountDetail, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // An empty body or a failed parse leaves the edit fields blank without any
                // message.
                if (!empty(data)) {
                    discountInfo = FastJsonUtil.getObject(data, DiscountInfo.class);
                    if (discountInfo != null) {
                        initEditInfo();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                toastError(errorMsg);
            }
        });
    }

    //编辑促销
    private void requestDiscountEdit() {
        // Reuses the same DTO, which carries GoodsPromotionId and ModifyTimeParam from
        // initEditInfo along with the checked form values.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestDiscountEdit, "编辑中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast("修改成功");
                // Sends the edit-specific event code so subscribers can tell an edit from an add.
                EventBus.getDefault().post(new EventCenter<>(EventCode.DISCOUNT_EDIT_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                toastError(errorMsg);
            }
        });
    }

}
