/*
 * Fills each goods row from GoodsItemInfo: an image with a default, text fields, a state label
 * mapped from the state code, and the counts of on-shelf and off-shelf batches. The two count
 * buttons and the operate icon report the row's layout position, read when tapped, to
 * OperateClick, and only once setOperateClick has given one. The listeners are set again on every
 * bind, so a recycled holder never keeps the listeners of the row it last showed.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.GoodsItemInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Binds a wholesaler's GoodsItemInfo rows into adapter_commodity: image, name, spec, maker,
 * approval number, state, sales, stock and the on/off shelf batch counts. The two count buttons
 * and the "more" button report the row to OperateClick.
 */
public class CommodityAdapter extends BaseQuickAdapter<GoodsItemInfo, BaseViewHolder> {
    private OperateClick operateClick;

    public CommodityAdapter(List<GoodsItemInfo> data) {
        super(R.layout.adapter_commodity, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsItemInfo item) {
        // Loads the goods image through the shared Glide helper, passing img_goods_default as its
        // default image.
        GlideUtils.loadImageViewCache(mContext, item.getGoodsImg(), (ImageView) helper.getView(R.id.ivImg), R.mipmap.img_goods_default);
        helper.setText(R.id.tvName, item.getGoodsName());
        helper.setText(R.id.tvGuiGe, item.getPackingSpec());
        helper.setText(R.id.tvFactory, item.getManufactory());
        // Null becomes "", so the label never reads "null".
        helper.setText(R.id.tvCertifiNum, "批准文号:" + (item.getCertifiNum() == null ? "" : item.getCertifiNum()));
        helper.setText(R.id.tvState, stateName(item.getGoodsState()));
        // A missing sales figure shows as "0".
        helper.setText(R.id.tvSales, "销量:" + (item.getBatchTotalSale() == null ? "0" : item.getBatchTotalSale()));
        helper.setText(R.id.tvStock, "库存:" + item.getTotalStock());
        // The shelf counts go through count(), so a null or empty count shows as (0).
        helper.setText(R.id.tvUpperShelf, "上架批号(" + count(item.getOnShelfBatchCount()) + ")");
        helper.setText(R.id.tvLowerShelf, "下架批号(" + count(item.getOffShelfBatchCount()) + ")");
        helper.setOnClickListener(R.id.tvUpperShelf, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    operateClick.upperShelfClick(helper.getLayoutPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.tvLowerShelf, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    operateClick.lowerShelfClick(helper.getLayoutPosition());
                }
            }
        });
        // The tapped view goes along with the position, so the receiver has the icon that was
        // tapped.
        helper.setOnClickListener(R.id.ivOperate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClick != null) {
                    operateClick.operateClick(helper.getLayoutPosition(), v);
                }
            }
        });
    }

    /**
     * A null or empty count becomes "0", and anything else is returned as it is; for example, ""
     * gives "0" and "3" gives "3".
     */
    private static String count(String count) {
        return count == null || count.isEmpty() ? "0" : count;
    }

    /**
     * The names of the states of product_state_catalog.
     */
    private static String stateName(String state) {
        // The literal comes first in each equals, so a null state falls through safely. Any code
        // other than "2" to "5", such as "1" or null, gives an empty label; for example, "3" gives
        // 上架中.
        if ("2".equals(state)) {
            return "待审核";
        } else if ("3".equals(state)) {
            return "上架中";
        } else if ("4".equals(state)) {
            return "已下架";
        } else if ("5".equals(state)) {
            return "审核未通过";
        }
        return "";
    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    /**
     * Row-action callbacks, keyed by adapter position.
     */
    public interface OperateClick {
        /**
         * Receives the layout position of the row whose 上架批号 count was tapped.
         */
        void upperShelfClick(int position);

        void lowerShelfClick(int position);

        void operateClick(int position, View view);
    }
}
