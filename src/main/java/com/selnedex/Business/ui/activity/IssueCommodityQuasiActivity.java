/*
 * Runs one screen that either publishes a new goods listing or edits an existing one: an empty
 * goodsId from the launch bundle means add mode, and a non-empty one means edit mode. initBundle
 * reads the extras, initView sets the quasi flag from productType along with the matching rows and
 * the level list, and initLogic creates the shared DTOs and photo list before loading catalogue
 * info by goodsCode and goods details by goodsId, which can trigger each other. One checkbox
 * listener keeps paired sale options exclusive and shows or hides their dependent rows. Submitting
 * first uploads any local images, then validates the form into GoodsAddDTO or GoodsEditDTO and
 * posts it; on success it broadcasts an EventBus event and finishes. Fields such as dto, editDTO,
 * imgList, detail and goodsDetailInfo are shared by these asynchronous callbacks.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.AddPhotoAdapter;
import com.selnedex.Business.adapter.CommodityLevelAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsBaseLibInfoDetail;
import com.selnedex.Business.entity.GoodsDetailInfo;
import com.selnedex.Business.entity.LevelPriceInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.photo.ImagePagerActivity;
import com.selnedex.Business.ui.dialog.PromptDialog;
import com.selnedex.Business.uploadVo.GoodsAddDTO;
import com.selnedex.Business.uploadVo.GoodsEditDTO;
import com.selnedex.Business.utils.AppUtils;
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
 * 发布商品
 */
public class IssueCommodityQuasiActivity extends BaseActivity {
    /**
     * initUI fills this with the catalogue product name, or with the English name when the product
     * name is empty.
     */
    @BindView(R.id.tvName)
    TextView tvName;//商品名称
    /**
     * Filled by initUI from the catalogue packing spec; the same value is copied into dto.
     */
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;//规格
    /**
     * Filled by initUI from the catalogue certificate number, which is also sent in both add and
     * edit payloads.
     */
    @BindView(R.id.tvApprovalNum)
    TextView tvApprovalNum; //批准文号

    /**
     * initUI shows the full manufacturer name, falls back to the abbreviation, and leaves the text
     * unchanged when both are empty.
     */
    @BindView(R.id.tvManufacturer)
    TextView tvManufacturer;//生产厂家
    /**
     * initUI writes the catalogue category here, and the detail loaders overwrite it with the full
     * category path, so whichever response arrives last decides the text.
     */
    @BindView(R.id.tvClassification)
    TextView tvClassification; //所属分类
    /**
     * Shows the catalogue charge unit beside the middle-pack count.
     */
    @BindView(R.id.tvTundishNumUnit)
    TextView tvTundishNumUnit;//单位
    /**
     * Shown only by initQuasiGoodDetails, and only when the loaded goods accept whole-case sale.
     */
    @BindView(R.id.tvNecessaryProduct)
    TextView tvNecessaryProduct; //整件必填
    //拼零金额
    @BindView(R.id.tvPieceUnit)
    TextView tvPieceUnit; //拼零金额单位
    //最小销售量
    @BindView(R.id.tvMinimumSellUnit)
    TextView tvMinimumSellUnit; //最小销售量
    //有效期
    @BindView(R.id.tvBatchEffective)
    TextView tvBatchEffective;
    /**
     * Label text is greyed while cbValidity is checked and restored to the title colour when it is
     * unchecked.
     */
    @BindView(R.id.tvBatchEffectiveLeft)
    TextView tvBatchEffectiveLeft;
    /**
     * INVISIBLE rather than GONE, so the row keeps its layout while the expiry date is optional.
     */
    @BindView(R.id.tvBatchEffectiveNecessary)
    TextView tvBatchEffectiveNecessary;
    /**
     * Shows the catalogue charge unit beside the stock input.
     */
    @BindView(R.id.tvBatchUnit)
    TextView tvBatchUnit; //库存单位

    /**
     * Shows productDate as built by the date picker callback.
     */
    @BindView(R.id.tvBatchProduct)
    TextView tvBatchProduct; //生产日期

    //中包数量
    @BindView(R.id.etTundishNum)
    EditText etTundishNum; //中包数量
    /**
     * Toggled between VISIBLE and INVISIBLE, so the row width stays the same when middle-pack is
     * unchecked.
     */
    @BindView(R.id.tvNecessaryThundish)
    TextView tvNecessaryThundish; //中包数量必填

    /**
     * canAddGoods parses this with Integer.parseInt, which throws NumberFormatException on text
     * outside the int range, such as 3000000000; canEditGoods sends the raw text instead.
     */
    @BindView(R.id.etProductNum)
    EditText etProductNum;//商品件数量
    /**
     * Shows the catalogue charge unit beside the piece count.
     */
    @BindView(R.id.tvProductUnit)
    TextView tvProductUnit;
    //最小销售量
    @BindView(R.id.etMinimumSell)
    EditText etMinimumSell;//最低销售量

    //整件单价（元）：
    @BindView(R.id.etWholePrice)
    EditText etWholePrice;
    /**
     * For goods that are not quasi, initView renames this label to a plain price, and etWholePrice
     * becomes the single price field.
     */
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    /**
     * Required by checkBatch for quasi goods when middle-pack or split sale is checked, and it
     * must not be lower than the whole-case price.
     */
    @BindView(R.id.etPiecePrice)
    EditText etPiecePrice;//拆零单价
    /**
     * Disabled and filled with the literal validity text while cbValidity is checked; otherwise
     * checkBatch requires it.
     */
    @BindView(R.id.etBatchNum)
    EditText etBatchNum; //批号
    /**
     * checkBatch requires this for both quasi and other goods, and sends it as the stock value.
     */
    @BindView(R.id.etBatchStock)
    EditText etBatchStock;//库存
    //控销控件
    @BindView(R.id.etwholesalers)
    EditText etwholesalers; //指导零售价控件
    /**
     * Visible only for controlled sale, because only that mode makes the guide price mandatory.
     */
    @BindView(R.id.tvNecessarywholesalers)
    TextView tvNecessarywholesalers; //指导零售价必填

    //拼零
    @BindView(R.id.edPiece)
    EditText edPiece;

