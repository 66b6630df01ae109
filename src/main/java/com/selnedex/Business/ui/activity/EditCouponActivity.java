/*
 * Shows one goods batch's details on a coupon-editing screen and wires click handlers for the
 * claim-period rows, the use-period rows and the submit control. initBundle takes the bundle's
 * "goodsItemInfo" entry as a BatchNumInfo and stores it in info. initView and initLogic then read
 * info to fill the bound text views and to load the product image. The views come from the
 * activity_edit_coupon layout through the ButterKnife annotations.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.BatchNumInfo;
import com.selnedex.Business.entity.EventCenter;
import com.zds.base.ImageLoad.GlideUtils;

/**
 * 编辑优惠券信息
 */
public class EditCouponActivity extends BaseActivity {

    /**
     * Goods batch shown on this screen. It is null when the bundle is missing or lacks the key,
     * but initView and initLogic read it directly, so the launching code must put a BatchNumInfo
     * under "goodsItemInfo".
     */
    private BatchNumInfo info;

    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.ivCommodity)
    ImageView ivCommodity;
    @BindView(R.id.tvBatch)
    TextView tvBatch;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.tvWholePrice)
    TextView tvWholePrice;
    @BindView(R.id.tvPiecePrice)
    TextView tvPiecePrice;
    @BindView(R.id.tvReceiveStart)
    TextView tvReceiveStart;
    @BindView(R.id.tvReceiveEnd)
    TextView tvReceiveEnd;
    @BindView(R.id.tvUsefulStart)
    TextView tvUsefulStart;
    @BindView(R.id.tvUsefulEnd)
    TextView tvUsefulEnd;
    @BindView(R.id.tvCtrlSale)
    TextView tvCtrlSale;
    @BindView(R.id.tvCatName)
    TextView tvCatName;
    @BindView(R.id.etConsumption)
    EditText etConsumption;
    @BindView(R.id.etDiscount)
    EditText etDiscount;
    @BindView(R.id.etCount)
    EditText etCount;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // Bundle.get returns Object, so this cast throws ClassCastException if the entry has
            // another type; an absent key leaves info null.
            info = (BatchNumInfo) bundle.get("goodsItemInfo");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_coupon);
    }

    @Override
    public void initView() {
        setTitle("编辑优惠券信息");

        tvOperate.setVisibility(View.GONE);
        tvCommodityName.setText(info.getGoodsName());
        tvSpecifications.setText(info.getPackingSpec());
        tvCompany.setText(info.getManufactory());
        tvSymbol.setText(info.getCertifiNum());
        // The labels prefix the whole-unit and loose prices, so a wholePrice of 12.5 is displayed
        // as "整： 12.5".
        tvWholePrice.setText("整： " + info.getWholePrice());
        tvPiecePrice.setText("零： " + info.getZeroPrice());
        tvBatch.setText("批次号：" + info.getBatchNum());

        // The control-sale text is a fixed empty string, so the row's visibility is decided by
        // BaseActivity's empty check on it; a non-empty value here would show the row.
        String ctrlSale = "";
        tvCtrlSale.setText(ctrlSale);
        tvCtrlSale.setVisibility(empty(ctrlSale) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initLogic() {
        // Loads the goods image through GlideUtils with disk caching, using the context field
        // inherited from BaseActivity.
        GlideUtils.loadImageViewDiskCache(context, info.getGoodsImg(), ivCommodity);
    }


    /**
     * One handler serves the four date rows and the submit button, and it tells them apart by the
     * clicked view's id.
     */
    @OnClick({R.id.llReceiveStart, R.id.llReceiveEnd, R.id.llUsefulStart, R.id.llUsefulEnd, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llReceiveStart: // 领取开始时间
                break;
            case R.id.llReceiveEnd: // 领取结束时间
                break;
            case R.id.llUsefulStart: // 可用开始时间
                break;
            case R.id.llUsefulEnd: // 可用结束时间
                break;
            case R.id.tvSubmit: // 提交
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

}
