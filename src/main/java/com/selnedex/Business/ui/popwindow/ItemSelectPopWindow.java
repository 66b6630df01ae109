/*
 * Shows a selectable item list in a popup with a gray background and reports the tapped row
 * position. The constructor keeps the caller's list, and initView hands that same list to an
 * ItemSelectAdapter that fills the RecyclerView. The caller can then change the list entries and
 * call notifySel or notifyUI; the two do the same refresh. Taps are forwarded to the OnItemClick
 * listener if one is set.
 */
package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ItemSelectAdapter;
import com.selnedex.Business.adapter.decoration.DividerGridItemDecoration;
import com.selnedex.Business.entity.ItemSelectInfo;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class ItemSelectPopWindow extends BasePopupWindowe3 {


    private ItemSelectAdapter adapter;
    private RecyclerView mRecyclerView;
    public interface OnItemClick{
        void operateClick(int pos);
    }
    private OnItemClick onItemClick;
    private Context context;

    private List<ItemSelectInfo> infoList;

    /**
     * This superclass constructor takes no width, unlike the other popups here. The list must be
     * non-null and assigned before initView, which builds the adapter from it.
     */
    public ItemSelectPopWindow(Context context,List<ItemSelectInfo> list) {
        super(context,R.layout.popwindow_operate_commodity_gray_bg);
        this.context = context;
        this.infoList = list;
        initView();
    }
    /**
     * Changes to the shared list are not shown until this or notifyUI is called.
     */
    public void notifySel(){
        adapter.notifyDataSetChanged();
    }
    @Override
    void initView() {
        adapter = new ItemSelectAdapter(infoList);
        mRecyclerView = getRootView().findViewById(R.id.mRecyclerView) ;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(context, DensityUtils.dip2px(context,1), R.color.transparent));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener drops the tap silently, so setOnItemClick can be called at any
                // time after construction.
                if (onItemClick!=null){
                    onItemClick.operateClick(position);
                }
            }
        });
    }
    public void notifyUI() {
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


}
