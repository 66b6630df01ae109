/*
 * Shows the current user's firm profile. initView wires an empty list into RetailFirmQcInfoAdapter
 * and then posts a request with the user's id as firmId. A successful, non-empty reply is parsed
 * into RetailFirmInfo, and initUI writes the name, contact, type and scope into the text views and
 * appends the QcList entries to the adapter's list. A failed request changes nothing on screen.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.RetailFirmQcInfoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailFirmInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailFirmInfoActivity extends BaseActivity {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RetailFirmInfo firmInfo;
    /**
     * The same list object is handed to the adapter, so entries must be added to it in place and
     * followed by a notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<RetailFirmInfo.QcListBean> beans;
    private RetailFirmQcInfoAdapter qcInfoAdapter;

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retail_firm_info);
    }

    @Override
    public void initView() {
        setTitle("企业信息");
        beans = new ArrayList<>();
        qcInfoAdapter = new RetailFirmQcInfoAdapter(beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(qcInfoAdapter);
        // Issued last, after the adapter is attached, because the success callback writes into
        // beans and notifies the adapter.
        getFirmInfo();
    }

    @Override
    public void initLogic() {

    }

    private void getFirmInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("firmId", userInfo.getUserId());
        ApiClient.requestPostNetHandle(context, AppConfig.retailGetFirmInfo, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // An empty reply skips parsing, and a null parse result skips initUI, so the views
                // keep their layout text.
                if (!empty(json)){
                    firmInfo = FastJsonUtil.getObject(json, RetailFirmInfo.class);
                    if (firmInfo != null){
                        initUI();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initUI() {
        // Each field is written only when non-empty; contact and type get a fixed label prefix,
        // while name and scope are shown as received.
        if (!empty(firmInfo.getFirmName())){
            tvName.setText(firmInfo.getFirmName());
        }
        if (!empty(firmInfo.getFirmContact())){
            tvContact.setText("企业联系人：" + firmInfo.getFirmContact());
        }
        if (!empty(firmInfo.getFirmCat())){
            tvType.setText("企业类型：" + firmInfo.getFirmCat());
        }
        if (!empty(firmInfo.getScopeListName())){
            tvRange.setText(firmInfo.getScopeListName());
        }
        // Entries are appended rather than replacing beans; with one request per screen, they
        // appear once.
        if (firmInfo.getQcList() != null && firmInfo.getQcList().size() > 0){
            beans.addAll(firmInfo.getQcList());
            qcInfoAdapter.notifyDataSetChanged();
        }
    }
}
