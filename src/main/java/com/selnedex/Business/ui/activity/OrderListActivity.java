/*
 * Shows the order list as swipeable tabs, one OrderListFragment or RetailOrderListFragment per
 * tab, with a search icon in the title bar. initBundle reads flag and index, and initLogic then
 * picks a tab set: retail tabs when the user's getModifyTimeParam() is "FIRM_B2C_SUP", otherwise
 * normal tabs for flag 0 and exception tabs for any other flag. Each tab set builds its fragments,
 * attaches them to the pager through ViewPageAdapter, links the tab bar, and may preselect a tab
 * from index.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.UserInfo;
import com.selnedex.Business.ui.fragment.OrderListFragment;
import com.selnedex.Business.ui.fragment.RetailOrderListFragment;
import com.selnedex.Business.widget.MyViewPage;
import com.zds.base.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseActivity {

  @BindView(R.id.mXTabLayout)
  XTabLayout mXTabLayout;

  @BindView(R.id.myViewPage)
  MyViewPage myViewPage;

  //订单状态（全部、待审核、待付款、待发货、待验收、待评价）
  private String[] titel_normal={"全部","待审核","待付款","待发货","待验收","待评价","存在异议"};

  //处理状态（待处理、已处理）
  private String[] titel_exception={"待处理","已处理"};
  //零售订单
  private String[] retailTitles = {"全部", "待付款", "待发货", "待验收", "待评价", "存在异议"};
  /**
   * Rebuilt by whichever tab builder runs; its order matches the title array passed to the
   * adapter.
   */
  private List<Fragment> fgFragment;
  private ViewPageAdapter mAdapter;
  /**
   * Values for the flag extra: 0 selects the normal tabs and 1 the exception tabs.
   */
  public static int FLAG_NORMAL_ORDER =0,FLAG_EXCEPTION_ORDER=1;
  /**
   * flag picks the tab set and index the starting tab; both stay 0 when no bundle arrives.
   */
  private int flag, index;

  @Override
  protected void onEventComing(EventCenter eventCenter) {

  }

  @Override
  public void initBundle(Bundle bundle) {
    // With a null bundle the defaults lead to the normal tab set opened at its second tab.
    if (bundle != null) {
      flag = bundle.getInt("flag");
      index = bundle.getInt("index");
    }
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_order_list);
  }

  @Override
  public void initView() {
    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
    // Logs the current UserInfo serialized to JSON; the local is not used further.
    XLog.e("用户信息：" + new Gson().toJson(userInfo));
  }

  @Override
  public void initLogic() {
    setTitle("我的订单");
    img_right.setVisibility(View.VISIBLE);
    img_right.setBackgroundResource(R.mipmap.img_search_gray);
    img_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Retail users open RetailSearchOrderActivity from the search icon, and all others open
        // SearchActivity.
        if (ROLE_FLAG == ROLE_RETAIL) {
          startActivity(RetailSearchOrderActivity.class);
        } else {
          startActivity(SearchActivity.class);
        }
      }
    });

    // This userInfo is not the local from initView; a match here overrides flag, so a retail user
    // always gets the retail tabs.
    if(userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")){
      initRetailFg();
    } else if(flag == FLAG_NORMAL_ORDER){
      initNormalFg();
    }else {
      initExceptionFg();
    }
  }


  private void initNormalFg() {
    fgFragment = new ArrayList<>();
    for (int i=0;i<titel_normal.length;i++){
      OrderListFragment fragment = new OrderListFragment();
      Bundle bundle = new Bundle();
      // Each fragment gets its position as flag, so tab 2 "待付款" receives flag 2.
      bundle.putInt("flag",i);
      fragment.setArguments(bundle);
      fgFragment.add(fragment);
    }
    mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titel_normal);
    myViewPage.setAdapter(mAdapter);
    // A limit equal to the page count keeps all seven fragments alive instead of recreating them
    // on swipe.
    myViewPage.setOffscreenPageLimit(fgFragment.size());
    mXTabLayout.setTabGravity(0);
    mXTabLayout.setupWithViewPager(myViewPage);
    // index is shifted by one because tab 0 is "全部", so index 0 opens "待审核" and index 3 opens
    // "待验收"; index 5 leaves the pager on "全部".
    if (index != 5) {
      myViewPage.setCurrentItem(index + 1);
    }
  }
  private void initExceptionFg() {
    fgFragment = new ArrayList<>();
    for (int i=0;i<titel_exception.length;i++){
      OrderListFragment fragment = new OrderListFragment();
      Bundle bundle = new Bundle();
      // Both pages receive the same FLAG_EXCEPTION argument; only their tab titles differ in what
      // is set here.
      bundle.putInt("flag",OrderListFragment.FLAG_EXCEPTION);
      fragment.setArguments(bundle);
      fgFragment.add(fragment);
    }
    mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titel_exception);
    myViewPage.setAdapter(mAdapter);
    myViewPage.setOffscreenPageLimit(fgFragment.size());
    mXTabLayout.setupWithViewPager(myViewPage);
  }
  private void initRetailFg() {
    fgFragment = new ArrayList<>();
    for (int i = 0; i < retailTitles.length; i++) {
      RetailOrderListFragment fragment = new RetailOrderListFragment();
      Bundle bundle = new Bundle();
      // Retail fragments also get their position as flag, matching retailTitles.
      bundle.putInt("flag", i);
      fragment.setArguments(bundle);
      fgFragment.add(fragment);
    }
    mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, retailTitles);
    myViewPage.setAdapter(mAdapter);
    myViewPage.setOffscreenPageLimit(fgFragment.size());
    mXTabLayout.setupWithViewPager(myViewPage);
    // Unlike the normal tabs, index is used without an offset, so index 1 opens "待付款".
    myViewPage.setCurrentItem(index);
  }
}
