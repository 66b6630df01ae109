/*
 * Lets the user mark which goods belong to one send time, then hands the whole goods list back.
 * The bundle's list is split: goods with no send time or with this one are shown in mGoodsList,
 * and goods tied to another time wait in unSelectedList. Selecting a row, singly or through the
 * select-all box, stamps sendTime on the item and deselecting clears it, editing the item objects
 * in place; judge keeps the select-all box in step. Confirming appends the held-back goods and
 * returns everything with result code 10001 under "mGoodsList".
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.SendGoodsAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择要发货商品
 */
public class SelectSendGoodsActivity extends BaseActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    /**
     * Goods shown and editable here; the adapter reads from this same list.
     */
    private List<ServiceGoodsInfo.PageDataBean> mGoodsList = new ArrayList<>();
    private SendGoodsAdapter mAdapter;
    private String sendTime;
    /**
     * Goods already assigned to a different send time; hidden here but added back on confirm so
     * the caller gets every item.
     */
    private List<ServiceGoodsInfo.PageDataBean> unSelectedList = new ArrayList<>();

    @Override
    public void initBundle(Bundle bundle) {
        List<ServiceGoodsInfo.PageDataBean> goodsList = (List<ServiceGoodsInfo.PageDataBean>) bundle.getSerializable("mGoodsList");
        sendTime = bundle.getString("sendTime");
        System.out.println("---------> " + sendTime);
        for (int i = 0; i < goodsList.size(); i++) {
            System.out.println("---------> " + goodsList.get(i).toString());
        }
        for (int i = 0; i < goodsList.size(); i++) {
            // An empty send time marks an item still free to assign, so it is shown alongside the
            // items already on this time.
            if (goodsList.get(i).getSendGoodsTime().length() == 0 || goodsList.get(i).getSendGoodsTime().equals(sendTime)) {
                mGoodsList.add(goodsList.get(i));
            } else {
                unSelectedList.add(goodsList.get(i));
            }
        }
        for (int i = 0; i < mGoodsList.size(); i++) {
            System.out.println("---删除后：------> " + mGoodsList.get(i).toString());
        }

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_send_goods);
    }

    @Override
    public void initView() {
        setTitle("选择要发货商品");

        // With nothing to show, the list is hidden; no separate empty view is toggled here.
        if (mGoodsList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initLogic() {
        initAdapter();
    }

    @OnClick({R.id.btnSure, R.id.cbCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbCheck:
                // initCheck reads cbCheck after the click has toggled it, so the box's new state
                // is applied to every shown item.
                initCheck();
                break;
            case R.id.btnSure:
                hideKeyboard();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Held-back items are appended after the shown ones, so the returned order puts
                // this time's candidates first.
                mGoodsList.addAll(unSelectedList);
                bundle.putSerializable("mGoodsList", (Serializable) mGoodsList);
                intent.putExtras(bundle);
                setResult(10001, intent);
                finish();
                break;
        }
    }

    /**
     * 全选和反选
     */
    private void initCheck() {
        // Select-all writes both the selected flag and sendGoodsTime on each shown item.
        if (cbCheck.isChecked()) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                mGoodsList.get(i).setSelected(true);
                mGoodsList.get(i).setSendGoodsTime(sendTime);
            }
        } else {
            for (int i = 0; i < mGoodsList.size(); i++) {
                mGoodsList.get(i).setSelected(false);
                mGoodsList.get(i).setSendGoodsTime("");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        mAdapter = new SendGoodsAdapter(mGoodsList, sendTime);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag first, then sets or clears the send time to match it, so both
                // agree for the tapped item.
                mGoodsList.get(position).setSelected(!mGoodsList.get(position).getSelected());
                if (mGoodsList.get(position).getSelected()) {
                    mGoodsList.get(position).setSendGoodsTime(sendTime);
                } else {
                    mGoodsList.get(position).setSendGoodsTime("");
                }
                mAdapter.notifyDataSetChanged();
                // A single deselect unchecks the select-all box, and selecting the last unselected
                // item checks it.
                judge();
            }
        });
        // Sets the box's starting state from the flags the items arrived with.
        judge();
    }

    /**
     * Scans until the first unselected item; an empty list leaves isAllSelected true, so the box
     * shows checked when there is nothing to select.
     */
    private void judge() {
        boolean isAllSelected = true;
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (isAllSelected) {
                isAllSelected = mGoodsList.get(i).getSelected();
            } else {
                break;
            }
        }
        cbCheck.setChecked(isAllSelected);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
