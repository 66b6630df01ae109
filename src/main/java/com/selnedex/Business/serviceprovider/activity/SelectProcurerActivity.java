/*
 * Lets the user pick one purchaser firm for the supplier id passed in, from a server list that is
 * paged, searchable by name and refreshable. The search box, pull-to-refresh and load-more all
 * lead to initLogic, which posts the current page, supplier id and name filter. Its success
 * callback appends that page through setAdapterUI and then advances mCurrentPage. mCurrentPage,
 * mSearchName and mServiceBeanList are shared by every path, so a new search or refresh must reset
 * the page to 1 before calling initLogic. Tapping a row ends the screen with result code 10001 and
 * the chosen entry under "ProInfo".
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceProcurerAdapter;
import com.selnedex.Business.serviceprovider.entity.ServiceProcurerInfo;
import com.selnedex.Business.serviceprovider.upmodel.ProcurerOrderDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择采购端
 */

public class SelectProcurerActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private ServiceProcurerInfo mServiceProcurerInfo;
    /**
     * Collects rows across pages; the adapter is built on this same list, so page 1 clears it
     * instead of replacing it.
     */
    private List<ServiceProcurerInfo.PageDataBean> mServiceBeanList;
    private ServiceProcurerAdapter mServiceProcurerAdapter;
    private String mSearchName = "";//搜索框
    private String mSelectSupId = ""; //供应商ID
    /**
     * One-based page to request next; it is incremented after each non-empty response, including
     * one past the last page.
     */
    private int mCurrentPage = 1;//当前页

    @Override
    public void initBundle(Bundle bundle) {
        mSelectSupId = bundle.getString("supId");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_procurer);
    }

    @Override
    public void initView() {
        setTitle("选择采购端");
        mServiceBeanList = new ArrayList<>();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // Searching restarts paging at 1 so the success handler clears the old rows
                    // before adding the filtered ones.
                    mCurrentPage = 1;
                    mSearchName = v.getText().toString();
                    initLogic();
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reuses the last submitted search text rather than rereading the box, and
                // restarts at page 1.
                mCurrentPage = 1;
                initLogic();
                // The indicator closes after the 1000 ms delay set here, not when the response
                // arrives.
                smartRefreshLayout.finishRefresh(1000);

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves mCurrentPage as the last response advanced it, so it fetches
                // the following page.
                initLogic();
                smartRefreshLayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public void initLogic() {
        ProcurerOrderDTO dto = new ProcurerOrderDTO();
        dto.setCurrentPage(mCurrentPage);
        dto.setSuppierFirmId(mSelectSupId);
        dto.setPurchaserFirmName(mSearchName);
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrderAddPur, "加载中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // An empty response body leaves the list, the page counter and the load-more state
                // untouched.
                if (!empty(json)) {
                    if (mCurrentPage == 1) {

                        mServiceBeanList.clear();
                        // Re-enables load-more, which the end-of-data branch below may have
                        // switched off on an earlier pass.
                        smartRefreshLayout.setLoadmoreFinished(false);

                    }
                    mServiceProcurerInfo = FastJsonUtil.getObject(json, ServiceProcurerInfo.class);
                    // totalPage arrives as a string; "0" still goes through setAdapterUI so an
                    // empty result shows the no-data view. Example with totalPage "3": pages 1 to
                    // 3 are appended, the request for page 4 fails the check and ends load-more,
                    // and mCurrentPage moves on to 5.
                    if (mServiceProcurerInfo.getTotalPage().equals("0") || mCurrentPage <= Integer.parseInt(mServiceProcurerInfo.getTotalPage())) {
                        setAdapterUI();
                    } else {
                        smartRefreshLayout.setLoadmoreFinished(true);
                    }
                    mCurrentPage++;
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });

    }

    private void setAdapterUI() {

        mServiceBeanList.addAll(mServiceProcurerInfo.getPageData());
        // Visibility follows the whole accumulated list, not only the page just added.
        if (mServiceBeanList.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter and its click listener are set up only on the first successful load; later
        // loads hand it the same list again.
        if (mServiceProcurerAdapter == null) {
            mServiceProcurerAdapter = new ServiceProcurerAdapter(mServiceBeanList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mServiceProcurerAdapter);
            mServiceProcurerAdapter.notifyDataSetChanged();

            mServiceProcurerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // position indexes mServiceBeanList directly, which lines up with the rows
                    // because the adapter shares that list.
                    bundle.putSerializable("ProInfo", (Serializable) mServiceBeanList.get(position));
                    intent.putExtras(bundle);
                    setResult(10001, intent);
                    finish();
                }

            });

        } else {
            mServiceProcurerAdapter.setNewData(mServiceBeanList);
        }


    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
