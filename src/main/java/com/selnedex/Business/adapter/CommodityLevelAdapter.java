/*
 * Binds each level price row: it shows the level name and two editable prices (piece and whole),
 * and writes every edit straight back into the bound LevelPriceInfo. Rows are recycled, so convert
 * first detaches the TextWatcher stored in each EditText's tag. It then fills the fields, attaches
 * fresh watchers for the current item and stores them in the tags. The showFlag set through
 * setShowFlag decides which price blocks are visible; the caller changes it and then refreshes the
 * list so that convert runs again.
 */
package com.selnedex.Business.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.LevelPriceInfo;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.view.MoneyInputFilter;

import java.util.List;

/**
 * 等级价格adapter
 */
public class CommodityLevelAdapter extends BaseQuickAdapter<LevelPriceInfo, BaseViewHolder> {

    /**
     * A single filter array is shared by every row, and it is only ever assigned to the piece
     * price field.
     */
    private InputFilter[] filters = new InputFilter[1];
    /**
     * Any value other than -1, 1, 2 or 3 changes no visibility, so rows keep whatever state they
     * had when last bound.
     */
    private int showFlag = -1;//-1:都不显示；1：显示整件；2：显示拆零；3：都显示
    private MoneyInputFilter filter;

    public CommodityLevelAdapter(List<LevelPriceInfo> data) {
        super(R.layout.adapter_level, data);
        filter = new MoneyInputFilter();
        //设置小数位数控制
        filter.setDecimalLength(2);
        filters[0] = filter;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LevelPriceInfo item) {
        final EditText etPiece = helper.getView(R.id.etPiece);
        final EditText etWhole = helper.getView(R.id.etWhole);

        // 复用的输入框先移除上一次绑定的监听
        if (etPiece.getTag() instanceof TextWatcher) {
            etPiece.removeTextChangedListener((TextWatcher) etPiece.getTag());
        }
        if (etWhole.getTag() instanceof TextWatcher) {
            etWhole.removeTextChangedListener((TextWatcher) etWhole.getTag());
        }

        etPiece.setFilters(filters);

        // Text is set before the new watchers are attached, so loading the item's own values does
        // not fire a write-back. Because the old watcher was already removed, it cannot write into
        // the previous item either.
        etPiece.setText(
                StringUtil.isEmpty(item.getZeroNotaxPrice()) ? "" : item.getZeroNotaxPrice());
        etWhole.setText(
                StringUtil.isEmpty(item.getWholeNotaxPrice()) ? "" : item.getWholeNotaxPrice());
        helper.setText(R.id.tvLevel, item.getLevelName());

        TextWatcher textWatcherPiece = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field stores an empty string rather than null, so the model holds ""
                // for a cleared price.
                if (s.length() > 0) {
                    item.setZeroNotaxPrice(s.toString());
                } else {
                    item.setZeroNotaxPrice("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etPiece.addTextChangedListener(textWatcherPiece);
        etPiece.setTag(textWatcherPiece);

        TextWatcher textWatcherWhole = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    item.setWholeNotaxPrice(s.toString());
                } else {
                    item.setWholeNotaxPrice("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etWhole.addTextChangedListener(textWatcherWhole);
        etWhole.setTag(textWatcherWhole);

        LinearLayout llWholeLinen = helper.getView(R.id.llWholeLinen);
        LinearLayout llWholePrice = helper.getView(R.id.llWholePrice);
        LinearLayout llPieceLinen = helper.getView(R.id.llPieceLinen);
        LinearLayout llPiecePrice = helper.getView(R.id.llPiecePrice);

        //-1:都不显示；1：显示整件；2：显示拆零；3：都显示
        if (showFlag == -1) {
            llWholeLinen.setVisibility(View.GONE);
            llWholePrice.setVisibility(View.GONE);
            llPieceLinen.setVisibility(View.GONE);
            llPiecePrice.setVisibility(View.GONE);
            // The watchers are already attached, so these setText calls also clear the item's
            // prices. With -1 both prices become empty strings, with 1 only the piece price does,
            // and with 2 only the whole price does.
            etWhole.setText("");
            etPiece.setText("");
        } else if (showFlag == 1) {
            llWholeLinen.setVisibility(View.VISIBLE);
            llWholePrice.setVisibility(View.VISIBLE);
            llPieceLinen.setVisibility(View.GONE);
            llPiecePrice.setVisibility(View.GONE);
            etPiece.setText("");
        } else if (showFlag == 2) {
            llPieceLinen.setVisibility(View.VISIBLE);
            llPiecePrice.setVisibility(View.VISIBLE);
            llWholeLinen.setVisibility(View.GONE);
            llWholePrice.setVisibility(View.GONE);
            etWhole.setText("");
        } else if (showFlag == 3) {
            // Flag 3 shows both blocks and keeps both prices as loaded.
            llPieceLinen.setVisibility(View.VISIBLE);
            llPiecePrice.setVisibility(View.VISIBLE);
            llWholeLinen.setVisibility(View.VISIBLE);
            llWholePrice.setVisibility(View.VISIBLE);
        }
    }
}
