/*
 * Collects a shop price, market price and stock count for a goods item and returns them as strings
 * to a listener. Only the shop price field gets the money input filter, set to two decimal places.
 * Confirm requires all three fields to be non-empty, then dismisses the dialog before calling the
 * listener, so the listener sees it already closed.
 */
package com.selnedex.Business.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseDialog;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.Toast.ToastUtil;

public class RetailEditGoodsPriceDialog extends BaseDialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edMarketPrice)
    EditText edMarketPrice;

    @BindView(R.id.edShopPrice)
    EditText edShopPrice;
    @BindView(R.id.et_stock)
    EditText etStock;

    private OnDialogClickListener clickListener;
    private InputFilter[] filtersMoney;
    private int mStock = 0;

    /**
     * initView is called explicitly after binding, because it needs edShopPrice and etStock to be
     * bound.
     */
    public RetailEditGoodsPriceDialog(Context context) {
        super(context, R.layout.dialog_retail_edit_price);
        ButterKnife.bind(this);
        initView();
    }
    public void setMaxStock(int stock){
        this.mStock = stock;
    }

    @Override
    protected void initView() {
        MoneyInputFilter mMoneyInputFilter = new MoneyInputFilter();
        mMoneyInputFilter.setDecimalLength(2);
        filtersMoney = new InputFilter[1];
        filtersMoney[0] = mMoneyInputFilter;

        // setFilters replaces any filters the field had from the layout with this one-element
        // array.
        edShopPrice.setFilters(filtersMoney);
        etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * Empty values are skipped, so a field keeps its current text instead of being cleared; for
     * example, setPrices("", "9.90") changes only the shop price.
     */
    public void setPrices(String edMark, String edShop) {
        if (!StringUtil.isEmpty(edMark)) {
            edMarketPrice.setText(edMark);
        }
        if (!StringUtil.isEmpty(edShop)) {
            edShopPrice.setText(edShop);
        }

    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // Prices are checked before stock, so when both are missing only the price toast
                // appears.
                if (StringUtil.isEmpty(edMarketPrice) || StringUtil.isEmpty(edShopPrice)) {
                    ToastUtil.toast("请输入价格");
                    return;
                }
                if(StringUtil.isEmpty(etStock)) {
                    ToastUtil.toast("请输入库存");
                    return;
                }

                // Dismissing first means the listener gets the values after the dialog is gone;
                // the argument order is shop price, market price, stock.
                dismiss();
                if (clickListener != null) {
                    clickListener.OnConfirmClick(edShopPrice.getText().toString(), edMarketPrice.getText().toString(),etStock.getText().toString());
                }

                break;
        }
    }

    public interface OnDialogClickListener {
        void OnConfirmClick(String shopPrice, String marketPrice,String stock);

        void OnCancelListener();
    }

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
