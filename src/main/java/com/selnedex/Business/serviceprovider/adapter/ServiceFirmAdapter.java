/*
 * Lists firms by name and shows the firm whose id matches the selected id in the theme colour,
 * with all others in black text. The selected id starts empty and is set through setFirmId; rows
 * only pick up a change when they are bound again.
 */
package com.selnedex.Business.serviceprovider.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.FirmListInfo;

import java.util.List;

/**
 * Description: 企业列表
 */
public class ServiceFirmAdapter extends BaseQuickAdapter<FirmListInfo.PageDataBean, BaseViewHolder> {

    /**
     * Compared with equals against each row's id, so setting null here would throw during binding.
     */
    private String mFirmId="";

    public ServiceFirmAdapter(List<FirmListInfo.PageDataBean> data) {
        super(R.layout.adapter_select_firm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirmListInfo.PageDataBean item) {
        helper.setText(R.id.tv_firmName, item.getFirmName());
        if (mFirmId.equals(item.getFirmId())){
            helper.setTextColor(R.id.tv_firmName, mContext.getResources().getColor(R.color.colorTheme));
        }else {
            helper.setTextColor(R.id.tv_firmName, mContext.getResources().getColor(R.color.black_text));
        }
    }

    public void setFirmId(String mSelectFirmId){
        this.mFirmId=mSelectFirmId;
    }
}
