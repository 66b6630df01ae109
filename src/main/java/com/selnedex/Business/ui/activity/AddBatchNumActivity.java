/*
 * Lets the user add a batch to a goods item and submits it to the server. initBundle reads
 * goodsId, goodsType, chargeUnit and saleType from the bundle. initLogic and initView then hide or
 * show price, level and validity rows according to saleType and goodsType, and wire the checkboxes
 * that replace the typed batch number with a fixed label. Taps on the date rows share one date
 * picker, and the product flag decides which date it fills. On submit, checkAddBatch validates the
 * inputs and fills the shared dto, and only then does requestGoodsBatchAdd post it.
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
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LevelPriceInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.BatchAddDTO;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增批号
 */

public class AddBatchNumActivity extends BaseActivity {


    @BindView(R.id.llPiecePriceTopLinen)
    LinearLayout llPiecePriceTopLinen;
    @BindView(R.id.cbValidity)
    CheckBox cbValidity;
    @BindView(R.id.llChineseMedicine)
    LinearLayout llChineseMedicine;

    @BindView(R.id.llBatchEffective)
    LinearLayout llBatchEffective;
    @BindView(R.id.cbChineseValidity)
    CheckBox cbChineseValidity;
    @BindView(R.id.cbChineseGeneral)
    CheckBox cbChineseGeneral;
    @BindView(R.id.tvBatchEffectiveNecessary)
    TextView tvBatchEffectiveNecessary;


    /**
     * These three flags are compared with goodsType in initView and checkAddBatch to choose the
     * layout and the validation path.
     */
    private String QUASI_FLAG = "1";//是否准字号，0：否；1：是；2：中药材
    private String NO_QUASI_FLAG = "0";//是否准字号，0：否；1：是；2：中药材
    private String NO_QUASI_CHINESE_FLAG = "2";//是否准字号，0：否；1：是；2：中药材
    private String goodsType = "";
    private List<LevelPriceInfo> levelInfos;
    private CommodityLevelAdapter levelAdapter;
    /**
     * checkAddBatch compares the stock against this bound with BigDecimal, so 999999 is accepted
     * and 1000000 is rejected.
     */
    private int maxStock = 999999;
    private String saleType;//整件：1，拆零：2，整件+拆零：3
    private String chargeUnit;
    /**
     * Both dates hold unpadded year-month-day text built in showDateDialog. An empty string means
     * no date has been chosen, and the validation relies on that.
     */
    private String productDate = "";
    private String effectiveDate = "";
    /**
     * Created once in initLogic and filled field by field in checkAddBatch. The same object is
     * reused across submit attempts, so values set by an earlier attempt stay unless a later one
     * overwrites them.
     */
    private BatchAddDTO dto;
    private String goodsId;
    private DatePickerDialogFragment datePickerDialogFragment;
    /**
     * Tells the shared date picker callback which date to write: true for the production date,
     * false for the effective date.
     */
    private boolean product;

