/*
 * Hosts two CouponListFragment tabs, one for shop coupons and one for product coupons, plus a
 * toolbar publish action that opens a coupon-type picker. initFg builds one fragment per title,
 * passes each its index as "flag", and wires them into the ViewPager and tab layout. Choosing a
 * type in the dialog opens a different publishing screen depending on whether the account role is
 * wholesaler or retail.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.ui.dialog.SelectDialog;
import com.selnedex.Business.ui.fragment.CouponListFragment;
import com.selnedex.Business.widget.MyViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理
 */
public class CouponManageActivity extends BaseActivity {
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.myViewPage)
    MyViewPage myViewPage;

    private SelectDialog selectDialog;
    /**
     * Tab to open first, read from the bundle with 0 as the default.
     */
    int currentPage = 0;
    private List<String> typeList;

    /**
     * 批次TabLayout
     */
    private String[] title_batch_type = {"店铺券", "商品券"};

    private ViewPageAdapter mAdapter;

    private List<Fragment> fgFragment;

    @Override
    public void initBundle(Bundle bundle) {
        currentPage = bundle.getInt("currentPage", 0);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_manage);
    }

    @Override
    public void initView() {
        setTitle("优惠券管理");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("发布");
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
    }

    @Override
    public void initLogic() {
        initFg();
    }


    private void initFg() {
        fgFragment = new ArrayList<>();
        // A fragment's index i doubles as its "flag", so tab 0 lists shop coupons and tab 1
        // product coupons, matching the title order.
        for (int i = 0; i < title_batch_type.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            CouponListFragment mFragment = new CouponListFragment();
            mFragment.setArguments(bundle);
            fgFragment.add(mFragment);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, title_batch_type);
        myViewPage.setAdapter(mAdapter);
        // Tab labels come from the adapter. setCurrentItem runs last so the screen starts on
        // currentPage.
        mXTabLayout.setupWithViewPager(myViewPage);
        mXTabLayout.setScrollPosition(1, 1.0F, true);
        myViewPage.setCurrentItem(currentPage);
    }


    /**
     * 零售功能展示
     *
     * @param pos 0--店铺券  1--商品券
     */
    private void retailOperate(int pos) {
        // Retail shop coupons go to ReleaseShopCouponActivity with FLAG_SHOP; any other position
        // opens the product-coupon screen with COUPON_FLAG.
        if (pos == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", ReleaseShopCouponActivity.FLAG_SHOP);
            startActivity(ReleaseShopCouponActivity.class,bundle);
        } else {
            startActivity(new Intent(context, RetailIssueManeuverDiscountActivity.class)
                    .putExtra("flag", RetailIssueManeuverDiscountActivity.COUPON_FLAG));
        }
    }


    /**
     * 商户功能展示
     *
     * @param pos 0--店铺券  1--商品券
     */
    private void wholesalersOperate(int pos) {
        if (pos == 0) {
            startActivity(new Intent(context, WholesalersCouponsActivity.class).putExtra("pageType", 0));
        } else {
            startActivity(new Intent(context, IssueManeuverActivity.class)
                    .putExtra("flag", IssueManeuverActivity.COUPON_FLAG));
        }
        // Unlike the retail path, this path closes the manager after launching the publishing
        // screen.
        finish();
    }


    /**
     * 展示优惠券类型对话框
     */
    private void showTypeDialog() {
        // The dialog and its item list are built once and reused; later taps only show it again if
        // it is hidden.
        if (null == selectDialog) {
            typeList = new ArrayList<>();
            typeList.add("店铺券");
            typeList.add("商品券");
            selectDialog = new SelectDialog(context, typeList);
            selectDialog.setTitle("选择优惠券类型");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int pos) {
                    selectDialog.dismiss();
                    // The role is checked on each selection. A role that is neither wholesaler nor
                    // retail only closes the dialog.
                    if (ROLE_FLAG == ROLE_WHOLESALERS) {
                        wholesalersOperate(pos);
                    } else if (ROLE_FLAG == ROLE_RETAIL) {
                        retailOperate(pos);
                    }
                }
            });
        }
        if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }


    @Override
    protected void onEventComing(EventCenter center) {
    }

}
