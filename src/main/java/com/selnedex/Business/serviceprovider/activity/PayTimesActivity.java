/*
 * Shows the payment records passed in the launching bundle under "mList". The records are copied
 * into mList, initView hides the list when there are none, and initLogic attaches an adapter over
 * mList.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.PayTimeInfoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.serviceprovider.entity.PayInfo;

import java.util.ArrayList;
import java.util.List;

public class PayTimesActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<PayInfo> mList = new ArrayList<>();

    private PayTimeInfoAdapter mAdapter;

    @Override
    public void initBundle(Bundle bundle) {
        // addAll copies the passed records into the field's own list, which the adapter later
        // displays.
        mList.addAll((List<PayInfo>) bundle.getSerializable("mList"));
        System.out.println("");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_times);
    }

    @Override
    public void initView() {
        setTitle("支付信息");
        // With no records the RecyclerView is hidden, though initLogic still attaches the adapter.
        if (mList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initLogic() {
        initAdapter();
    }

    /**
     * The adapter is given mList itself, so it shows whatever mList holds when it is notified.
     */
    private void initAdapter() {

        mAdapter = new PayTimeInfoAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever this screen is paused.
        hideKeyboard();
    }
}