    @BindView(R.id.etBatchNum)
    EditText etBatchNum;
    @BindView(R.id.tvBatchProduct)
    TextView tvBatchProduct;
    @BindView(R.id.tvBatchEffective)
    TextView tvBatchEffective;
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    @BindView(R.id.mRecyclerViewLevel)
    RecyclerView mRecyclerViewLevel;
    @BindView(R.id.etWholePrice)
    EditText etWholePrice;
    @BindView(R.id.etPiecePrice)
    EditText etPiecePrice;
    @BindView(R.id.etBatchStock)
    EditText etBatchStock;
    @BindView(R.id.tvBatchUnit)
    TextView tvBatchUnit;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    @BindView(R.id.llPieceLinen)
    LinearLayout llPieceLinen;
    @BindView(R.id.llPiecePrice)
    LinearLayout llPiecePrice;
    @BindView(R.id.llWholeLinen)
    LinearLayout llWholeLinen;
    @BindView(R.id.llWholePrice)
    LinearLayout llWholePrice;
    @BindView(R.id.llEffectLinen)
    LinearLayout llEffectLinen;
    @BindView(R.id.llBatchProduct)
    LinearLayout llBatchProduct;
    @BindView(R.id.tvBatchEffectiveLeft)
    TextView tvBatchEffectiveLeft;



    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves the field null, so goodsType in particular must be supplied,
            // because initView and checkAddBatch call equals on it.
            goodsId = bundle.getString("goodsId");
            goodsType = bundle.getString("goodsType");
            chargeUnit = bundle.getString("chargeUnit");
            saleType = bundle.getString("saleType");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_batch_num);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initLogic() {
        // The dto is built here, after initBundle, so the goodsId taken from the bundle is copied
        // into it.
        dto = new BatchAddDTO();
        dto.setGoodsId(goodsId);
        //准字号  整件：1，拆零：2，整件+拆零：3
        if (!empty(saleType)) {
            // Sale type "1" is whole units only, so the split-piece price row is hidden. Type "2"
            // hides the whole price row, and type "3" keeps both rows.
            if (saleType.equals("1")) {
                llPiecePrice.setVisibility(View.GONE);
                llPieceLinen.setVisibility(View.GONE);
            } else if (saleType.equals("2")) {
                llWholePrice.setVisibility(View.GONE);
                llWholeLinen.setVisibility(View.GONE);
            } else if (saleType.equals("3")) {
            }
        }
    }

    @Override
    public void initView() {

        setTitle("新增批号");

        // Only quasi goods load per-level prices. The other two types show a single price field
        // that reuses the whole-price row under the plain label.
        if (goodsType.equals(QUASI_FLAG)) {
            initLevel();
            getGoodsBatchLevelList();
        } else if (goodsType.equals(NO_QUASI_FLAG)) {
            llPiecePrice.setVisibility(View.GONE);
            tvWholePrice.setText("价格");
            llLevel.setVisibility(View.GONE);
            etWholePrice.setHint("输入药品价格");
        } else if (goodsType.equals(NO_QUASI_CHINESE_FLAG)) {
            llPiecePrice.setVisibility(View.GONE);
            tvWholePrice.setText("价格");
            etWholePrice.setHint("输入药品价格");
            cbValidity.setVisibility(View.GONE);
            llLevel.setVisibility(View.GONE);
            llChineseMedicine.setVisibility(View.VISIBLE);
            llBatchEffective.setVisibility(View.VISIBLE);
            llPiecePriceTopLinen.setVisibility(View.GONE);
        }
        // The string concatenation turns chargeUnit into text even when it is null.
        tvBatchUnit.setText("" + chargeUnit);

        initValidity();



        cbChineseValidity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener reacts only to a real user tap. Because of this, the
                // setChecked(false) that one Chinese checkbox calls on the other does not run the
                // other's listener and clear the batch number just set.
                if(!compoundButton.isPressed()){
                    return;
                }
                // The two Chinese checkboxes exclude each other. Checking either one locks the
                // batch number to a fixed label and hides the expiry row, and unchecking restores
                // a blank, editable field.
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!compoundButton.isPressed()){
                    return;
                }
                if (b) {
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

    private void initValidity() {

        // This listener has no isPressed guard, so it runs on any change to cbValidity, including
        // changes made from code.
        cbValidity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // While the box is checked, the batch number shows the fixed label and cannot be
                // edited. The expiry row is hidden and its required marker is made invisible.
                etBatchNum.setEnabled(!b);
                if (b) {
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tvBatchEffectiveNecessary.setVisibility(View.INVISIBLE);
                    etBatchNum.setText("有效期内");
                    llBatchEffective.setVisibility(View.GONE);
                    llPiecePriceTopLinen.setVisibility(View.GONE);
                } else {
                    etBatchNum.setText("");
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.cal_title_text));
                    tvBatchEffectiveNecessary.setVisibility(View.VISIBLE);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llPiecePriceTopLinen.setVisibility(View.VISIBLE);
                }
                // Every toggle discards the chosen expiry date, so a date picked before the box
                // was checked is never submitted alongside the fixed label.
                effectiveDate = "";
                tvBatchEffective.setText("输入批号有效期");
            }
        });
    }


    @OnClick({R.id.llBatchEffective, R.id.llBatchProduct, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBatchEffective:
                // While the validity box is checked, the expiry picker is not opened even if the
                // row is tapped.
                if (cbValidity.isChecked()) {
                    return;
                }
                product = false;
                showDateDialog();
                break;
            case R.id.llBatchProduct:
                product = true;
                showDateDialog();
                break;
            case R.id.tvSubmit:
                // checkAddBatch fills the dto as it validates, so the request is sent only after
                // it returns true with every field set.
                if (checkAddBatch()) {
                    requestGoodsBatchAdd();
                }
                break;
        }
    }

    /**
     * Checks run in this order: batch number and expiry, prices, stock, level prices, then the
     * optional production date. The first failure shows a toast and returns false, which can leave
     * the dto partly updated.
     */
    private boolean checkAddBatch() {
        // For Chinese herbal goods, either checkbox supplies a fixed batch number and leaves the
        // end time untouched. Otherwise both a typed batch number and an effective date are
        // required.
        if (goodsType.equals(NO_QUASI_CHINESE_FLAG)) {
            if(cbChineseValidity.isChecked()){
                dto.setBatchNum("有效期内");
            }else if(cbChineseGeneral.isChecked()){
                    dto.setBatchNum("统货批次");
            }else {
                if (empty(etBatchNum)) {
                    toastError("请输入药品批号");
                    return false;
                }
                //药品有效期为必填
                if (empty(effectiveDate)) {
                    toastError("请选择批号有效期");
                    return false;
                }
                dto.setBatchNum(etBatchNum.getText().toString());
                dto.setBatchProdEndTime(effectiveDate);
            }
        } else {

            // When the validity box is shown and checked, the end time is cleared on purpose, so
            // an expiry left over from an earlier attempt is not sent.
            if (cbValidity.getVisibility() == View.VISIBLE && cbValidity.isChecked()) {
                dto.setBatchNum("有效期内");
                dto.setBatchProdEndTime("");
            } else {
                if (empty(etBatchNum)) {
                    toastError("请输入药品批号");
                    dto.setBatchProdEndTime("");
                    return false;
                }
                if (empty(etBatchNum)) {
                    toastError("请输入药品批号");
                    return false;
                }

                dto.setBatchNum(etBatchNum.getText().toString());

                // At this point the batch number is already in the dto, so a missing expiry
                // returns false with batchNum updated.
                if (empty(effectiveDate)) {
                    toastError("请选择批号有效期");
                    return false;
                }
                dto.setBatchProdEndTime(effectiveDate);
            }
        }

        // For quasi goods, the required prices follow saleType: "1" needs the whole price, "2"
        // needs the split-piece price, and "3" needs both. When saleType is empty, both prices are
        // required.
        if (goodsType.equals(QUASI_FLAG)) {
            //准字号  整件：1，拆零：2，整件+拆零：3
            if (!empty(saleType)) {
                if (saleType.equals("1") || saleType.equals("3")) {
                    if (empty(etWholePrice)) {
                        toastError("请输入整件单价（元）");
                        return false;
                    }
                }
                if (saleType.equals("2") || saleType.equals("3")) {
                    if (empty(etPiecePrice)) {
                        toastError("请输入拆零单价（元）");
                        return false;
                    }
                }
                if (saleType.equals("3")) {
                    // The whole-unit price may equal the split-piece price but may not exceed it.
                    // For example, whole 10 and piece 8 is rejected, while whole 8 and piece 8
                    // passes. Both fields must hold numeric text here, because parseDouble is
                    // called directly on them.
                    if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
                        toastError("整件单价需低于拆零单价");
                        return false;
                    }
                }
            } else {
                //准字号  整件：1，拆零：2，整件+拆零：3
                if (empty(etWholePrice)) {
                    toastError("请输入整件单价（元）");
                    return false;
                }
                if (empty(etPiecePrice)) {
                    toastError("请输入拆零单价（元）");
                    return false;
                }
                if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
                    toastError("整件单价需低于拆零单价");
                    return false;
                }
            }
            // Both prices are copied even when one row is hidden, so a hidden field sends whatever
            // text it holds.
            dto.setWholeNotaxPrice(etWholePrice.getText().toString());
            dto.setZeroNotaxPrice(etPiecePrice.getText().toString());
        } else {
            if (empty(etWholePrice)) {
                toastError("请输入药品价格（元）");
                return false;
            }
            // For non-quasi goods, the single price field is sent as the split-piece price. The
            // whole-unit price in the dto is left unchanged.
            dto.setZeroNotaxPrice(etWholePrice.getText().toString());
        }

        if (empty(etBatchStock)) {
            toastError("请输入库存批号");
            return false;
        }
        // BigDecimal compares the typed text without int overflow. A very long number still
        // produces the max-stock toast instead of a parse error.
        if (new BigDecimal(etBatchStock.getText().toString()).compareTo(BigDecimal.valueOf(maxStock)) > 0) {
            toastError("批次库存数量最大不能超过" + maxStock);
            return false;
        }


        if (levelInfos != null && levelInfos.size() > 0) {
            for (int i = 0; i < levelInfos.size(); i++) {
                // Each level that has an id gets that id copied into levelId. The list is the one
                // the adapter displays, so any values edited in the rows go into the dto along
                // with it.
                if (!empty(levelInfos.get(i).getId())) {
                    levelInfos.get(i).setLevelId(levelInfos.get(i).getId());
                }
            }
            dto.setLevelPriceListDTO(levelInfos);
        }

        // The production date is optional and is set only when the user has picked one.
        if (!empty(productDate)) {
            dto.setBatchProdTime(productDate);
        }

        dto.setStock(etBatchStock.getText().toString());

        return true;
    }

    private void showDateDialog() {
        // The fragment and its listener are created once and then reused. The listener reads
        // product when a date is chosen, so the date always goes to the row tapped most recently.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (product) {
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
                // Splitting the stored text on "-" gives back the three numbers the picker
                // returned earlier. Passing them straight back keeps the reopened picker on the
                // last choice, whatever month numbering the picker uses.
                String[] ss = productDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
            }
        } else {
            if (!empty(effectiveDate)) {
                String[] ss = effectiveDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]));
            }
        }
        datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * The adapter is given the same list object that getGoodsBatchLevelList later appends to. That
     * is why the fetched levels appear after notifyDataSetChanged without a new adapter being set.
     */
    private void initLevel() {
        levelInfos = new ArrayList<>();
        levelAdapter = new CommodityLevelAdapter(levelInfos);
        if (!empty(saleType)) {
            // saleType must be numeric text here, because the adapter's show flag is parsed from
            // it.
            levelAdapter.setShowFlag(Integer.parseInt(saleType));
        }
        mRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewLevel.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(context, 10)));
        mRecyclerViewLevel.setAdapter(levelAdapter);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * 获取批次等级列表
     */
    private void getGoodsBatchLevelList() {
        // This GET request sends no parameters. On success the parsed levels are appended to the
        // shared list, and the level section is made visible only when at least one level exists.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsLevelList, "加载中...",
                null, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (!empty(result)) {
                            List<LevelPriceInfo> infos = FastJsonUtil.getList(result, LevelPriceInfo.class);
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
     * 新增商品批号
     */
    private void requestGoodsBatchAdd() {
        // The filled dto is posted as the request body. On success, ADD_BATCH_SUCCESS is broadcast
        // on the EventBus so any subscribers can react, and then the screen closes. On failure,
        // the server message is shown and the screen stays open so the user can try again.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsBatchAdd, "加载中...",
                dto, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast("新增成功");
                        EventBus.getDefault().post(new EventCenter<>(EventCode.ADD_BATCH_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
    }

}
