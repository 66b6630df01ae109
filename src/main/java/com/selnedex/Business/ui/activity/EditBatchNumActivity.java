/*
 * Edits one existing goods batch: the launch bundle supplies goods type, goods id, batch id and
 * sale type, which decide which form rows are shown. The batch detail is then loaded from the
 * server and copied into the form. On submit the input is checked and the edited batch is posted.
 * One BatchAddDTO, created in initLogic, is the shared state: initUI copies ids and modify time
 * into it from the loaded detail, and checkAddBatch writes the edited fields into it just before
 * requestGoodsBatchEdit sends it. Both date rows share one picker, and the product flag, set by
 * the click handler, decides whether a picked date becomes the production date or the effective
 * date.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LevelPriceInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.BatchAddDTO;
import com.selnedex.Business.utils.DateUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by id from activity_add_batch_num; each ll* row and its *Linen divider are
 * hidden or shown together so a goods type and sale type see only their own inputs.
 */
public class EditBatchNumActivity extends BaseActivity {
    @BindView(R.id.etBatchNum)
    EditText etBatchNum;
    @BindView(R.id.tvBatchProduct)
    TextView tvBatchProduct;
    @BindView(R.id.tvBatchEffective)
    TextView tvBatchEffective;
    @BindView(R.id.etPiecePrice)
    EditText etPiecePrice;
    @BindView(R.id.etWholePrice)
    EditText etWholePrice;
    @BindView(R.id.etBatchStock)
    EditText etBatchStock;
    @BindView(R.id.llBatchProduct)
    LinearLayout llBatchProduct;
    @BindView(R.id.llBatchEffective)
    LinearLayout llBatchEffective;
    @BindView(R.id.llPiecePrice)
    LinearLayout llPiecePrice;
    @BindView(R.id.llWholePrice)
    LinearLayout llWholePrice;
    @BindView(R.id.tvBatchUnit)
    TextView tvBatchUnit;
    @BindView(R.id.cbValidity)
    CheckBox cbValidity;
    @BindView(R.id.tvBatchEffectiveLeft)
    TextView tvBatchEffectiveLeft;
    @BindView(R.id.tvBatchEffectiveNecessary)
    TextView tvBatchEffectiveNecessary;
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    @BindView(R.id.mRecyclerViewLevel)
    RecyclerView mRecyclerViewLevel;
    @BindView(R.id.llChineseMedicine)
    LinearLayout llChineseMedicine;
    @BindView(R.id.cbChineseValidity)
    CheckBox cbChineseValidity;
    @BindView(R.id.cbChineseGeneral)
    CheckBox cbChineseGeneral;
    @BindView(R.id.llPiecePriceTopLinen)
    LinearLayout llPiecePriceTopLinen;
    @BindView(R.id.llPieceLinen)
    LinearLayout llPieceLinen;
    @BindView(R.id.llWholeLinen)
    LinearLayout llWholeLinen;
    @BindView(R.id.llEffectLinen)
    LinearLayout llEffectLinen;

