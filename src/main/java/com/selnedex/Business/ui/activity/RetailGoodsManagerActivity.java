/*
 * Shows goods in two tabs, one fragment per title, in a mode chosen by the bundle's flag. With
 * flag 0 it shows plain goods lists. Any other value shows promotion-picker fragments plus a
 * confirm action in the toolbar. In picker mode, selInfos holds the chosen goods: EventBus add and
 * remove events update it, and the comma-joined goodsId string is pushed to the fragment of the
 * tab named in the event. Confirm posts the whole selection as RETAIL_PROMOTION_SELECT_GOODS_LIST
 * and finishes. In both modes, the right image opens SearchActivity.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailGoodsItemInfo;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.ui.fragment.RetailGoodsListFragment;
import com.selnedex.Business.ui.fragment.RetailPromotionGoodsListFragment;
import com.selnedex.Business.widget.MyViewPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
    零售商品管理
 */
public class RetailGoodsManagerActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout) XTabLayout mXTabLayout;
    @BindView(R.id.myViewPage) MyViewPage myViewPage;

    /**
     * 0 selects plain goods lists; any other value selects the promotion picker. It stays 0 when
     * no bundle arrives.
     */
    private int flag;
    /**
     * Goods picked for a promotion. The list is created only in initBundle when a bundle is
     * present, seeded from its selInfos entry, and then changed by the add and remove events.
     */
    private List<RetailGoodsItemInfo> selInfos;

    /**
     * Its length fixes the number of tabs and fragments, so flag values used to index fgFragment
     * run from 0 to 1.
     */
    private String[] title_normal = {"医药商品", "非医药商品"};
    private ViewPageAdapter mAdapter;
    private List<Fragment> fgFragment;

    @Override
    protected void onEventComing(EventCenter center) {
        // Both events carry a Map with position, flag and info. The int casts require position and
        // flag to be stored as Integer values, and flag picks which tab's fragment is refreshed.
        if (center.getEventCode() == EventCode.RETAIL_PROMOTION_ADD_GOODS){
           Map data  = (Map) center.getData();
           int position = (int) data.get("position");
           int flag = (int) data.get("flag");
           RetailGoodsItemInfo info = (RetailGoodsItemInfo) data.get("info");
           // Appended without a duplicate check, while removal below drops only the first entry
           // with the same goodsId.
           selInfos.add(info);
           setGoodIds(flag, position);
        }else if (center.getEventCode() == EventCode.RETAIL_PROMOTION_REMOVE_GOODS){
            Map data  = (Map) center.getData();
            int position = (int) data.get("position");
            int flag = (int) data.get("flag");
            RetailGoodsItemInfo info = (RetailGoodsItemInfo) data.get("info");
            infosRemoveGood(info);
            setGoodIds(flag, position);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null){
            flag = bundle.getInt("flag");
            selInfos = new ArrayList<>();
            // Copied into the new selInfos rather than kept, so later edits go to this activity's
            // own list.
            List<RetailGoodsItemInfo> list = (List<RetailGoodsItemInfo>) bundle.getSerializable("selInfos");
            if (list != null && list.size() > 0){
                selInfos.addAll(list);
            }
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retail_goods_manager);
    }

    @Override
    public void initView() {
        setTitle("商品管理");
        img_right.setBackgroundResource(R.mipmap.img_search_gray);
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        if (flag == 0){
           initNormalFg();
        }else{
            initPromotionGoodsFg();
            toolbar_subtitle.setText("确定");
            toolbar_subtitle.setVisibility(View.VISIBLE);
            toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the selInfos list itself, not a copy, and then closes the screen.
                    EventCenter center = new EventCenter(EventCode.RETAIL_PROMOTION_SELECT_GOODS_LIST, selInfos);
                    EventBus.getDefault().post(center);
                    finish();
                }
            });
        }
    }

    @Override
    public void initLogic() {

    }

    private void initNormalFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < title_normal.length; i++) {
            RetailGoodsListFragment fg = new RetailGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            fg.setArguments(bundle);
            fgFragment.add(fg);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, title_normal);
        myViewPage.setAdapter(mAdapter);
        // The limit equals the fragment count, so the pager is asked to keep every tab's page
        // instead of recreating it.
        myViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(myViewPage);
    }

    private void initPromotionGoodsFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < title_normal.length; i++) {
            RetailPromotionGoodsListFragment fg = new RetailPromotionGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            fg.setArguments(bundle);
            fgFragment.add(fg);
            // Runs after fg is added, because setGoodIds reads fgFragment.get(i); position -1 is
            // passed for this initial fill.
            setGoodIds(i, -1);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, title_normal);
        myViewPage.setAdapter(mAdapter);
        myViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(myViewPage);
    }

    /**
     * Builds the id string by prefixing each goodsId with a comma: for example, ids 12 and 34 give
     * ",12,34", and no selection gives an empty string. The cast means this works only when the
     * pager holds promotion fragments, that is, when flag is non-zero.
     */
    private void setGoodIds(int flag, int pos){
        String goodsIds = "";
        for (int i = 0; i < selInfos.size(); i++){
            goodsIds = goodsIds + "," + selInfos.get(i).getGoodsId();
        }
        ((RetailPromotionGoodsListFragment) fgFragment.get(flag)).setGoodsIds(goodsIds, pos);
    }

    private void infosRemoveGood(RetailGoodsItemInfo removeItem){
      boolean hasSelected = false;
      int index = 0;
      // Matches on goodsId, not object identity, so the item from an event need not be the stored
      // instance. Its goodsId must be non-null because equals is called on it.
      for (int i = 0; i < selInfos.size(); i++){
          if (removeItem.getGoodsId().equals(selInfos.get(i).getGoodsId())){
              hasSelected = true;
              index = i;
              break;
          }
      }
      if (hasSelected){
          // index is an int, so this is List.remove(int) and removes by position.
          selInfos.remove(index);
      }
    }
}
