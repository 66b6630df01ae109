/*
 * Lets the user search the base goods library by name, approval number, manufacturer and catalog,
 * then pick a result to publish as a commodity. initBundle may supply a firm, and initView builds
 * the catalog list before loading page 1. Search, reset, pull-to-refresh, load-more and a firm
 * change all end in requestInfoList, which copies the inputs and the selected catalog into the
 * shared dto and appends each returned page to infoList. Tapping an unpublished item opens one of
 * two follow-up screens chosen from the catalog text, and a GOODS_ADD_SUCCESS event closes this
 * screen.
 */
package com.selnedex.Business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.SearchCommodityAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.GoodsBaseLibInfo;
import com.selnedex.Business.entity.GoodsBaseLibListInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.activity.SelectFirmActivity;
import com.selnedex.Business.serviceprovider.entity.FirmListInfo;
import com.selnedex.Business.ui.dialog.SelectDialog;
import com.selnedex.Business.uploadVo.GoodsBaseLibSearchDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueCommodityStepOneActivity extends BaseActivity {
    @BindView(R.id.etCommodityName)
    EditText etCommodityName;
    @BindView(R.id.etApprovalNum)
    EditText etApprovalNum;
    @BindView(R.id.etManufacturer)
    EditText etManufacturer;
    @BindView(R.id.Spinner01)
    Spinner mSpinner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_firm)
    LinearLayout llFirm;
    @BindView(R.id.tvFirmName)
    TextView tvFirmName;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Raw catalog entries, each with a "{code}" prefix before the display name; index i here
     * matches index i in catalogList and the value of selPos.
     */
    private String[] productCatalog;
    private SimpleAdapter catalogAdapter;
    /**
     * Defaults to 0, so the first catalog entry is used for searches and item clicks until the
     * user picks another one in the dialog.
     */
    private int selPos;
    private SelectDialog selectDialog;
    private List<String> catalogList;
    /**
     * Null means the search is not scoped to a firm: the firm row is hidden and no firmId is sent
     * or forwarded.
     */
    private FirmListInfo.PageDataBean firmInfo = null;

    /**
     * One-based page number: load-more increments it, and search, reset, refresh and a firm change
     * set it back to 1 before requesting.
     */
    private int page = 1;
    private GoodsBaseLibSearchDTO dto;
    private List<GoodsBaseLibInfo> infoList;
    private SearchCommodityAdapter adapter;

    /**
     * Same key is written into each spinner row map and passed to SimpleAdapter as the only
     * column, so a mismatch would leave the rows blank.
     */
    private String CATALOG_TYPE_KEY = "catalog_type";

    @Override
    public void initBundle(Bundle bundle) {
        // If the bundle has no "firmInfo" entry this stays null and the screen runs without a
        // firm.
        firmInfo = (FirmListInfo.PageDataBean) bundle.getSerializable("firmInfo");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_commodity_step_one);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 11, the code used when opening the firm picker, together with
        // result code 10001; the new firm replaces the old one and the list is rebuilt from page
        // 1.
        if (requestCode == 11 && resultCode == 10001) {
            firmInfo = (FirmListInfo.PageDataBean) data.getSerializableExtra("firmInfo");
            tvFirmName.setText(firmInfo.getFirmName());
            page = 1;
            // initInfoList builds a new list and adapter and reinstalls the refresh listeners, so
            // old results are dropped before the first page for the new firm loads.
            initInfoList();
        }
    }

    @Override
    public void initView() {
        setTitle("发布商品");
        if (firmInfo == null)
            llFirm.setVisibility(View.GONE);
        else
            tvFirmName.setText(firmInfo.getFirmName());
        // The dto must exist before initInfoList, because that method ends with a request that
        // writes the filters into it.
        dto = new GoodsBaseLibSearchDTO();
        // initCatalog has to run before initInfoList, since requestInfoList reads
        // productCatalog[selPos] to get the catalog code.
        initCatalog();
        initInfoList();
    }

    @Override
    public void initLogic() {
    }

    private void initInfoList() {
        infoList = new ArrayList<>();
        adapter = new SearchCommodityAdapter(infoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose isPublish is "1" ignores the tap; a null, empty or any other value
                // lets the click through.
                if (!empty(infoList.get(position).getIsPublish())) {//isPublish为1时不处理点击
                    if (infoList.get(position).getIsPublish().equals("1")) {
                        return;
                    }
                }
                // The raw entry still carries its "{code}" prefix, so the contains checks below
                // look at the prefix as well as the name.
                String catalog = productCatalog[selPos];
                Bundle bundle = new Bundle();
                if (firmInfo != null)
                    bundle.putString("firmId", firmInfo.getFirmId());
                bundle.putString("goodsCode", infoList.get(position).getProdCode());
                bundle.putString("productType", catalog);
                bundle.putString("goodsImage", infoList.get(position).getImgUrlMaster());
                // The checks run in order: text with "药品" or "器械" goes to the quasi screen, text
                // with "中药" goes to the Chinese medicine screen, and everything else also goes to
                // the quasi screen. Text with both "药品" and "中药" therefore takes the first branch.
                if (catalog.contains("药品") || catalog.contains("器械")) {
                    startActivity(IssueCommodityQuasiActivity.class, bundle);
                } else if (catalog.contains("中药")) {
                    startActivity(IssueCommodityChineseMedicineActivity.class, bundle);
                } else {
                    startActivity(IssueCommodityQuasiActivity.class, bundle);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets it inflate the empty-data layout by
        // resource id on the next line.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.view_empty_data);
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh discards the current items and starts again from page 1, so pages are
                // never appended to stale results.
                infoList.clear();
                IssueCommodityStepOneActivity.this.page = 1;
                adapter.loadMoreEnd(true);
                requestInfoList();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onFailure steps it back so the next
                // load-more asks for the same page again.
                IssueCommodityStepOneActivity.this.page = IssueCommodityStepOneActivity.this.page + 1;
                requestInfoList();
            }
        });
        requestInfoList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.GOODS_ADD_SUCCESS)
            finish();
    }

    @OnClick({R.id.tvReset, R.id.tvSearch, R.id.llType, R.id.ll_firm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_firm:
                Intent intent = new Intent(IssueCommodityStepOneActivity.this, SelectFirmActivity.class);
                intent.putExtra("firmId", firmInfo.getFirmId());
                // Request code 11 is the one onActivityResult checks for the chosen firm.
                startActivityForResult(intent, 11);
                break;
            // Reset clears the three text fields before requesting, so the new request sends empty
            // filters; the chosen catalog (selPos) is kept.
            case R.id.tvReset://重置
                infoList.clear();
                IssueCommodityStepOneActivity.this.page = 1;
                resetInput();
                requestInfoList();
                break;
            case R.id.tvSearch://查询
                infoList.clear();
                IssueCommodityStepOneActivity.this.page = 1;
                requestInfoList();
                break;
            case R.id.llType:
                showCatalogDialog();
                break;
            default:
                break;
        }
    }

    private void resetInput() {
        etApprovalNum.setText("");
        etCommodityName.setText("");
        etManufacturer.setText("");
    }

    private void initCatalog() {
        productCatalog = context.getResources().getStringArray(R.array.product_catalog);
        catalogList = new ArrayList<>();
        for (int i = 0; i < productCatalog.length; i++) {
            String catalog = productCatalog[i];
            // Keeps everything after the first "}", e.g. "{3}Name" gives "Name"; an entry with no
            // "}" gives indexOf -1, so the whole string is kept.
            String item = catalog.substring(
                    catalog.indexOf("}") + 1, catalog.length());//去掉{编号}前缀
            catalogList.add(item);
        }

        // A second pass over the same entries builds one single-key map per row, which is the
        // shape SimpleAdapter needs for the spinner.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < productCatalog.length; i++) {
            String catalog = productCatalog[i];
            String item = catalog.substring(
                    catalog.indexOf("}") + 1, catalog.length());//去掉{编号}前缀
            Map<String, String> map = new HashMap<String, String>();
            map.put(CATALOG_TYPE_KEY, item);
            data.add(map);
        }
        catalogAdapter = new SimpleAdapter(context,
                data,
                R.layout.adapter_item,
                new String[]{CATALOG_TYPE_KEY},
                new int[]{R.id.tvType});
        mSpinner.setAdapter(catalogAdapter);
        // The 50dp offset is converted to pixels for the current screen density.
        mSpinner.setDropDownVerticalOffset(DensityUtils.dip2px(context, 50));
    }

    private void showCatalogDialog() {
        // The dialog is created only once and reused, so later opens keep the same listener and
        // catalogList.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(context, catalogList, 300);
            selectDialog.setTitle("选择基本目录");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    selectDialog.dismiss();
                    // Choosing a catalog only updates selPos and the label; the list is not
                    // reloaded until the user searches, resets or refreshes.
                    selPos = position;
                    tvType.setText(catalogList.get(selPos));
                }
            });
        }
        if (!selectDialog.isShowing())
            selectDialog.show();
    }

    private void requestInfoList() {
        // Without a firm the supplier id field of the dto is not set here.
        if (firmInfo != null)
            dto.setSuppierFirmId(firmInfo.getFirmId());
        // An empty field sends "" rather than leaving the previous search value in the reused dto.
        if (!empty(etCommodityName))
            dto.setSeachName(etCommodityName.getText().toString());
        else
            dto.setSeachName("");
        if (!empty(etApprovalNum))
            dto.setCertifiNum(etApprovalNum.getText().toString());
        else
            dto.setCertifiNum("");
        if (!empty(etManufacturer))
            dto.setManufacturer(etManufacturer.getText().toString());
        else
            dto.setManufacturer("");
        String catalog = productCatalog[selPos];
        // Takes the text from "{" up to, but not including, "}", e.g. "{3}Name" gives "{3";
        // stripping the braces leaves "3", which is parsed as the catalog code 3. A prefix that is
        // not an integer makes parseInt throw.
        String target = catalog.substring(catalog.indexOf("{"), catalog.indexOf("}"));
        String type = target.replace("{", "").replace("}", "");
        dto.setProductCatalog(Integer.parseInt(type));
        dto.setCurrentPage(page);
        ApiClient.requestJsonNetHandle(context, AppConfig.getGoodsBaseLib, "搜索中...", dto,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String log) {
                        // Both finish calls run on every success, because the request may have
                        // been started by either a refresh or a load-more.
                        mSmartRefreshLayout.finishLoadmore();
                        mSmartRefreshLayout.finishRefresh();
                        if (!empty(result)) {
                            GoodsBaseLibListInfo listInfo = FastJsonUtil.getObject(result, GoodsBaseLibListInfo.class);
                            // A null result or an empty page appends nothing, but the adapter is
                            // still refreshed below.
                            if (listInfo != null
                                    && listInfo.getPageData() != null
                                    && listInfo.getPageData().size() > 0) {//列表有更新
                                infoList.addAll(listInfo.getPageData());
                            }
                            if (listInfo != null)
                                listInfo.getTotalPage();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Rolls back the increment done by load-more so the failed page is
                        // requested again next time; the page never drops below 1.
                        if (page > 1)
                            page = page - 1;
                        adapter.loadMoreEnd(true);
                        mSmartRefreshLayout.finishLoadmore();
                        mSmartRefreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