    private String goodsId;
    private String saleType;
    //1 准字号
    private String QUASI_FLAG = "1";
    /**
     * goodsType values: QUASI_FLAG keeps both price rows and the level-price list, NO_QUASI_FLAG
     * keeps one price row, and NO_QUASI_CHINESE_FLAG swaps the single validity box for the two
     * Chinese-medicine boxes.
     */
    private String NO_QUASI_FLAG = "0";
    private String NO_QUASI_CHINESE_FLAG = "2";
    /**
     * Starts empty so that, when no bundle is given, the equals checks in initView, checkAddBatch
     * and initUI match none of the flags.
     */
    private String goodsType = "";
    private BatchAddDTO dto;
    /**
     * Inclusive upper bound for batch stock, enforced in checkAddBatch.
     */
    private int maxStock = 999999;
    private CommodityLevelAdapter levelAdapter;
    /**
     * Created only in initLevel, so it stays null for non-QUASI types; each use is behind a
     * QUASI_FLAG check or a null check.
     */
    private List<LevelPriceInfo> levelInfos;
    private boolean product; //true -生产日期 false 有效期
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Date strings in dash-separated form; effectiveDate starts empty so that empty() treats it as
     * not yet chosen.
     */
    private String productDate;
    private String effectiveDate = "";
    private String batchId;
    /**
     * Null until requestBatchDetail succeeds; initUI runs only after that.
     */
    private BatchNumInfo batchNumInfo;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            goodsType = bundle.getString("goodsType");
            goodsId = bundle.getString("goodsId");
            batchId = bundle.getString("batchId");
            saleType = bundle.getString("saleType");
        }

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_batch_num);
    }

    @Override
    public void initLogic() {
        // The dto must exist before the detail response arrives, because initUI writes the goods
        // id, modify time and batch id into it.
        dto = new BatchAddDTO();
        if (!empty(goodsId)) {
            dto.setGoodsId(goodsId);
        }
        // Sale type "1" hides the piece-price row and its divider, "2" hides the whole-price row
        // and its divider, and "3" leaves both rows visible.
        if (!empty(saleType)) {
            if (saleType.equals("1")) { //整件
                llPiecePrice.setVisibility(View.GONE);
                llPieceLinen.setVisibility(View.GONE);
            } else if (saleType.equals("2")) {//拆零
                llWholePrice.setVisibility(View.GONE);
                llWholeLinen.setVisibility(View.GONE);
            } else if (saleType.equals("3")) {//整件，拆零

            }

        }

    }

    @Override
    public void initView() {
        setTitle("编辑批号");
        // Only QUASI_FLAG builds the level list; the other two types relabel the whole-price row
        // as the single price row and hide the level section.
        if (goodsType.equals(QUASI_FLAG)) {
            initLevel();
        } else if (goodsType.equals(NO_QUASI_FLAG)) {
            llPiecePrice.setVisibility(View.GONE);
            tvWholePrice.setText("价格");
            llLevel.setVisibility(View.GONE);
            etWholePrice.setHint("输入药品价格");
        } else if (goodsType.equals(NO_QUASI_CHINESE_FLAG)) {
            llPiecePrice.setVisibility(View.GONE);
            tvWholePrice.setText("价格");
            cbValidity.setVisibility(View.GONE);
            llLevel.setVisibility(View.GONE);
            llBatchEffective.setVisibility(View.GONE);
            llPiecePriceTopLinen.setVisibility(View.GONE);
            llChineseMedicine.setVisibility(View.VISIBLE);
        }
        // Runs after initLevel so that, for QUASI goods, the response can add to levelInfos and
        // refresh levelAdapter.
        requestBatchDetail();
        initValidity();
    }

    private void initValidity() {
        // This listener has no isPressed guard, so it also runs when initUI calls
        // setChecked(true); that call alone locks the batch-number field, fills it and hides the
        // effective-date row.
        cbValidity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etBatchNum.setEnabled(!isChecked);
                if (isChecked) {
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tvBatchEffectiveNecessary.setVisibility(View.INVISIBLE);
                    tvBatchEffective.setText("");
                    etBatchNum.setText("有效期内");
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else {
                    etBatchNum.setText("");
                    // Unticking restores the last chosen effective date, because effectiveDate is
                    // kept while the box is ticked; the batch number is cleared and must be typed
                    // again.
                    tvBatchEffective.setText(empty(effectiveDate) ? "请选择" : effectiveDate);
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.cal_title_text));
                    tvBatchEffectiveNecessary.setVisibility(View.VISIBLE);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
            }
        });

        cbChineseValidity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps pass; programmatic setChecked calls, from initUI or from the
                // other Chinese box, return here, which is why initUI sets the text, enabled state
                // and rows itself.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // The two Chinese boxes exclude each other; unticking the other box does not
                    // run its own body, since that box was not pressed.
                    cbChineseGeneral.setChecked(false);
                    etBatchNum.setText("有效期内");
                    etBatchNum.setEnabled(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else {
                    etBatchNum.setText("");
                    etBatchNum.setEnabled(true);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
            }
        });

        cbChineseGeneral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    cbChineseValidity.setChecked(false);
                    etBatchNum.setText("统货批次");
                    etBatchNum.setEnabled(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else {
                    etBatchNum.setText("");
                    etBatchNum.setEnabled(true);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The date rows record which date is being picked in the product flag before the picker opens;
     * the shared listener reads that flag when a date is chosen.
     */
    @OnClick({R.id.llBatchProduct, R.id.llBatchEffective, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBatchProduct:
                product = true;
                showDateBuilder();
                break;
            case R.id.llBatchEffective:
                // While the validity box is ticked, the effective date is not required, so the row
                // ignores taps.
                if (cbValidity.isChecked()) {
                    return;
                }
                product = false;
                showDateBuilder();
                break;
            case R.id.tvSubmit:
                if (checkAddBatch()) {
                    requestGoodsBatchEdit();
                }
                break;
        }
    }

    /**
     * Writes the edited values into dto and returns false at the first failed check, after a
     * toast; fields set before the failure stay in dto.
     */
    private boolean checkAddBatch() {
        // For Chinese medicine, a ticked box supplies a fixed batch number and no end time;
        // otherwise both a typed batch number and a chosen effective date are required.
        if (goodsType.equals(NO_QUASI_CHINESE_FLAG)) {
            if (cbChineseValidity.isChecked()) {
                dto.setBatchNum("有效期内");
            } else if (cbChineseGeneral.isChecked()) {
                dto.setBatchNum("统货批次");
            } else {
                if (empty(etBatchNum)) {
                    toastError("请输入药品批号");
                    return false;
                }
                if (empty(effectiveDate)) {
                    toastError("请选择批号有效期");
                    return false;
                }
                dto.setBatchNum(etBatchNum.getText().toString());
                dto.setBatchProdEndTime(effectiveDate);
            }
        } else {
            // The validity box counts only while visible; when it is ticked, the fixed text
            // replaces the typed batch number.
            if (cbValidity.getVisibility() == View.VISIBLE && cbValidity.isChecked()) {
                dto.setBatchNum("有效期内");
            } else {
                if (empty(etBatchNum)) {
                    toastError("请输入药品批号");
                    return false;
                }
                dto.setBatchNum(etBatchNum.getText().toString());
            }
            // A ticked box sends an empty end time; an unticked visible box requires a chosen
            // date; a hidden box leaves the end time unchanged in dto.
            if (cbValidity.getVisibility() == View.VISIBLE && cbValidity.isChecked()) {
                dto.setBatchProdEndTime("");
            } else if (cbValidity.getVisibility() == View.VISIBLE && !cbValidity.isChecked()) {
                if (empty(effectiveDate)) {
                    toastError("请选择有效日期");
                    return false;
                }
                dto.setBatchProdEndTime(effectiveDate);
            }
        }

        // Which QUASI prices are required follows saleType: "1" needs the whole price, "2" the
        // piece price, and "3" needs both with whole not above piece.
        if (goodsType.equals(QUASI_FLAG)) {//准字号
            if (!empty(saleType)) {
                if (saleType.equals("1") || saleType.equals("3")) {//整件
                    if (empty(etWholePrice)) {
                        toastError("请输入整件单价（元）");
                        return false;
                    }
                }
                if (saleType.equals("2") || saleType.equals("3")) {//拆零
                    if (empty(etPiecePrice)) {
                        toastError("请输入拆零单价（元）");
                        return false;
                    }
                }
                if (saleType.equals("3")) {
                    // Equal prices pass: a whole price of 10 and a piece price of 10 is accepted,
                    // while 12 against 10 is rejected.
                    if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
                        toastError("整件单价需低于拆零单价");
                        return false;
                    }
                }
            } else {
                // With no sale type, both prices are required and the same ordering rule applies.
                if (empty(etPiecePrice)) {
                    toastError("请输入拆零单价（元）");
                    return false;
                }
                if (empty(etWholePrice)) {
                    toastError("请输入整件单价（元）");
                    return false;
                }
                if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
                    toastError("整件单价需低于拆零单价");
                    return false;
                }
            }
            dto.setWholeNotaxPrice(etWholePrice.getText().toString());
            dto.setZeroNotaxPrice(etPiecePrice.getText().toString());
        } else {//非准字号
            if (empty(etWholePrice)) {
                toastError("请输入药品价格（元）");
                return false;
            }
            // Non-QUASI goods type their single price into the whole-price field, but it is sent
            // as the zero (piece) price; initUI loads it back the same way.
            dto.setZeroNotaxPrice(etWholePrice.getText().toString());
        }
        if (empty(etBatchStock)) {
            toastError("请输入库存批号");
            return false;
        } else {
            // BigDecimal compares exactly: "999999" passes, while "999999.5" and "1000000" exceed
            // maxStock and are rejected.
            if (new BigDecimal(etBatchStock.getText().toString()).compareTo(BigDecimal.valueOf(maxStock)) > 0) {
                toastError("批次库存数量最大不能超过" + maxStock);
                return false;
            }
        }
        // Level prices are sent only when the list has entries, so non-QUASI goods, whose list is
        // null, skip this.
        if (levelInfos != null && levelInfos.size() > 0) {
            dto.setLevelPriceListDTO(levelInfos);
        }

        // The production date is optional and is sent only once it has been loaded or picked.
        if (!empty(productDate)) {
            dto.setBatchProdTime(productDate);
        }
        dto.setStock(etBatchStock.getText().toString());
        return true;
    }

    /**
     * One picker fragment is created on the first call and reused; its listener checks product
     * when a date is chosen, not when the picker is created.
     */
    private void showDateBuilder() {
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (product) {
                        // Parts are joined without zero padding; for example, month 3 and day 5
                        // produce a string ending in "-3-5".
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
            if (!empty(productDate)) {
                // Splits the stored string on "-" and parses the first three parts as integers, so
                // the picker opens on the current value.
                String[] date = productDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            }
        } else {
            if (!empty(effectiveDate)) {
                String[] date = effectiveDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Copies the loaded batch into the form and into dto; it needs dto and, for QUASI goods,
     * levelAdapter to exist already.
     */
    private void initUI() {
        if (goodsType.equals(QUASI_FLAG)) {
            levelAdapter.notifyDataSetChanged();
        }
        if (!empty(batchNumInfo.getBatchNum())) {
            if (goodsType.equals(QUASI_FLAG) || goodsType.equals(NO_QUASI_FLAG)) {
                // Ticking the box here runs the cbValidity listener, which fills and locks the
                // batch-number field and hides the effective-date row.
                if (batchNumInfo.getBatchNum().equals("有效期内")) {
                    cbValidity.setChecked(true);
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tvBatchEffectiveNecessary.setVisibility(View.INVISIBLE);
                } else {
                    etBatchNum.setText(batchNumInfo.getBatchNum());
                    if (!empty(batchNumInfo.getEffectTime())) {
                        // The server time is reformatted from the ALL_TIME pattern to ONLY_DAY and
                        // stored in effectiveDate, so the pre-filled date passes validation
                        // without being picked again.
                        effectiveDate = DateUtils.formatDate(batchNumInfo.getEffectTime(), DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
                        tvBatchEffective.setText(effectiveDate);
                    }
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
            } else {
                // The Chinese boxes ignore programmatic checks, so each case sets the batch text,
                // locks the field and sets the rows' visibility directly.
                if (batchNumInfo.getBatchNum().equals("有效期内")) {
                    cbChineseValidity.setChecked(true);
                    etBatchNum.setText("有效期内");
                    etBatchNum.setEnabled(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else if (batchNumInfo.getBatchNum().equals("统货批次")) {
                    cbChineseValidity.setChecked(false);
                    cbChineseGeneral.setChecked(true);
                    etBatchNum.setText("统货批次");
                    etBatchNum.setEnabled(false);
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else {
                    etBatchNum.setText(batchNumInfo.getBatchNum());
                    if (!empty(batchNumInfo.getEffectTime())) {
                        effectiveDate = DateUtils.formatDate(batchNumInfo.getEffectTime(), DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
                        tvBatchEffective.setText(effectiveDate);
                    }
                    cbChineseValidity.setChecked(false);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
            }

        }
        if (!empty(batchNumInfo.getBatchProduceTime())) {
            productDate = DateUtils.formatDate(batchNumInfo.getBatchProduceTime(), DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
            tvBatchProduct.setText(productDate);
        }

        // Mirrors checkAddBatch: QUASI goods fill both price fields, while other types show the
        // zero price in the single price field.
        if (goodsType.equals(QUASI_FLAG)) {
            if (!empty(batchNumInfo.getWholeNotaxPrice())) {
                etWholePrice.setText(batchNumInfo.getWholeNotaxPrice());
            }
            if (!empty(batchNumInfo.getZeroNotaxPrice())) {
                etPiecePrice.setText(batchNumInfo.getZeroNotaxPrice());
            }
        } else {
            if (!empty(batchNumInfo.getZeroNotaxPrice())) {
                etWholePrice.setText(batchNumInfo.getZeroNotaxPrice());
            }
        }
        if (!empty(batchNumInfo.getStock())) {
            etBatchStock.setText(batchNumInfo.getStock());
        }
        if (!empty(batchNumInfo.getChargeUnit())) {
            tvBatchUnit.setText("" + batchNumInfo.getChargeUnit());
        }

        // The goods id from the detail replaces any id taken from the bundle, and modifyTime is
        // sent back with the edit.
        if (!empty(batchNumInfo.getGoodsId())) {
            dto.setGoodsId(batchNumInfo.getGoodsId());
        }
        if (!empty(batchNumInfo.getModifyTime())) {
            dto.setModifyTime(batchNumInfo.getModifyTime());
        }
        // The batch id always comes from the bundle, so the edit targets the batch that was
        // loaded.
        dto.setBatchId(batchId);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * The adapter keeps the levelInfos reference, so later addAll calls followed by
     * notifyDataSetChanged appear in the list.
     */
    private void initLevel() {
        levelInfos = new ArrayList<>();
        levelAdapter = new CommodityLevelAdapter(levelInfos);
        if (!empty(saleType)) {
            // A non-empty saleType is parsed as an integer flag; a non-numeric value would throw
            // here.
            levelAdapter.setShowFlag(Integer.parseInt(saleType));
        }
        mRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(context));
        SpaceDecoration spaceDecoration = new SpaceDecoration(DensityUtils.dip2px(context, 10));
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        mRecyclerViewLevel.addItemDecoration(spaceDecoration);
        mRecyclerViewLevel.setAdapter(levelAdapter);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches customer-level price rows, appends them to levelInfos and shows the level section
     * when the list is not empty.
     */
    private void getGoodsBatchLevelList() {
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsBatchCustLevelList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (!empty(json)) {
                    List<LevelPriceInfo> infos = FastJsonUtil.getList(json, LevelPriceInfo.class);
                    if (infos != null && infos.size() > 0) {
                        levelInfos.addAll(infos);
                    }
                }
                if (levelInfos.size() > 0) {
                    llLevel.setVisibility(View.VISIBLE);
                }
                levelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Posts the filled dto; on success it shows a toast, notifies subscribers and closes the
     * screen, and on failure it shows the server message and leaves the form open.
     */
    private void requestGoodsBatchEdit() {
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsBatchEdit, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                toast("编辑成功");
                // Tells EventBus subscribers that the batch was edited, before the activity
                // finishes.
                EventBus.getDefault().post(new EventCenter(EventCode.EDIT_BATCH_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Loads one batch by batchId and fills the form from the response; an empty response leaves
     * the form unfilled.
     */
    private void requestBatchDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", batchId);
        ApiClient.requestJsonGetNetHandle(context, AppConfig.requestGoodsBatchDetail, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                if (!empty(json)) {
                    batchNumInfo = FastJsonUtil.getObject(json, BatchNumInfo.class);
                    // A response that cannot be parsed closes the screen, since there is no batch
                    // to edit.
                    if (batchNumInfo == null) {
                        toastError("获取批次详情异常，请重新选择。");
                        finish();
                        return;
                    }

                    // Level prices are added only for QUASI goods, the only type with a level list
                    // and adapter; this runs before initUI, which refreshes the adapter again.
                    if (goodsType.equals(QUASI_FLAG) && batchNumInfo.getLevelPriceList() != null && batchNumInfo.getLevelPriceList().size() > 0) {
                        levelInfos.addAll(batchNumInfo.getLevelPriceList());
                        levelAdapter.notifyDataSetChanged();
                        llLevel.setVisibility(View.VISIBLE);
                    }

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
