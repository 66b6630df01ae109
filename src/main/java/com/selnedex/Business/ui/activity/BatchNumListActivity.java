/*
 * Shows a goods item's batch numbers in two tabs, on-shelf and off-shelf. Each tab is a
 * BatchNumListFragment fed the goods values from the launch bundle plus a status flag of 1 or 9.
 * The tab titles carry the counts passed in at launch, and they are rewritten when ON_BATCH_NUM or
 * OFF_BATCH_NUM events deliver new counts. The toolbar subtitle opens AddBatchNumActivity for the
 * same goods. initBundle must run before initView, which builds the titles and the fragments from
 * those values.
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
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.ui.fragment.BatchNumListFragment;
import com.selnedex.Business.widget.MyViewPage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BatchNumListActivity extends BaseActivity {


    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.myViewPage)
    MyViewPage myViewPage;

    private List<Fragment> fgFragment;

    private ViewPageAdapter mAdapter;
    /**
     * Holds the two tab titles. initFg hands this array to the adapter and creates one fragment
     * per element, and onEventComing rewrites elements in place.
     */
    private String[] title_batch_type = new String[2];

    /**
     * Index of the tab selected on open: 0 for on-shelf, 1 for off-shelf. If the bundle lacks it,
     * it stays 0.
     */
    private int flag;
    private String goodsId, chargeUnit, goodsType, saleType, onShelfNum, offShelfNum;
    /**
     * Read and advanced only by updateGoodsType.
     */
    private int count = 3;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
            chargeUnit = bundle.getString("chargeUnit");
            goodsType = bundle.getString("goodsType");
            saleType = bundle.getString("saleType");
            onShelfNum = bundle.getString("onShelfNum");
            offShelfNum = bundle.getString("offShelfNum");
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_batch_num_list);
    }

    @Override
    public void initView() {
        setTitle("批号信息");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("新增");
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("chargeUnit", chargeUnit);
                bundle.putString("goodsType", goodsType);
                // A missing saleType is sent as an empty string, not null.
                bundle.putString("saleType", empty(saleType) ? "" : saleType);
                startActivity(AddBatchNumActivity.class, bundle);
            }
        });
        // Example: onShelfNum "3" gives 上架中批号(3). A missing count puts the text null inside the
        // parentheses.
        title_batch_type[0] = MessageFormat.format("上架中批号({0})", onShelfNum);
        title_batch_type[1] = MessageFormat.format("下架批号({0})", offShelfNum);
        initFg();
    }


    // Sets goodsType from the call counter (0 -> "1", 1 -> "2", 2 -> "3"), then advances it
    void updateGoodsType() {
        if (count == 0) {
            goodsType = "1";
        } else if (count == 1) {
            goodsType = "2";
        } else if (count == 2) {
            goodsType = "3";
        }
        count++;
    }

    @Override
    protected void onEventComing(EventCenter center) {
        if (center.getEventCode() == EventCode.ON_BATCH_NUM) {
            // The event data must be an Integer. The cast unboxes it and throws if it is anything
            // else.
            int xNum = (int) center.getData();
            // Converted to a String first, so MessageFormat prints the digits as they are: 1234
            // stays 1234.
            String x = xNum + "";
            title_batch_type[0] = MessageFormat.format("上架中批号({0})", x);
            // The adapter was built with title_batch_type, so the change is pushed to the tabs by
            // notifying it.
            mAdapter.notifyDataSetChanged();
        } else if (center.getEventCode() == EventCode.OFF_BATCH_NUM) {
            int xNum = (int) center.getData();
            // Here the int goes in as a number, so MessageFormat applies locale grouping: 1234
            // becomes 1,234 in an English locale.
            title_batch_type[1] = MessageFormat.format("下架批号({0})", xNum);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < title_batch_type.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            bundle.putString("saleType", empty(saleType) ? "" : saleType);
            bundle.putString("goodsType", goodsType);
            // The on-shelf fragment gets flag 1 and the off-shelf one gets flag 9.
            if (i == 0) {
                bundle.putInt("flag", 1);
            } else {
                bundle.putInt("flag", 9);
            }
            BatchNumListFragment fg = new BatchNumListFragment();
            fg.setArguments(bundle);
            fgFragment.add(fg);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, title_batch_type);
        myViewPage.setAdapter(mAdapter);
        // The flag from the bundle chooses the opening tab.
        myViewPage.setCurrentItem(flag);
        // A limit equal to the page count keeps both fragments created while the user switches
        // tabs.
        myViewPage.setOffscreenPageLimit(fgFragment.size());
        // Tabs are filled from the adapter's page titles, so they are linked after the adapter is
        // set.
        mXTabLayout.setupWithViewPager(myViewPage);
    }

    @Override
    public void initLogic() {
    }
}
