/*
 * Shows a tabbed list of promotion or group-buy activities with a name search box and a toolbar
 * action that opens the matching creation screen. The mode comes from the int "flag" in the launch
 * bundle (0 is promotion, anything else is group buy), and ROLE_FLAG from BaseActivity picks the
 * titles and the target screen. initLogic builds one fragment per tab title, gives each its tab
 * index as "flag", and hands them to the pager and tab layout. Search text is not passed to the
 * fragments directly; it is posted on the default EventBus under EventCode.PROMOTION_SEARCH for
 * any subscriber.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ViewPageAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.ui.fragment.PromotionListFragment;
import com.selnedex.Business.ui.fragment.RetailGroupBuyListFragment;
import com.selnedex.Business.ui.fragment.RetailPromotionListFragment;
import com.selnedex.Business.widget.MyViewPage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromotionManegeActivity extends BaseActivity {
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.myViewPage)
    MyViewPage myViewPage;
    @BindView(R.id.etName)
    EditText etName;

    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;

    private int flag = 0;//默认0 促销模式   1 团购模式
    /**
     * Tab titles for the non-B2C promotion pager; each array index becomes that tab fragment's
     * "flag" argument.
     */
    private String[] title_normal = new String[]{"待审核", "审核通过", "审核不通过", "已结束"};
    /**
     * Shared by the retail promotion pager and the group-buy pager, so both get six tabs with
     * indexes 0 to 5.
     */
    private String[] retail_title_normal = new String[]{"未开始", "进行中", "已结束", "待审核", "未通过", "草稿"};

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without "flag" still selects
            // promotion mode.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promotion_manege);
    }

    @Override
    public void initView() {
        toolbar_subtitle.setVisibility(View.VISIBLE);
        // Roles other than wholesale and retail get no title or subtitle text here, and their
        // subtitle click does nothing.
        if (ROLE_FLAG == ROLE_WHOLESALERS) {
            setTitle("促销活动");
            toolbar_subtitle.setText("新增促销");
        } else if (ROLE_FLAG == ROLE_RETAIL) {
            if (flag == 0) {
                setTitle("促销活动");
                etName.setHint("搜索促销名称");
                toolbar_subtitle.setText("活动发布");
            } else {
                setTitle("团购活动");
                etName.setHint("搜索团购名称");
                toolbar_subtitle.setText("发起团购");
            }
        }

        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ROLE_FLAG == ROLE_WHOLESALERS) {
                    startActivity(new Intent(context, IssueManeuverDiscountActivity.class).putExtra("flag", IssueManeuverDiscountActivity.PROMOTION_FLAG));
                } else if (ROLE_FLAG == ROLE_RETAIL) {
                    //小b版新增零售促销
                    if (flag == 0) {
                        startActivity(new Intent(context, EditRetailPromotionActivity.class));
                    } else {
                        startActivity(new Intent(context, RetailIssueManeuverDiscountActivity.class).putExtra("flag", RetailIssueManeuverDiscountActivity.GROUP_FLAG));
                    }
                }
            }
        });
    }

    @Override
    public void initLogic() {
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME action can arrive with a null event, while a hardware Enter arrives as a
                // down and an up event; filtering on null or ACTION_UP posts once per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // When empty(v) reports the field as blank, an empty string is posted instead
                    // of the text.
                    String name = empty(v) ? "" : v.getText().toString();
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PROMOTION_SEARCH, name));
                }
                // Returning true consumes every editor action, including the ignored key-down.
                return true;
            }
        });
        // The B2C supplier check applies only in promotion mode; group-buy mode always uses retail
        // group-buy fragments.
        if (flag == 0) {
            if (userInfo.getModifyTimeParam().equals("FIRM_B2C_SUP")) {
                initRetailFg();
            } else {
                initFg();
            }
        } else {
            initGroupBuyFg();
        }
    }

    private void initFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < title_normal.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            PromotionListFragment fragment = new PromotionListFragment();
            fragment.setArguments(bundle);
            fgFragment.add(fragment);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, title_normal);
        // A limit equal to the tab count (4 here) keeps every page alive, so switching tabs does
        // not recreate the lists.
        myViewPage.setOffscreenPageLimit(fgFragment.size());
        myViewPage.setAdapter(mAdapter);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's pages.
        mXTabLayout.setupWithViewPager(myViewPage);
    }

    private void initRetailFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < retail_title_normal.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            RetailPromotionListFragment fragment = new RetailPromotionListFragment();
            fragment.setArguments(bundle);
            fgFragment.add(fragment);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, retail_title_normal);
        myViewPage.setOffscreenPageLimit(fgFragment.size());
        myViewPage.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(myViewPage);
    }

    /**
     * Unlike the two promotion pagers, this one keeps the pager's default offscreen limit, so
     * distant tabs can be recreated when revisited.
     */
    private void initGroupBuyFg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < retail_title_normal.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            RetailGroupBuyListFragment fragment = new RetailGroupBuyListFragment();
            fragment.setArguments(bundle);
            fgFragment.add(fragment);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, retail_title_normal);
        myViewPage.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(myViewPage);
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
