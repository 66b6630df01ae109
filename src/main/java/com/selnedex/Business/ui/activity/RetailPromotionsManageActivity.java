/*
 * Declares the retail promotions management screen: it sets its layout, which holds a tab strip
 * and a pager bound by ButterKnife, and leaves the other lifecycle hooks and event handling empty.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.widget.MyViewPage;

import java.util.List;

/**
 * 零售 营销 活动管理界面
 */
public class RetailPromotionsManageActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.myViewPage)
    MyViewPage myViewPage;

    /**
     * Seven tab labels naming promotion states, from not started through draft.
     */
    private String[] title_normal = {"未开始", "进行中", "已结束", "待审核", "审核失败", "未通过", "草稿"};

    private ViewPageAdapter mAdapter;
    private List<Fragment> fgFragment;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retail_promotions_manage);
    }

    @Override
    public void initBundle(Bundle bundle) {


    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {

    }


    @Override
    protected void onEventComing(EventCenter center) {

    }

}
