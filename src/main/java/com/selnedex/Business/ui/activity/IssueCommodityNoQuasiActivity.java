/*
 * Shows a commodity publishing form: onCreate inflates the layout, binds the annotated fields
 * through ButterKnife, sets a fixed title, and then hides the piece-price row and relabels the
 * whole-price caption.
 */
package com.selnedex.Business.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnedex.Business.R;

/**
 * @desc 发布商品
 */
public class IssueCommodityNoQuasiActivity extends Activity {

  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_specifications) TextView tvSpecifications;
  @BindView(R.id.tvApprovalNum) TextView tvApprovalNum;
  @BindView(R.id.tvManufacturer) TextView tvManufacturer;
  @BindView(R.id.tvClassification) TextView tvClassification;
  @BindView(R.id.etBatchNum) EditText etBatchNum;
  @BindView(R.id.cbValidity) CheckBox cbValidity;
  @BindView(R.id.tvBatchProduct) TextView tvBatchProduct;
  @BindView(R.id.tvBatchEffective) TextView tvBatchEffective;
  @BindView(R.id.tv_whole_price) TextView tvWholePrice;
  @BindView(R.id.llPiecePriceTopLinen)
  LinearLayout llPiecePriceTopLinen;
  @BindView(R.id.llPiecePrice)
  LinearLayout llPiecePrice;
  @BindView(R.id.etWholePrice) EditText etWholePrice;
  @BindView(R.id.etBatchStock) EditText etBatchStock;
  @BindView(R.id.tvBatchUnit) TextView tvBatchUnit;
  @BindView(R.id.mRecyclerViewPhoto)
  RecyclerView mRecyclerViewPhoto;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_issue_commodity_no_quasi);
    // Must follow setContentView, because binding looks views up in the inflated layout, and must
    // precede initView, which dereferences the bound fields.
    ButterKnife.bind(this);
    setTitle("发布商品");
    initView();
  }

  /**
   * ButterKnife routes clicks on these three ids to this one method and passes in the clicked
   * view.
   */
  @OnClick({R.id.tvBatchProduct, R.id.tvBatchEffective, R.id.tvSubmit})
  public void onViewClicked(View view) {
    view.getId();
  }

  private void initView() {
    // Both the piece-price row and its top line are set to GONE, so neither takes layout space;
    // the whole-price caption is then replaced with a fixed label.
    llPiecePrice.setVisibility(View.GONE);
    llPiecePriceTopLinen.setVisibility(View.GONE);
    tvWholePrice.setText("价格");
  }
}
