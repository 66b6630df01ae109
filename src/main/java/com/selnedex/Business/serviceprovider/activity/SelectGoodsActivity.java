/*
 * Lets the user pick several goods from a paged, searchable list for a given supplier and
 * purchaser firm, then returns the picks to the caller. The selection is held twice:
 * mServiceSelectList holds the chosen entries, and mServiceGoodsKey holds goodsId|batchId keys
 * used to mark entries as selected when a page loads. initLogic fetches mCurrentPage using the
 * current search text. setAdapterUI marks entries whose key is already held, appends them to
 * mServiceBeanList, and refreshes the view. Item taps and the select-all box update both stores,
 * and judge keeps the box checked only while every loaded entry is selected.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceGoodsAdapter;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.selnedex.Business.serviceprovider.upmodel.SelectGoodsDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectGoodsActivity extends BaseActivity {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.cbCheck)
  CheckBox cbCheck;
  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  private ServiceGoodsAdapter mServiceGoodsAdapter;
  private ServiceGoodsInfo mServiceGoodsInfo;
  /**
   * This id and mSelectProId come from the start bundle and are sent with every page request.
   */
  private String mSelectSupId;
  private String mSelectProId;
  private int mCurrentPage = 1;
  /**
   * Sent with every request, load-more included. Only the keyboard search action changes it.
   */
  private String mSearchName = "";

  /**
   * Entries loaded so far across pages. The adapter displays this same list.
   */
  private List<ServiceGoodsInfo.PageDataBean> mServiceBeanList = new ArrayList<>();
  /**
   * initBundle swaps this list for the one the caller passes in, and that list is what submit
   * sends back.
   */
  private List<ServiceGoodsInfo.PageDataBean> mServiceSelectList = new ArrayList<>();
  // Keys of selected goods, each as " " + goodsId + "|" + batchId + " ,"
  private String mServiceGoodsKey = "";

  @Override
  protected void onEventComing(EventCenter eventCenter) {
  }

  @Override
  public void initBundle(Bundle bundle) {
    mSelectSupId = bundle.getString("supId");
    mSelectProId = bundle.getString("proId");
    // The loop below needs the bundle to carry this list; a missing key gives null, and size()
    // then throws.
    mServiceSelectList = (List<ServiceGoodsInfo.PageDataBean>) bundle.getSerializable("mServiceGoodsList");
    for (int i = 0; i < mServiceSelectList.size(); i++) {
      // Keys for the entries passed in, so those goods show as selected when their page loads.
      mServiceGoodsKey += " " + mServiceSelectList.get(i).getGoodsId() + "|" + mServiceSelectList.get(i).getBatchId() + " ,";
    }
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_select_goods);
  }

  @OnClick({R.id.tvSubmit, R.id.cbCheck})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvSubmit:
        hideKeyboard();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Sends back the whole selection: entries passed in, and entries picked on any page or
        // under any search.
        bundle.putSerializable("mServiceSelectList", (Serializable) mServiceSelectList);
        intent.putExtras(bundle);
        setResult(10001, intent);
        finish();
        break;
      case R.id.cbCheck:
        initCheck();
        break;
      default:
        break;
    }
  }

  /**
   * Checking selects every loaded entry. Unchecking clears the whole selection, including entries
   * passed in that no loaded page shows.
   */
  private void initCheck() {
    if (cbCheck.isChecked()) {
      for (int i = 0; i < mServiceBeanList.size(); i++) {
        // The old state is read before it is overwritten, so only newly selected entries get a key
        // and a list entry, and nothing is added twice.
        boolean state = mServiceBeanList.get(i).getSelected();
        mServiceBeanList.get(i).setSelected(true);
        if (!state) {
          mServiceGoodsKey += " " + mServiceBeanList.get(i).getGoodsId() + "|" + mServiceBeanList.get(i).getBatchId() + " ,";
          mServiceSelectList.add(mServiceBeanList.get(i));
        }
      }
    } else {
      for (int i = 0; i < mServiceBeanList.size(); i++) {
        mServiceBeanList.get(i).setSelected(false);
      }
      mServiceGoodsKey = "";
      mServiceSelectList.clear();
    }
    if (mServiceGoodsAdapter != null) {
      mServiceGoodsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initView() {
    setTitle("选择商品");
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard();
          // A new search starts again from page 1, which replaces the loaded entries but keeps the
          // selection.
          mSearchName = v.getText().toString();
          mCurrentPage = 1;
          initLogic();
          return true;
        }
        return false;
      }
    });
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        mCurrentPage = 1;
        initLogic();
        smartRefreshLayout.finishRefresh(1000);
      }
    });
    smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        initLogic();
        smartRefreshLayout.finishLoadmore(1000);
      }
    });
  }

  @Override
  public void initLogic() {
    SelectGoodsDTO dto = new SelectGoodsDTO();
    dto.setCurrentPage(mCurrentPage);
    dto.setSuppierFirmId(mSelectSupId);
    dto.setPurchaserFirmId(mSelectProId);
    dto.setSearchName(mSearchName);
    ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrderAddGoods, "", dto, new ResultListener() {
      @Override
      public void onSuccess(String json, String msg) {
        if (!empty(json)) {
          // Only the loaded entries are cleared. mServiceSelectList and the keys survive refresh
          // and search.
          if (mCurrentPage == 1) {
            mServiceBeanList.clear();
            smartRefreshLayout.setLoadmoreFinished(false);
          }
          mServiceGoodsInfo = FastJsonUtil.getObject(json, ServiceGoodsInfo.class);
          // Same page test as the firm list: with totalPage "2", page 3 ends load-more and nothing
          // is appended.
          if (!mServiceGoodsInfo.getTotalPage().equals("0") && mCurrentPage > Integer.parseInt(mServiceGoodsInfo.getTotalPage())) {
            smartRefreshLayout.setLoadmoreFinished(true);
          } else {
            setAdapterUI();
          }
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
    // Entries are marked before being appended, so a page whose goods were already chosen shows
    // them checked.
    for (int i = 0; i < mServiceGoodsInfo.getPageData().size(); i++) {
      String key = " " + mServiceGoodsInfo.getPageData().get(i).getGoodsId() + "|" + mServiceGoodsInfo.getPageData().get(i).getBatchId() + " ,";
      // Marks goods already chosen on earlier pages or passed in. Example: goodsId "12" with
      // batchId "3" gives the key " 12|3 ,".
      if (mServiceGoodsKey.contains(key)) {
        mServiceGoodsInfo.getPageData().get(i).setSelected(true);
      }
    }
    mServiceBeanList.addAll(mServiceGoodsInfo.getPageData());
    if (mServiceBeanList.size() == 0) {
      ll_no_data.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      ll_no_data.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
    if (mServiceGoodsAdapter == null) {
      mServiceGoodsAdapter = new ServiceGoodsAdapter(mServiceBeanList);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      mRecyclerView.setAdapter(mServiceGoodsAdapter);
      mServiceGoodsAdapter.notifyDataSetChanged();

      mServiceGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The tapped entry's state is flipped first; the branch below then adds or removes it to
          // match.
          mServiceBeanList.get(position).setSelected(!mServiceBeanList.get(position).getSelected());
          mServiceGoodsAdapter.notifyDataSetChanged();
          if (mServiceBeanList.get(position).getSelected()) {
            mServiceSelectList.add(mServiceBeanList.get(position));
            mServiceGoodsKey += " " + mServiceBeanList.get(position).getGoodsId() + "|" + mServiceBeanList.get(position).getBatchId() + " ,";
          } else {
            // An iterator lets matching entries be removed while the list is walked.
            for (Iterator<ServiceGoodsInfo.PageDataBean> it = mServiceSelectList.iterator(); it.hasNext(); ) {
              ServiceGoodsInfo.PageDataBean pageDataBean = it.next();
              // Deselecting matches on goodsId and batchId. Only the selected entry for that
              // goods and batch is removed, along with its key.
              if (pageDataBean.getGoodsId().equals(mServiceBeanList.get(position).getGoodsId())
                  && String.valueOf(pageDataBean.getBatchId()).equals(String.valueOf(mServiceBeanList.get(position).getBatchId()))) {
                mServiceGoodsKey = mServiceGoodsKey.replace(" " + pageDataBean.getGoodsId() + "|" + pageDataBean.getBatchId() + " ,", "");
                it.remove();
              }
            }
          }
          // Each tap can complete or break "all selected", so the box is checked again here.
          judge();
        }
      });
    } else {
      mServiceGoodsAdapter.setNewData(mServiceBeanList);
    }
    // Also run after every load, so a new page with unselected entries unchecks the box.
    judge();
  }

  /**
   * Stops at the first unselected entry. For the states [true, false, true] the box ends
   * unchecked. An empty list leaves isCheck true, so the box ends checked when nothing is loaded.
   */
  private void judge() {
    boolean isCheck = true;
    for (int i = 0; i < mServiceBeanList.size(); i++) {
      if (isCheck) {
        isCheck = mServiceBeanList.get(i).getSelected();
      } else {
        break;
      }
    }
    cbCheck.setChecked(isCheck);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Closes the soft keyboard when the screen is paused, for example when it is covered or
    // closed.
    hideKeyboard();
  }
}