    /**
     * Visible only for quasi goods; it holds the sale-mode, split, control and level inputs.
     */
    @BindView(R.id.llQuasi)
    LinearLayout llQuasi;
    @BindView(R.id.llPhoto)
    LinearLayout llPhoto;
    /**
     * Shown only while middle-pack is checked.
     */
    @BindView(R.id.llTundishNum)
    LinearLayout llTundishNum;
    /**
     * Shown only while whole-case sale is checked.
     */
    @BindView(R.id.llMinimumSell)
    LinearLayout llMinimumSell; //最小销售量
    /**
     * Hidden by initInfo and shown while middle-pack or split sale is checked.
     */
    @BindView(R.id.llPiecePrice)
    LinearLayout llPiecePrice;
    /**
     * Hidden for quasi goods until whole-case sale is ticked; for other goods it stays as the
     * single price row.
     */
    @BindView(R.id.llWholePrice)
    LinearLayout llWholePrice;
    /**
     * Shown while either controlled or extended sale is checked.
     */
    @BindView(R.id.llWholesalers)
    LinearLayout llWholesalers; //指导零售价
    //销售价格选择框
    @BindView(R.id.cbWholeSale)
    CheckBox cbWholeSale;
    /**
     * cbTundish and cbPacket are kept mutually exclusive by the listener; tapping either one
     * clears the other.
     */
    @BindView(R.id.cbTundish)
    CheckBox cbTundish;
    @BindView(R.id.cbPacket)
    CheckBox cbPacket;
    /**
     * cbPieceMoney and cbPieceNum form an exclusive pair that chooses whether the split minimum is
     * an amount or a count.
     */
    @BindView(R.id.cbPieceMoney)
    CheckBox cbPieceMoney;
    @BindView(R.id.cbPieceNum)
    CheckBox cbPieceNum;
    /**
     * cbControlSell and cbExtension form another exclusive pair that decides saleCtrl and whether
     * a guide price is required.
     */
    @BindView(R.id.cbControlSell)
    CheckBox cbControlSell;
    @BindView(R.id.cbExtension)
    CheckBox cbExtension;

    /**
     * Becomes visible only after the level list loads with at least one entry, and only for new
     * quasi goods.
     */
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    /**
     * Coloured orange once in initLevel.
     */
    @BindView(R.id.viewLevelLeft)
    View viewLevelLeft;

    /**
     * Divider that follows llPiecePrice's visibility.
     */
    @BindView(R.id.llPieceLinen)
    LinearLayout llPieceLinen;
    /**
     * Divider that follows llWholePrice's visibility when whole-case sale is toggled.
     */
    @BindView(R.id.llWholeLinen)
    LinearLayout llWholeLinen;

    //拼零控件
    @BindView(R.id.llPiece)
    LinearLayout llPiece;

    //批号
    @BindView(R.id.llBatch)
    LinearLayout llBatch; //批号

    /**
     * 医药相关
     */
    @BindView(R.id.cbValidity)
    CheckBox cbValidity; //有效期内

    /**
     * 有效期
     */
    @BindView(R.id.llBatchEffective)
    LinearLayout llBatchEffective; //有效期
    /**
     * Hidden together with llBatchEffective whenever the validity box is checked.
     */
    @BindView(R.id.llEffectLinen)
    LinearLayout llEffectLinen; //有效期线

    /**
     * 提交
     */
    @BindView(R.id.tvSubmit)
    TextView tvSubmit; //提交

    /**
     * Laid out as a four-column staggered grid by initAddPhotoAdapter.
     */
    @BindView(R.id.mRecyclerViewPhoto)
    RecyclerView mRecyclerViewPhoto; //图片列表
    /**
     * Adapter over imgList, capped at MAX_SIZE entries.
     */
    private AddPhotoAdapter photoAdapter;
    /**
     * Holds remote URLs (entries containing "http") and local file paths side by side. Index i is
     * sent as image slot i + 1, so the order of this list decides the slot order on the server.
     */
    private List<String> imgList;

    /**
     * Lists the price levels for new quasi goods.
     */
    @BindView(R.id.mRecyclerViewLevel)
    RecyclerView mRecyclerViewLevel;
    /**
     * Shares the levelInfos list instance, so entries added to that list appear after
     * notifyDataSetChanged.
     */
    private CommodityLevelAdapter levelAdapter;  //等级梯度数据
    /**
     * Filled by getGoodsBatchLevelList and attached to the batch bean by checkBatch for new quasi
     * goods.
     */
    private List<LevelPriceInfo> levelInfos;

    /**
     * Created lazily on the first date tap and reused for both the production date and the expiry
     * date.
     */
    private DatePickerDialogFragment datePickerDialogFragment;

    /**
     * When non-empty, this becomes the first entry of imgList; a later detail load replaces the
     * whole list.
     */
    private String goodsImage = "";
    /**
     * If empty, requestGoodsDetail fills it from the loaded goods and then requests the catalogue
     * info.
     */
    private String goodsCode = "";
    /**
     * Empty means add mode, non-empty means edit mode; this decides the title, the submit path and
     * whether levels load.
     */
    private String goodsId = "";
    /**
     * initView treats the goods as quasi when this contains either of the two category words or
     * equals "1".
     */
    private String productType = "";  //处方药、OTC 、器械
    /**
     * Sent as the supplier id on add requests only.
     */
    private String firmId = "";  //供应商id
    /**
     * Catalogue info loaded by goodsCode; it stays null when the request fails or returns empty,
     * and initUI then closes the screen.
     */
    private GoodsBaseLibInfoDetail detail;

    /**
     * Recomputed from productType in initView before any request starts.
     */
    private boolean quasi = true; //是药品 、器械

    /**
     * Set to false once goods details load. requestGoodsLibDetail then does not request details
     * again, which stops the two requests from calling each other in a loop.
     */
    private boolean FirstGoodsDateil = true; //是否第一次加载商品信息

    @Override
    public void initBundle(Bundle bundle) {
        // When the bundle is null, every field keeps its "" initializer; getString with a default
        // also yields "" for absent keys, so later contains and isEmpty calls never see null.
        if (bundle != null) {
            productType = bundle.getString("productType", "");
            goodsImage = bundle.getString("goodsImage", "");
            goodsCode = bundle.getString("goodsCode", "");
            goodsId = bundle.getString("goodsId", "");
            firmId = bundle.getString("firmId", "");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_commodity_quasi); //布局
    }

