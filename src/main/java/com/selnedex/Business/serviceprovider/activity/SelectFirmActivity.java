/*
 * Shows a paged list of firms fetched from the server and returns the one the user taps to the
 * calling screen. Pull-to-refresh and load-more both call initLogic, which requests the page held
 * in mCurrentPage. On a non-empty response it parses the page, passes it to setAdapterUI to be
 * appended, and advances the counter. The adapter shows the same mFirmList that each page is added
 * to. A tap puts the tapped entry into the result under "firmInfo" with result code 10001 and
 * closes the screen.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.selnedex.Business.serviceprovider.adapter.ServiceFirmAdapter;
import com.selnedex.Business.serviceprovider.entity.FirmListInfo;
import com.selnedex.Business.uploadVo.FirmListDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFirmActivity extends BaseActivity {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.ll_search)
  LinearLayout ll_search;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  private ServiceFirmAdapter mServiceFirmAdapter;
  private List<FirmListInfo.PageDataBean> mFirmList;
  private FirmListInfo mFirmListInfo;
  /**
   * Handed to the adapter only when the adapter is first built, so a later change to this field
   * does not reach it.
   */
  private String mSelectFirmId = "";
  /**
   * Next page to request. Refresh sets it to 1, and it goes up by one after each non-empty
   * response.
   */
  private int mCurrentPage = 1;

  @Override
  protected void onEventComing(EventCenter eventCenter) {
  }

  @Override
  public void initBundle(Bundle bundle) {
    // Bundle.getString returns null when the key is missing, which replaces the "" default.
    mSelectFirmId = bundle.getString("firmId");
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_select_procurer);
  }

  @Override
  public void initView() {
    setTitle("选择供应商");
    mFirmList = new ArrayList<>();
    // The search row stays hidden, and the request below sends only the page number.
    ll_search.setVisibility(View.GONE);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes onSuccess clear the list and turn load-more back on.
        mCurrentPage = 1;
        initLogic();
        // The refresh indicator is closed after 1000 ms, whenever the response arrives.
        smartRefreshLayout.finishRefresh(1000);
      }
    });
    smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for whatever page the last successful response left in mCurrentPage.
        initLogic();
        smartRefreshLayout.finishLoadmore(1000);
      }
    });
  }

  @Override
  public void initLogic() {
    FirmListDTO dto = new FirmListDTO();
    dto.setCurrentPage(mCurrentPage);
    ApiClient.requestJsonNetHandle(context, AppConfig.GetGoodsFirmList, "加载中...", dto, new ResultListener() {
      @Override
      public void onSuccess(String json, String msg) {
        // An empty response leaves both the list and the page counter unchanged, so the next
        // load-more asks for the same page again.
        if (!empty(json)) {
          if (mCurrentPage == 1) {
            mFirmList.clear();
            smartRefreshLayout.setLoadmoreFinished(false);
          }
          mFirmListInfo = FastJsonUtil.getObject(json, FirmListInfo.class);
          // With totalPage "3", a request for page 4 only ends load-more and adds nothing, while
          // page 3 is added. A totalPage of "0" never takes this branch, so an empty result still
          // reaches setAdapterUI and shows the no-data view. A non-numeric totalPage makes
          // parseInt throw NumberFormatException.
          if (!mFirmListInfo.getTotalPage().equals("0") && mCurrentPage > Integer.parseInt(mFirmListInfo.getTotalPage())) {
            smartRefreshLayout.setLoadmoreFinished(true);
          } else {
            setAdapterUI();
          }
          // Runs in both branches, so the counter keeps rising past the last page until a refresh
          // resets it.
          mCurrentPage++;
        }
      }

      @Override
      public void onFailure(String reason) {
        toast(reason);
      }
    });
  }

  private void setAdapterUI() {
    mFirmList.addAll(mFirmListInfo.getPageData());
    // Checks the list built up over all pages so far, not just this one.
    if (mFirmList.size() == 0) {
      ll_no_data.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      ll_no_data.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
    // The adapter and its click handler are built once; later pages only pass the same list back
    // through setNewData.
    if (mServiceFirmAdapter == null) {
      mServiceFirmAdapter = new ServiceFirmAdapter(mFirmList);
      mServiceFirmAdapter.setFirmId(mSelectFirmId);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      mRecyclerView.setAdapter(mServiceFirmAdapter);
      mServiceFirmAdapter.notifyDataSetChanged();
      mServiceFirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          // The cast needs the entry to implement Serializable, or it throws ClassCastException.
          bundle.putSerializable("firmInfo", (Serializable) mFirmList.get(position));
          intent.putExtras(bundle);
          setResult(10001, intent);
          finish();
        }
      });
    } else {
      mServiceFirmAdapter.setNewData(mFirmList);
    }
  }

}
