/*
 * Reuses the price-editing layout as a form for a free-text reason for ending an activity.
 * initView hides the top row, blocks keyboard input on the shop price field, and turns the market
 * price field into a taller multi-line text box. Confirm checks that the reason is non-empty and
 * passes it to the listener, leaving the dialog open.
 */
package com.selnedex.Business.ui.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseDialog;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.DensityUtils;

public class RetailCloseActReasonDialog extends BaseDialog {
    private Context context;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edMarketPrice)
    EditText edMarketPrice;

    @BindView(R.id.edShopPrice)
    EditText edShopPrice;

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.tvBottom)
    TextView tvBottom;

    private OnDialogClickListener clickListener;

    /**
     * initView runs after binding because it touches the bound views; context must be set first
     * because initView uses it to convert 150dp to pixels.
     */
    public RetailCloseActReasonDialog(Context context) {
        super(context, R.layout.dialog_retail_edit_price);
        this.context = context;
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        llTop.setVisibility(View.GONE);
        // TYPE_NULL keeps the soft keyboard from opening for this field.
        edShopPrice.setInputType(InputType.TYPE_NULL);
        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
        // The height is given in dp and converted to pixels, so the box is 150dp tall at every
        // screen density.
        layoutParams.height = DensityUtils.dip2px(context , 150);
        llBottom.setLayoutParams(layoutParams);
        llBottom.setGravity(Gravity.LEFT);
        tvBottom.setText("结束原因");
        edMarketPrice.setHint("请填写结束的原因");
        edMarketPrice.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edMarketPrice.setPadding(15 , 15 , 15 , 15);
        edMarketPrice.setGravity(Gravity.START);
        // The label text set above is then hidden, so only the hint describes the field.
        tvBottom.setVisibility(View.GONE);

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * edMark fills the reason box; edShop fills the field whose keyboard input is disabled.
     */
    public void setPrices(String edMark, String edShop) {
        edMarketPrice.setText(edMark);
        edShopPrice.setText(edShop);
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // An empty reason shows a toast and returns before the listener is called; the
                // second callback argument is always an empty string.
                if(StringUtil.isEmpty(edMarketPrice)){
                    ToastUtil.toast("请输入您要结束活动的理由");
                    return;
                }
                if (clickListener != null) {
                    clickListener.OnConfirmClick(edMarketPrice.getText().toString(), "");
                }

                break;
        }
    }



    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDialogClickListener {
        void OnCancelListener();

        void OnConfirmClick(String reason, String unused);
    }

}
