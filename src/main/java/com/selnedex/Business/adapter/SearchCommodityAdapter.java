/*
 * Binds each product search result to a list row: it loads the master image with the default goods
 * picture as placeholder, then picks a display name and a manufacturer by fallback, then sets the
 * add button and the released label by publish state, and writes the approval number label. Every
 * branch writes a text or a visibility for its view, so a reused row never keeps the previous
 * item's name, factory, buttons or number.
 */
package com.selnedex.Business.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.GoodsBaseLibInfo;
import com.selnedex.Business.utils.EmptyUtils;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Rows are inflated from the search-commodity layout and filled by convert for each
 * GoodsBaseLibInfo in the list given to the constructor.
 */
public class SearchCommodityAdapter extends BaseQuickAdapter<GoodsBaseLibInfo, BaseViewHolder> {
    private OperateClick operateClick;

    public SearchCommodityAdapter(List<GoodsBaseLibInfo> data) {
        super(R.layout.adapter_search_commodity,data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBaseLibInfo item) {
        ImageView ivImg=helper.getView(R.id.ivImg);
        GlideUtils.loadImageViewCache(helper.itemView.getContext(),item.getImgUrlMaster(),ivImg,R.mipmap.img_goods_default);
        // The product name comes first and the English name second, and an empty text is written
        // when both are empty so that a reused row's old name is cleared.
        if( !StringUtil.isEmpty(item.getProdName())){
            helper.setText(R.id.tvName,item.getProdName());
        }else if(!StringUtil.isEmpty(item.getProdNameEn())){
            helper.setText(R.id.tvName,item.getProdNameEn());
        }else{
            helper.setText(R.id.tvName,"");
        }

        helper.setText(R.id.tvGuiGe,item.getPackingSpec());
        // The factory uses the same fallback with EmptyUtils: for example, an item with no
        // manufacturer but an abbreviation shows the abbreviation.
        if(!EmptyUtils.isEmpty(item.getManufacturer())){
            helper.setText(R.id.tvFactory,item.getManufacturer());
        }else if(!EmptyUtils.isEmpty(item.getManufacturerAbbr())){
            helper.setText(R.id.tvFactory,item.getManufacturerAbbr());
        }else{
            helper.setText(R.id.tvFactory,"");
        }

        // "0" = not yet published: show the add button instead of the released label
        if(!StringUtil.isEmpty(item.getIsPublish())) {
            // Reached only with a non-empty isPublish. An empty one counts as not published, as the
            // row tap does, so a recycled row does not keep the previous item's state.
            if (item.getIsPublish().equals("0")) {
                helper.setGone(R.id.ivAdd, true);
                helper.setGone(R.id.tvRelease, false);
            } else {
                helper.setGone(R.id.ivAdd, false);
                helper.setGone(R.id.tvRelease, true);
            }

        } else {
            helper.setGone(R.id.ivAdd, true);
            helper.setGone(R.id.tvRelease, false);
        }

        // The label prefix is written in both cases, and only the number after it is dropped when
        // it is empty.
        if(!StringUtil.isEmpty(item.getCertifiNum())) {
            helper.setText(R.id.tvCertifiNum, "批准文号:"+item.getCertifiNum());
        }else{
            helper.setText(R.id.tvCertifiNum,"批准文号:");
        }

    }

    public void setOperateClick(OperateClick operateClick) {
        this.operateClick = operateClick;
    }

    public interface OperateClick{
         void   operateClick(int position,View view);
         void   upperShelfClick(int position);
         void   lowerShelfClick(int position);
    }

}
