/*
 * Shows a caller-supplied list of strings in a popup of caller-chosen width and reports which row
 * was tapped. The constructor stores the list before initView, so the ItemStringAdapter is built
 * over that same list object. Later changes the caller makes to the list show up only after
 * notifyUI. Taps go to the OnItemClick listener by position.
 */
package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.ItemStringAdapter;
import com.selnedex.Business.adapter.decoration.DividerGridItemDecoration;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class ListPopWindow extends BasePopupWindow2 {


    private List<String> infoList;
    private ItemStringAdapter adapter;
    private RecyclerView mRecyclerView;
    public interface OnItemClick{
        void operateClick(int pos);
    }
    private OnItemClick onItemClick;
    private Context context;

    /**
     * whith is passed straight through as the popup width. The list is kept, not copied, so it
     * stays shared with the caller.
     */
    public ListPopWindow(Context context, List<String> infoList, int whith) {
        super(context, whith,R.layout.popwindow_operate_commodity);
        this.context = context;
        this.infoList = infoList;
        initView();
    }

    @Override
    void initView() {
        adapter = new ItemStringAdapter(infoList);
        mRecyclerView = getRootView().findViewById(R.id.mRecyclerView) ;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(context, DensityUtils.dip2px(context,1), R.color.transparent));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the caller's list, so infoList.get(pos) gives the tapped
                // string.
                if (onItemClick!=null){
                    onItemClick.operateClick(position);
                }
            }
        });
    }
    /**
     * Call this after adding, removing or reordering entries in the list given to the constructor.
     */
    public void notifyUI() {
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


}