    @Override
    public void initView() {
        // Reads productType and goodsId, so the bundle values must already be set when this runs.
        setTitle("发布商品");
        initCB();

        //金额保留两位小数，数量只允许整数
        MoneyInputFilter filter = new MoneyInputFilter();
        MoneyInputFilter filterNum = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filterNum.setDecimalLength(0);
        // One-element arrays, because setFilters replaces every filter on edPiece; swapping arrays
        // switches it cleanly between money and count input.
        filtersMoney = new InputFilter[1];
        filtersNumber = new InputFilter[1];
        filtersMoney[0] = filter;
        filtersNumber[0] = filterNum;

        //productType  处方药、OTC 、器械
        if (productType.contains("药品") || productType.contains("器械") || productType.equals("1")) {
            quasi = true;
            llQuasi.setVisibility(View.VISIBLE); // 暴露准入价
        } else {
            quasi = false;
            llQuasi.setVisibility(View.GONE); //如果不是药  隐藏准入价
            tvWholePrice.setText("价格");
            etWholePrice.setHint("输入药品价格");
        }
        // A non-empty goodsId switches the title and the submit label to edit wording.
        if (!empty(goodsId)) {
            setTitle("商品编辑");
            tvSubmit.setText("提交上架");
        }

        // Must run after quasi is known, because the whole-price row stays visible only for goods
        // that are not quasi.
        initInfo();
        initLevel();

        //新发布的药品、器械才获取等级梯度
        if (quasi && empty(goodsId)) {
            getGoodsBatchLevelList();
        } else {
            llLevel.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化，控制只能选择一个
     */
    private void initCB() {
        cbWholeSale.setOnCheckedChangeListener(onCheckedChangeListener);
        cbTundish.setOnCheckedChangeListener(onCheckedChangeListener);
        cbPacket.setOnCheckedChangeListener(onCheckedChangeListener);
        cbPieceMoney.setOnCheckedChangeListener(onCheckedChangeListener);
        cbPieceNum.setOnCheckedChangeListener(onCheckedChangeListener);
        cbControlSell.setOnCheckedChangeListener(onCheckedChangeListener);
        cbExtension.setOnCheckedChangeListener(onCheckedChangeListener);
        cbValidity.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void initLogic() {
        // dto, editDTO and batchAddDTOBean must exist before the requests start, because initUI and checkBatch
        // write into them. The photo adapter must exist before a detail load clears and refills
        // imgList.
        dto = new GoodsAddDTO();
        editDTO = new GoodsEditDTO();
        batchAddDTOBean = new GoodsAddDTO.BatchAddDTOBean();
        initAddPhotoAdapter();
        //有商品编码时先查商品库信息，否则直接查商品详情
        if (!goodsCode.isEmpty()) {
            requestGoodsLibDetail(); //获取详情
        } else {
            requestGoodsDetail(); //获取详情
        }
    }

    @OnClick({R.id.tvSubmit, R.id.llBatchProduct, R.id.llBatchEffective})
    public void onViewClicked(View view) {
        // The product flag tells the shared date picker which field to write, so it is set before
        // showDateBuilder is called.
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Validation only runs inside submit, after any local images have been uploaded.
                requestUploadFile();
                break;
            case R.id.llBatchEffective:
                // Expiry taps do nothing while cbValidity is checked; the row is hidden then
                // anyway.
                if (!cbValidity.isChecked()) {
                    product = false;
                    showDateBuilder();
                }
                break;
            case R.id.llBatchProduct:
                product = true;
                showDateBuilder();
                break;
        }
    }

    private void initInfo() {
        // Piece price and whole price rows start hidden; the checkbox listener and the detail
        // loaders reveal them.
        llPiecePrice.setVisibility(View.GONE);
        llPieceLinen.setVisibility(View.GONE);
        if (quasi) {
            llWholePrice.setVisibility(View.GONE);
        }
        llWholeLinen.setVisibility(View.GONE);
    }

    private void initLevel() {
        // getColor(int) is the older Resources call without a theme argument.
        viewLevelLeft.setBackgroundColor(getResources().getColor(R.color.orange));
        levelInfos = new ArrayList<>();
        levelAdapter = new CommodityLevelAdapter(levelInfos);
        // The level columns stay hidden until refreshUI picks a flag from the checked sale modes.
        levelAdapter.setShowFlag(-1); //(-1):隐藏
        mRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewLevel.setAdapter(levelAdapter);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Created once in initLogic and reused by every submit attempt; initUI writes catalogue fields
     * into it, and canAddGoods and checkBatch add the form values.
     */
    private GoodsAddDTO dto;
    /**
     * Partly filled when goods details load, such as draft flag, manufactory and edit time; the
     * rest is filled at submit.
     */
    private GoodsEditDTO editDTO;

    /**
     * 校验并填充新增商品信息
     *
     * @return
     */
    private boolean canAddGoods() {
        // At least one of whole-case, middle-pack or split sale must be chosen before anything is
        // written to dto.
        if (!cbWholeSale.isChecked() && !cbTundish.isChecked() && !cbPacket.isChecked()) {
            toastError("请选择产品分类");
            return false;
        }

        if (empty(etProductNum)) {
            toastError("请输入产品件数量");
            return false;
        }
        dto.setPkgPackingNum(Integer.parseInt(etProductNum.getText().toString()));
        // 是否是整件销售“1”是 “2”否
        String isWholeSell = cbWholeSale.isChecked() ? "1" : "2";
        dto.setIsWholeSell(isWholeSell);
        // When whole-case sale is unchecked or the field is empty, dto keeps whatever minimum it
        // held from before.
        if (cbWholeSale.isChecked() && !empty(etMinimumSell)) {
            dto.setWholeMinBuyNum(etMinimumSell.getText().toString());
        }
        // sellType is "1" for middle-pack and "2" for split sale; the listener keeps these two
        // exclusive, so at most one branch sets it.
        if (cbTundish.isChecked()) {
            //中包
            if (empty(etTundishNum)) {
                toastError("请输入中包数量");
                return false;
            }
            dto.setCenterPackNum(Integer.parseInt(etTundishNum.getText().toString()));
            dto.setSellType("1");
            //含中包如果是 拼零钱
            if (cbPieceMoney.isChecked() || cbPieceNum.isChecked()) {
                // clType is "1" for counting by number and "2" for counting by amount; an empty
                // edPiece leaves clMinBuy unchanged.
                dto.setClType(cbPieceNum.isChecked() ? "1" : "2");
                if (!empty(edPiece)) {
                    dto.setClMinBuy(edPiece.getText().toString());
                }
            }
            //是否是拼零
        } else if (cbPacket.isChecked()) {
            dto.setSellType("2");
            if (cbPieceMoney.isChecked() || cbPieceNum.isChecked()) {
                dto.setClType(cbPieceNum.isChecked() ? "1" : "2");
                if (!empty(edPiece)) {
                    dto.setClMinBuy(edPiece.getText().toString());
                }
            }
        } else if (!cbTundish.isChecked() && !cbPacket.isChecked()) {
            dto.setSellType("");
            dto.setClType("");
            dto.setClMinBuy("");
        }

        //是否是控销
        if (cbControlSell.isChecked()) {
            dto.setSaleCtrl("1");

            if (empty(etwholesalers)) {
                toast("输入指导零售价");
                return false;
            }
            dto.setGuidePrice(etwholesalers.getText().toString());

        } else if (cbExtension.isChecked()) {
            dto.setSaleCtrl("2");
            if (!empty(etwholesalers)) {
                dto.setGuidePrice(etwholesalers.getText().toString());
            } else {
                dto.setGuidePrice("");
            }
        } else {
            dto.setSaleCtrl("0");
            dto.setGuidePrice("");
        }

        // checkBatch does the remaining validation and also attaches batchAddDTOBean to dto. Add therefore
        // only proceeds when both checks pass.
        return checkBatch();

    }

    /**
     * 编辑商品
     *
     * @return
     */
    private boolean canEditGoods() {
        // Same sale-mode checks as canAddGoods, but written as strings into editDTO, and
        // checkBatch is not called, so batch and price fields are neither checked nor sent on
        // edit.
        if (!cbWholeSale.isChecked() && !cbTundish.isChecked() && !cbPacket.isChecked()) {
            toastError("请选择产品分类");
            return false;
        }

        if (empty(etProductNum)) {
            toastError("请输入产品件数量");
            return false;
        }
        // Sent as raw text, so no integer parse can throw here.
        editDTO.setPkgPackingNum(etProductNum.getText().toString());
        // 是否是整件销售“1”是 “2”否
        String isWholeSell = cbWholeSale.isChecked() ? "1" : "2";
        editDTO.setIsWholeSell(isWholeSell);
        if (cbWholeSale.isChecked() && !empty(etMinimumSell)) {
            editDTO.setWholeMinBuyNum(etMinimumSell.getText().toString());
        }
        if (cbTundish.isChecked()) {
            //中包
            if (empty(etTundishNum)) {
                toastError("请输入中包数量");
                return false;
            }
            editDTO.setCenterPackNum(etTundishNum.getText().toString());
            editDTO.setSellType("1");
            //含中包如果是 拼零钱
            if (cbPieceMoney.isChecked() || cbPieceNum.isChecked()) {
                editDTO.setClType(cbPieceNum.isChecked() ? "1" : "2");
                if (!empty(edPiece)) {
                    editDTO.setClMinBuy(edPiece.getText().toString());
                }
            }
            //是否是拼零
        } else if (cbPacket.isChecked()) {
            editDTO.setSellType("2");
            //是否是拼零
            if (cbPieceMoney.isChecked() || cbPieceNum.isChecked()) {
                editDTO.setClType(cbPieceNum.isChecked() ? "1" : "2");
                if (!empty(edPiece)) {
                    editDTO.setClMinBuy(edPiece.getText().toString());
                }
            }
        } else if (!cbTundish.isChecked() && !cbPacket.isChecked()) {
            editDTO.setSellType("");
            editDTO.setClType("");
            editDTO.setClMinBuy("");
        }

        // Unlike the earlier whole-sale-only copy, this sends the minimum whenever the field has
        // text, even with whole-case sale unchecked.
        if (!empty(etMinimumSell)) {
            editDTO.setWholeMinBuyNum(etMinimumSell.getText().toString());
        }

        // goodsId comes from the loaded details; if they never loaded, editDTO has no id from this
        // step.
        if (!empty(goodsDetailInfo) && !empty(goodsDetailInfo.getGoodsId())) {
            editDTO.setGoodsId(goodsDetailInfo.getGoodsId());
        }

        // The certificate number comes from the catalogue info, not from the goods details.
        if (!empty(detail) && !empty(detail.getCertifiNum())) {
            editDTO.setCertifiNum(detail.getCertifiNum());
        }

        //是否是控销
        if (cbControlSell.isChecked()) {
            editDTO.setSaleCtrl("1");

            if (empty(etwholesalers)) {
                toast("输入指导零售价");
                return false;
            }
            editDTO.setGuidePrice(etwholesalers.getText().toString());

        } else if (cbExtension.isChecked()) {
            editDTO.setSaleCtrl("2");
            if (!empty(etwholesalers)) {
                editDTO.setGuidePrice(etwholesalers.getText().toString());
            } else {
                editDTO.setGuidePrice("");
            }
        } else {
            editDTO.setSaleCtrl("0");
            editDTO.setGuidePrice("");
        }

        return true;

    }


    //批次信息
    private GoodsAddDTO.BatchAddDTOBean batchAddDTOBean;

    /**
     * 校验批次信息
     */
    private boolean checkBatch() {


        // A checked validity box replaces the batch number with the literal validity text and
        // hides the expiry rows during validation.
        if (cbValidity.isChecked()) {
            batchAddDTOBean.setBatchNum("有效期内");
            llBatchEffective.setVisibility(View.GONE);
            llEffectLinen.setVisibility(View.GONE);
        } else if (empty(etBatchNum)) {
            toastError("请输入药品批号");
            return false;
        } else {
            batchAddDTOBean.setBatchNum(etBatchNum.getText().toString());
        }
        // productDate   生产日期
        // effectiveDate 有效期

        if (cbValidity.getVisibility() == View.VISIBLE && cbValidity.isChecked()) {
            // Expiry is sent empty when cbValidity is checked, and a chosen date is required when
            // it is unchecked. When cbValidity is hidden, the expiry value batchAddDTOBean already held stays
            // unchanged.
            batchAddDTOBean.setBatchProdEndTime("");
        } else if (cbValidity.getVisibility() == View.VISIBLE && !cbValidity.isChecked()) {
            // effectiveDate is set only by the date picker, so an untouched picker blocks
            // submission here.
            if (empty(effectiveDate)) {
                toastError("请选择有效日期");
                return false;
            }
            batchAddDTOBean.setBatchProdEndTime(effectiveDate);
        }

        // Quasi goods carry separate whole-case and split prices; each is required only when its
        // sale mode is checked and cleared otherwise.
        if (quasi) {

            //整件
            if (cbWholeSale.isChecked()) {
                if (empty(etWholePrice)) {
                    toastError("请输入整件单价（元）");
                    return false;
                }
                batchAddDTOBean.setWholeNotaxPrice(etWholePrice.getText().toString());
            } else {
                batchAddDTOBean.setWholeNotaxPrice("");
            }

            //拆零
            if (cbTundish.isChecked() || cbPacket.isChecked()) {
                if (empty(etPiecePrice)) {
                    toastError("请输入拆零单价（元）");
                    return false;
                }
                batchAddDTOBean.setZeroNotaxPrice(etPiecePrice.getText().toString());
            } else {
                batchAddDTOBean.setZeroNotaxPrice("");
            }

            //整件 中包 拆零 单价校验
            if (cbWholeSale.isChecked()
                    && (cbTundish.isChecked() || cbPacket.isChecked())) {
                // Both fields are non-empty here, because the checks above returned earlier
                // otherwise. Example: whole 12.5 and split 10 is rejected; whole 10 and split 10
                // passes, since only a strictly higher whole price fails.
                if (Double.parseDouble(etWholePrice.getText().toString()) > Double.parseDouble(etPiecePrice.getText().toString())) {
                    toastError("整件单价需低于拆零单价");
                    return false;
                }
            }
        } else {

            // For other goods the single price from etWholePrice is sent as the split price, and
            // the whole price is not set.
            if (empty(etWholePrice)) {
                toastError("请输入药品价格（元）");
                return false;
            }
            batchAddDTOBean.setZeroNotaxPrice(etWholePrice.getText().toString());

        }

        if (empty(etBatchStock)) {
            toastError("请输入库存批号");
            return false;
        }

        // Levels are attached only for new quasi goods with at least one loaded level; otherwise
        // the bean keeps whatever level list it held.
        if (quasi && empty(goodsId)) {
            if (levelInfos.size() > 0) {
                batchAddDTOBean.setLevelPriceListDTO(levelInfos);
            }
        }

        // The production date is optional; an empty one leaves the earlier value in the bean.
        if (!empty(productDate)) {
            batchAddDTOBean.setBatchProdTime(productDate);
        }

        batchAddDTOBean.setStock(etBatchStock.getText().toString());

        // batchAddDTOBean is created once in initLogic and reused. Values set by an earlier attempt stay
        // unless overwritten here, such as a production date.
        dto.setBatchAddDTO(batchAddDTOBean);
        return true;
    }


    /**
     * 添加商品
     */
    private void requestAddGoods() {
        // All five image slots are reset to null, then filled in list order. Example: two images
        // set Img1 and Img2 and leave Img3 to Img5 null; entries past the fifth are ignored.
        dto.setSuppierFirmId(firmId); //供应商id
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

        // On success, GOODS_ADD_SUCCESS is posted for other screens before this one finishes. On
        // failure the screen stays open with dto intact, so the user can correct the form and
        // submit again.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsAdd, "添加中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                toast("发布成功");
                EventBus.getDefault().post(new EventCenter<>(EventCode.GOODS_ADD_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String message) {
                toastError(message);
            }
        });
    }

    /**
     * 编辑商品
     */
    private void requestGoodsEdit() {
        // Same slot filling as for add, but into editDTO. A slot with no image is sent as "" so
        // that the server clears it; a null one is left out and keeps its image.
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

        // Mirrors the add request: GOODS_EDIT_SUCCESS is posted on success, and a failure leaves
        // editDTO as it was for another try.
        ApiClient.requestJsonNetHandle(context, AppConfig.requestGoodsEdit, "编辑中...", editDTO, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                toast("编辑成功");
                EventBus.getDefault().post(new EventCenter<>(EventCode.GOODS_EDIT_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(String message) {
                toastError(message);
            }
        });
    }

    /**
     * 立即提交
     */
    private void submit() {
        // An empty goodsId means a new listing: quasi goods run canAddGoods, which ends in
        // checkBatch. Edit mode goes through a confirmation dialog first.
        if (empty(goodsId)) {
            if (quasi) {
                if (canAddGoods()) {
                    if (empty(goodsId)) {
                        requestAddGoods();
                    } else {
                        requestGoodsEdit();
                    }
                }
            } else {
                // For new goods that are not quasi, checkBatch is the only validation before
                // the add is sent.
                if (checkBatch()) {
                    requestAddGoods();
                }
            }
        } else {
            showCommitPromptDialog();
        }
    }

    private void requestUploadFile() {
        // Entries containing "http" count as already uploaded; other non-empty entries are local
        // paths, and empty strings are dropped.
        final List<String> urlList = new ArrayList<>();
        final List<String> pathList = new ArrayList<>();
        for (String path : imgList
        ) {
            if (path.contains("http")) {
                urlList.add(path);
            } else if (!path.isEmpty()) {
                pathList.add(path);
            }
        }
        // With nothing local there is nothing to upload, so submission goes ahead with imgList
        // unchanged.
        if (pathList.size() == 0) {
            submit();
            return;
        }
        new UploadImageListUtil(this, pathList, new OnCallBackListener<Object>() {
            @Override
            public void callBack(Object object) {
                // The uploaded URLs are appended after the existing remote URLs, so the order can
                // change. Example: [local A, remote B] becomes [B, uploaded A], and B moves into
                // slot 1. Because imgList now holds only URLs, a submit that fails validation does
                // not upload the same files again.
                urlList.addAll((List<String>) object);
                imgList.clear();
                imgList.addAll(urlList);
                submit();
            }
        }).startUpload(0);
    }


    //等级梯度显示状态：-1 隐藏，1 整件，2 拆零，3 都显示
    private void refreshUI() {
        // Only new quasi goods show levels. Whole-case plus middle-pack or split gives flag 3,
        // whole-case alone gives 1, middle-pack or split alone gives 2, and none gives -1.
        if (quasi && empty(goodsId)) {
            if (cbWholeSale.isChecked()
                    && (cbTundish.isChecked() || cbPacket.isChecked())) {
                levelAdapter.setShowFlag(3);
            } else if (cbWholeSale.isChecked()) {
                levelAdapter.setShowFlag(1);
            } else if (cbTundish.isChecked() || cbPacket.isChecked()) {
                levelAdapter.setShowFlag(2);
            } else {
                levelAdapter.setShowFlag(-1);
            }
            levelAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Allows two decimals; edPiece uses it when the split minimum is an amount.
     */
    private InputFilter[] filtersMoney; //金额输入过滤
    /**
     * Allows integers only; edPiece uses it when the split minimum is a count.
     */
    private InputFilter[] filtersNumber; //数量输入过滤

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a user press passes this check. The setChecked calls made below on the paired
            // box, and by the detail loaders, therefore do not run this logic again.
            if (!buttonView.isPressed()) {
                return;
            }
            if (buttonView.getId() == R.id.cbWholeSale) {
                // Whole-case sale shows or hides its minimum-sale row, price row and divider
                // together.
                llMinimumSell.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                llWholePrice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                llWholeLinen.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                refreshUI();
            } else if (buttonView.getId() == R.id.cbTundish) {
                //是否是中包
                cbTundish.setChecked(isChecked);
                // Checking or unchecking middle-pack always clears split sale, which keeps the
                // pair exclusive.
                tvNecessaryThundish.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);

                if (cbPacket.isChecked()) {
                    cbPacket.setChecked(false);
                }

                if (!isChecked) {
                    // Clearing the count on uncheck stops a stale number from being sent later.
                    etTundishNum.setText("");
                }

                etTundishNum.setEnabled(isChecked);
                llTundishNum.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Split rows follow either box; since cbPacket was just cleared, in practice they
                // follow isChecked.
                llPiece.setVisibility(isChecked || cbPacket.isChecked() ? View.VISIBLE : View.GONE);

                llPiecePrice.setVisibility(isChecked || cbPacket.isChecked() ? View.VISIBLE : View.GONE);
                llPieceLinen.setVisibility(isChecked || cbPacket.isChecked() ? View.VISIBLE : View.GONE);
                refreshUI();
            } else if (buttonView.getId() == R.id.cbPacket) {
                //拆零
                cbPacket.setChecked(isChecked);

                // Any press on split sale clears middle-pack and empties and disables the
                // middle-pack count, whether the box was checked or unchecked.
                if (cbTundish.isChecked()) {
                    cbTundish.setChecked(false);
                }

                etTundishNum.setEnabled(false);
                etTundishNum.setText("");

                tvNecessaryThundish.setVisibility(cbTundish.isChecked() ? View.VISIBLE : View.INVISIBLE);
                llPiece.setVisibility(isChecked || cbTundish.isChecked() ? View.VISIBLE : View.GONE);
                llTundishNum.setVisibility(cbTundish.isChecked() ? View.VISIBLE : View.GONE);
                llPiecePrice.setVisibility(isChecked || cbTundish.isChecked() ? View.VISIBLE : View.GONE);
                llPieceLinen.setVisibility(isChecked || cbTundish.isChecked() ? View.VISIBLE : View.GONE);
                refreshUI();
            } else if (buttonView.getId() == R.id.cbPieceMoney) {
                // Switching between amount and count clears edPiece and swaps its input filter.
                // Example: "1.50" is accepted as an amount but not as a count, where "3" is.
                if (cbPieceNum.isChecked()) {
                    cbPieceNum.setChecked(false);
                }
                tvPieceUnit.setText("元");
                edPiece.setHint("输入拆零金额");
                edPiece.setText("");
                edPiece.setFilters(filtersMoney);
            } else if (buttonView.getId() == R.id.cbPieceNum) {
                if (cbPieceMoney.isChecked()) {
                    cbPieceMoney.setChecked(false);
                }
                // The unit label comes from the catalogue charge unit, and is blank when it has
                // none.
                tvPieceUnit.setText(empty(detail.getChargeUnit()) ? "" : detail.getChargeUnit());
                edPiece.setText("");
                edPiece.setHint("输入拆零数量");
                edPiece.setFilters(filtersNumber);
            } else if (buttonView.getId() == R.id.cbControlSell) {

                //控销，拓销
                if (cbExtension.isChecked()) {
                    cbExtension.setChecked(false);
                }

                tvNecessarywholesalers.setVisibility(cbControlSell.isChecked() ? View.VISIBLE : View.INVISIBLE);
                llWholesalers.setVisibility(cbControlSell.isChecked() || cbExtension.isChecked() ? View.VISIBLE : View.GONE);

            } else if (buttonView.getId() == R.id.cbExtension) {
                //控销，拓销
                if (cbControlSell.isChecked()) {
                    cbControlSell.setChecked(false);
                }
                tvNecessarywholesalers.setVisibility(cbControlSell.isChecked() ? View.VISIBLE : View.INVISIBLE);
                llWholesalers.setVisibility(cbControlSell.isChecked() || cbExtension.isChecked() ? View.VISIBLE : View.GONE);
            } else if (buttonView.getId() == R.id.cbValidity) {
                // When checked, the batch number is locked to the literal validity text and the
                // expiry rows are hidden. When unchecked, the batch number is cleared and the
                // expiry row shows the chosen date or a prompt. effectiveDate itself is kept, so
                // unchecking brings back an earlier choice.
                etBatchNum.setEnabled(!isChecked);
                if (isChecked) {
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tvBatchEffectiveNecessary.setVisibility(View.INVISIBLE);
                    llBatchEffective.setVisibility(View.GONE);
                    llEffectLinen.setVisibility(View.GONE);
                    tvBatchEffective.setText("");
                    etBatchNum.setText("有效期内");

                } else {
                    etBatchNum.setText("");
                    tvBatchEffective.setText(empty(effectiveDate) ? "请选择" : effectiveDate);
                    tvBatchEffectiveLeft.setTextColor(getResources().getColor(R.color.cal_title_text));
                    tvBatchEffectiveNecessary.setVisibility(View.VISIBLE);
                    llBatchEffective.setVisibility(View.VISIBLE);
                    llEffectLinen.setVisibility(View.VISIBLE);

                }
                // While checked, the hidden expiry text is then set to a prompt string.
                if (isChecked) {
                    tvBatchEffective.setText("输入批号有效期");
                }

            }
        }
    };

    /**
     * Written as year-month-day with no zero padding, so month 3, day 7 end in "-3-7";
     * showDateBuilder splits on "-" to read it back.
     */
    private String productDate = ""; //生产日期
    private String effectiveDate = ""; //有效期
    /**
     * Read inside the picker callback when a date is chosen, so it must be set before each
     * showDateBuilder call.
     */
    private boolean product; //true 为生产日期，false 为有效期

    private void showDateBuilder() {
        // The listener is attached only once; it reads product when a date is chosen, so the
        // single instance serves both fields.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    if (product) {  //true 为生产日期，false 为有效期
                        productDate = year + "-" + month + "-" + day;
                        tvBatchProduct.setText(productDate);
                    } else {
                        effectiveDate = year + "-" + month + "-" + day;
                        tvBatchEffective.setText(effectiveDate);
                    }
                }
            });
        }
        // A date chosen earlier is split back into year, month and day so the picker opens on it;
        // with no earlier date, the picker keeps its own default.
        if (product) {
            if (!StringUtil.isEmpty(productDate)) {
                String[] strings = productDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
            }
        } else {
            if (!StringUtil.isEmpty(effectiveDate)) {
                String[] strings = effectiveDate.split("-");
                datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
            }
        }
        // Assumes context is an AppCompatActivity; the dialog goes through the platform
        // FragmentManager.
        datePickerDialogFragment.show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
    }

    private void getGoodsBatchLevelList() {
        // A GET request with no parameters for the level list shown to new quasi goods.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsLevelList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                //更新梯度列表
                List<LevelPriceInfo> al = null;
                if (!empty(json)) {
                    al = FastJsonUtil.getList(json, LevelPriceInfo.class);
                    if (al != null && al.size() > 0) {
                        // Entries are added to the list the adapter already holds, so
                        // notifyDataSetChanged below is enough to show them.
                        levelInfos.addAll(al);
                    }
                }

                // The level section is shown only when at least one level exists; a failed request
                // also hides it and shows the message.
                if (levelInfos.size() > 0) {
                    llLevel.setVisibility(View.VISIBLE);
                } else {
                    llLevel.setVisibility(View.GONE);
                }
                levelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                llLevel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取商品库信息
     */
    private void requestGoodsLibDetail() {

        // Looks up catalogue info by goodsCode.
        Map<String, Object> param = new HashMap<>();
        param.put("goodsCode", goodsCode);

        ApiClient.requestJsonGetNetHandle(context, AppConfig.getGoodsBaseLibDetail, "加载中...", param, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                // An empty response leaves detail as it was, which is null on the first load.
                if (!empty(json)) {
                    detail = FastJsonUtil.getObject(json, GoodsBaseLibInfoDetail.class);
                }
                //初始化底部信息ui
                initUI();
                //编辑时首次加载需再请求商品详情
                if (!empty(goodsId) && FirstGoodsDateil) {
                    requestGoodsDetail(); //获取详情
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure also goes through initUI; with detail still null, the screen closes.
                initUI();
            }
        });
    }

    /**
     * 商品详情 ---编辑商品
     */
    private void requestGoodsDetail() {

        // Loads the existing goods by goodsId for edit mode.
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        ApiClient.requestJsonGetNetHandle(context, AppConfig.requestGoodsDetail, "加载中...", param, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                if (!empty(json)) {
                    goodsDetailInfo = FastJsonUtil.getObject(json, GoodsDetailInfo.class);
                    // Marks the details as loaded so the catalogue callback will not request them
                    // again.
                    FirstGoodsDateil = false;
                    // If the screen opened without a goodsCode, the code is taken from the details
                    // and the catalogue request is made now, which in turn runs initUI.
                    if (goodsCode.isEmpty()) {
                        goodsCode = goodsDetailInfo.getGoodsCode();
                        requestGoodsLibDetail();
                    }
                    if (goodsDetailInfo != null) {
                        // Quasi goods restore checkbox state and sale fields; other goods only
                        // refresh editDTO and images.
                        if (quasi) {
                            initQuasiGoodDetails();//药品加载编辑商品信息
                        } else {
                            initGoodDetails();//非药品加载编辑商品信息
                        }
                        // The piece count is restored for both kinds of goods.
                        if (!empty(goodsDetailInfo.getPkgPackingNum())) {
                            etProductNum.setText(goodsDetailInfo.getPkgPackingNum());
                        }
                    }

                }
            }

            // A failure shows nothing, and the screen keeps whatever has already loaded.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void initQuasiGoodDetails() {

        // setChecked here is not a user press, so the listener skips it; this method therefore
        // sets the dependent rows itself.
        if (!empty(goodsDetailInfo.getIsWholeSell())) {
            //销售方式     是否接受整件销售
            if (goodsDetailInfo.getIsWholeSell().equals("1")) { //整件
                cbWholeSale.setChecked(true);
                if (!empty(goodsDetailInfo.getWholeMinBuyNum())) {
                    etMinimumSell.setText(goodsDetailInfo.getWholeMinBuyNum());
                }
                llMinimumSell.setVisibility(View.VISIBLE);
            } else {
                cbWholeSale.setChecked(false);
            }
            llMinimumSell.setVisibility(cbWholeSale.isChecked() ? View.VISIBLE : View.GONE);
            tvNecessaryProduct.setVisibility(cbWholeSale.isChecked() ? View.VISIBLE : View.INVISIBLE); //最小销售量必填
        }

        // sellType "1" restores middle-pack with its count, and "2" restores split sale with the
        // count row hidden; any other value leaves both boxes as they were.
        if (!empty(goodsDetailInfo.getSellType())) {
            if (goodsDetailInfo.getSellType().equals("1")) {
                //中包
                cbTundish.setChecked(true);
                cbPacket.setChecked(false);
                etTundishNum.setText(empty(goodsDetailInfo.getCenterPackNum()) ? "" : goodsDetailInfo.getCenterPackNum());

                tvNecessaryThundish.setVisibility(View.VISIBLE);
                llTundishNum.setVisibility(View.VISIBLE);
                llPiece.setVisibility(View.VISIBLE);
            } else if (goodsDetailInfo.getSellType().equals("2")) {
                //拆零
                cbPacket.setChecked(true);
                cbTundish.setChecked(false);
                tvNecessaryThundish.setVisibility(View.INVISIBLE); //中包数量必填
                llTundishNum.setVisibility(View.GONE);
                llPiece.setVisibility(View.VISIBLE);
            }
        }

        if (!empty(goodsDetailInfo.getClType())) {
            // clType "1" restores counting by number with the charge unit, and "2" restores
            // counting by amount; the stored minimum is filled in after the matching filter is
            // set.
            if (goodsDetailInfo.getClType().equals("1")) {
                tvPieceUnit.setText(empty(detail) || empty(detail.getChargeUnit()) ? "" : detail.getChargeUnit());

                cbPieceMoney.setChecked(false);
                cbPieceNum.setChecked(true);
                edPiece.setHint("输入拆零数量");
                edPiece.setFilters(filtersNumber);
            } else if (goodsDetailInfo.getClType().equals("2")) {
                tvPieceUnit.setText("元");

                cbPieceMoney.setChecked(true);
                cbPieceNum.setChecked(false);
                edPiece.setHint("输入拆零金额");
                edPiece.setText("");
                edPiece.setFilters(filtersMoney);
            }
            edPiece.setText(!empty(goodsDetailInfo.getClMinBuy()) ? goodsDetailInfo.getClMinBuy() : "");
        }
        // Edits do not collect batch data, so the batch section is hidden.
        llBatch.setVisibility(View.GONE);

        // Marked as not a draft, and the manufactory details are copied so the edit request
        // carries them.
        editDTO.setIsDraft("2"); //是否是草稿
        if (!empty(goodsDetailInfo.getManufactory())) {
            editDTO.setManufactory(goodsDetailInfo.getManufactory());
        }
        if (!empty(goodsDetailInfo.getManufactoryAddr())) {
            editDTO.setManufactoryAddr(goodsDetailInfo.getManufactoryAddr());
        }
        if (!empty(goodsDetailInfo.getPackingSpec())) {
            editDTO.setPackingSpec(goodsDetailInfo.getPackingSpec());
        }
        // Restores controlled or extended sale and the guide price; canEditGoods sets saleCtrl
        // again from the checkboxes at submit.
        if (!empty(goodsDetailInfo.getSaleCtrl()) && !goodsDetailInfo.getSaleCtrl().equals("0")) {
            if (goodsDetailInfo.getSaleCtrl().equals("1")) {
                cbControlSell.setChecked(true);
                cbExtension.setChecked(false);
                editDTO.setSaleCtrl(goodsDetailInfo.getGuidePrice());
                llWholesalers.setVisibility(cbControlSell.isChecked() ? View.VISIBLE : View.GONE);
                if (!empty(goodsDetailInfo.getGuidePrice())) {
                    etwholesalers.setText(goodsDetailInfo.getGuidePrice());
                }
            } else if (goodsDetailInfo.getSaleCtrl().equals("2")) {
                cbControlSell.setChecked(false);
                cbExtension.setChecked(true);
                llWholesalers.setVisibility(View.VISIBLE);
                if (!empty(goodsDetailInfo.getGuidePrice())) {
                    etwholesalers.setText(goodsDetailInfo.getGuidePrice());
                }
            }
        }
        // The edit time from the server is kept and sent back with the edit.
        if (!empty(goodsDetailInfo.getEditTime())) {
            editDTO.setEditTime(goodsDetailInfo.getEditTime());
        }
        if (!empty(goodsDetailInfo.getCatFullName())) {
            tvClassification.setText(goodsDetailInfo.getCatFullName());
        }
        // Replaces imgList, and with it any goodsImage extra or earlier picks, with the server
        // images in slot order. Empty slots are skipped, so later images move up; for example,
        // slots 1 and 3 filled become list positions 0 and 1.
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
    }

    private void initGoodDetails() {
        // Goods that are not quasi have no sale-mode inputs, so these fields are sent blank; their
        // edit path skips canEditGoods, so this is what gets submitted.
        editDTO.setSellType(""); //整件或者拆零  销售方式
        editDTO.setWholeMinBuyNum("");
        editDTO.setClMinBuy("");
        editDTO.setClType("");
        editDTO.setGuidePrice("");

        llBatch.setVisibility(View.GONE);//不用填批号

        // goodsId is set here because canEditGoods, which would otherwise set it, is not run for
        // these goods.
        editDTO.setGoodsId(empty(goodsDetailInfo.getGoodsId()) ? "" : goodsDetailInfo.getGoodsId());
        editDTO.setIsDraft("2"); //是否是草稿
        if (!empty(goodsDetailInfo.getManufactory())) {
            editDTO.setManufactory(goodsDetailInfo.getManufactory());
        }
        if (!empty(goodsDetailInfo.getManufactoryAddr())) {
            editDTO.setManufactoryAddr(goodsDetailInfo.getManufactoryAddr());
        }
        if (!empty(goodsDetailInfo.getPackingSpec())) {
            editDTO.setPackingSpec(goodsDetailInfo.getPackingSpec());
        }
        // saleCtrl is kept as loaded, since no control checkboxes are shown for these goods.
        if (!empty(goodsDetailInfo.getSaleCtrl())) {
            editDTO.setSaleCtrl(goodsDetailInfo.getSaleCtrl());
        }
        editDTO.setEditTime(!empty(goodsDetailInfo.getEditTime()) ? goodsDetailInfo.getEditTime() : "");
        if (!empty(goodsDetailInfo.getCatFullName())) {
            tvClassification.setText(goodsDetailInfo.getCatFullName());
        }
        imgList.clear();

        // Image loading is the same as in initQuasiGoodDetails: non-empty slots are taken in order
        // and replace the current list.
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
    }

    /**
     * Null until requestGoodsDetail succeeds; canEditGoods checks for that before reading the id.
     */
    private GoodsDetailInfo goodsDetailInfo;

    //可以多次调用
    private void initUI() {
        // A missing catalogue record ends the screen here. Both outcomes of requestGoodsLibDetail
        // can reach this method, and it can run more than once.
        if (empty(detail)) {
            toastError("获取信息异常,请重新进入。");
            finish();
            return;
        }
        // Falls back to the English name when the product name is empty.
        tvName.setText(EmptyUtils.isEmpty(detail.getProdName()) ? detail.getProdNameEn() : detail.getProdName());
        tvSpecifications.setText(detail.getPackingSpec());
        tvApprovalNum.setText(detail.getCertifiNum());
        if (!EmptyUtils.isEmpty(detail.getManufacturer())) {
            tvManufacturer.setText(detail.getManufacturer());
        } else if (!EmptyUtils.isEmpty(detail.getManufacturerAbbr())) {
            tvManufacturer.setText(detail.getManufacturerAbbr());
        }
        if (!empty(detail.getCatName())) {
            tvClassification.setText(detail.getCatName());
        } else if (!empty(detail.getCatNameNew())) {
            tvClassification.setText(detail.getCatNameNew());
        }
        // The charge unit is applied to the middle-pack, piece and stock labels, and to the split
        // label only when the split minimum is a count.
        if (!empty(detail.getChargeUnit())) {
            tvTundishNumUnit.setText(detail.getChargeUnit());
            tvProductUnit.setText(detail.getChargeUnit());
            tvBatchUnit.setText(detail.getChargeUnit()); //库存单位
            if (cbPieceNum.isChecked()) {
                tvPieceUnit.setText(detail.getChargeUnit());
            }
        }
        // Catalogue identity fields go into dto for add requests; edits get only the certificate
        // number, set in canEditGoods.
        dto.setGoodsCode(detail.getProdCode());
        dto.setCertifiNum(detail.getCertifiNum());
        dto.setPackingSpec(detail.getPackingSpec());
        dto.setProductCatalog(detail.getProductCatalog());

    }

    //上传图片
    private int MAX_SIZE = 5;

    /**
     * Creates imgList, so this must run before any detail load clears or fills it. A tap opens the
     * image pager on all images, the add tile asks for storage and camera permission, and delete
     * removes by adapter position.
     */
    private void initAddPhotoAdapter() {
        imgList = new ArrayList<>();
        photoAdapter = new AddPhotoAdapter(context, imgList, MAX_SIZE);
        photoAdapter.setOnItemClick(new AddPhotoAdapter.OnItemClick() {
            @Override
            public void OnItemSel(int position) {
                String path = imgList.get(position).toString();
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", imgList.toArray(new String[]{}));
                intent.putExtra("image_first", path);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", 2);
                startActivity(intent);
            }

            @Override
            public void OnItemAdd(int position) {
                AppUtils.showPermissionDialog(IssueCommodityQuasiActivity.this, getString(R.string.permission_goods_pic), "存储及相机权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermission();
                    }
                });
            }

            @Override
            public void OnItemDel(int position) {
                imgList.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });

        // The image passed at launch becomes the first slot of a new listing.
        if (!empty(goodsImage)) {
            imgList.add(goodsImage);
        }

        mRecyclerViewPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerViewPhoto.setHasFixedSize(true);
        mRecyclerViewPhoto.setNestedScrollingEnabled(false);
        mRecyclerViewPhoto.setAdapter(photoAdapter);

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The request code 310 is handed to PermissionUtils as given.
     */
    private void checkPermission() {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionUtils.requestPermissions(context, 310, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // The gallery may add only the remaining slots. Example: with 2 images and
                    // MAX_SIZE 5, up to 3 more can be picked. Any exception is shown as a toast.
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
    protected void initAlbum(List<String> albumList) {
        // Picked files are local paths, so requestUploadFile uploads them at submit.
        imgList.addAll(albumList);
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * Created once by showCommitPromptDialog and reused for later submits.
     */
    private PromptDialog promptDialog;


    //提交编辑的信息
    private void showCommitPromptDialog() {
        // The click listener reads quasi when the user confirms, so the same dialog instance
        // serves every submit.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(context);
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int position) {
                    promptDialog.dismiss();
                    // On confirm, quasi goods go through the full edit checks. Other goods have no
                    // editable sale fields here (llQuasi is hidden) and are sent as loaded.
                    if (quasi) {
                        if (canEditGoods()) {
                            requestGoodsEdit();
                        }
                    } else {
                        requestGoodsEdit();
                    }
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        promptDialog.setPrompt("是否保存编辑信息并重新提交上架");
        // The isShowing check keeps repeated submit taps from stacking the dialog.
        if (!promptDialog.isShowing())
            promptDialog.show();
    }

    /**
     * Events arriving on the bus are ignored by this screen.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
