/*
 * Binds full-reduction promotions to cards with the activity image, title, start and end times,
 * and a 满…减 rule line. Tapping look-more passes the row position and view to the OnOperateClick
 * listener.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.RetailPromotionInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.text.MessageFormat;
import java.util.List;

public class RetailPromotionAdapter extends BaseQuickAdapter<RetailPromotionInfo, BaseViewHolder> {

    public RetailPromotionAdapter(List<RetailPromotionInfo> data) {
        super(R.layout.adapter_retail_promotions, data);
    }

    private OnOperateClick onOperateClick;

    @Override
    protected void convert(BaseViewHolder helper, RetailPromotionInfo item) {
        ImageView img = helper.getView(R.id.ivPhoto);
        GlideUtils.loadImageViewCache(helper.itemView.getContext(), item.getActImg(), img, R.mipmap.img_goods_default);

        helper.setText(R.id.tvPromotionsName, item.getActTitle());
        helper.setText(R.id.tvStartDate, item.getActBtime());
        helper.setText(R.id.tvEndDate, item.getActEtime());

        // MessageFormat fills the two slots in order, so a requirement of 100 and a discount of 10
        // read 满100减10. Numeric arguments get locale grouping, so 1000 would show as 1,000.
        helper.setText(R.id.tvPromotions, MessageFormat.format("满{0}减{1}", item.getRequireAmount(), item.getDiscountAmount()));

        //查看更多
        helper.setOnClickListener(R.id.llLookMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; taps made before a listener is set are dropped.
                if (onOperateClick != null)
                    onOperateClick.operateClick(helper.getLayoutPosition(), v);
            }
        });
    }

    public void setOnOperateClick(OnOperateClick onOperateClick) {
        this.onOperateClick = onOperateClick;
    }

    public interface OnOperateClick {
        void operateClick(int itemPosition, View view);
    }
}
