/*
 * Shows a three-column province, city and district picker in a popup and reports the chosen
 * AreaInfo through OnItemClick. The province list is passed in, while the city and district lists
 * are owned here and refilled from the picked item's getSon() whenever a column to their left
 * changes, so a pick in one column clears every column to its right. Three position fields hold
 * the current pick per column, with -1 meaning no pick, and the confirm button reports the deepest
 * column that has one. A city with no children is reported at once, without waiting for confirm.
 */
package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.adapter.AreaSonSelectAdapter;
import com.selnedex.Business.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESC 区域筛选弹出框
 */
public class AreaSelectPopWindow extends BasePopupWindowe3 {

    /**
     * The list given to the constructor is kept as is, not copied, and its items' select flags are
     * changed in place.
     */
    private List<AreaInfo> proInfos;
    /**
     * Refilled from the selected province's children, so it holds the same AreaInfo objects as the
     * province tree.
     */
    private List<AreaInfo> beansCity;
    private List<AreaInfo> beansArea;
    //记录选中区域的position
    private int proPosition = 0, cityPosition = -1, areaPosition = -1;
    private AreaSonSelectAdapter proAdapter, cityAdapter, areaAdapter;
    private RecyclerView mRecyclerPro, mRecyclerCity, mRecyclerArea;
    private TextView tvConfirm;
    private Context context;
    private OnItemClick onItemClick;

    public AreaSelectPopWindow(Context context, List<AreaInfo> beans) {
        super(context, R.layout.popwindow_area_bg);
        this.context = context;
        this.proInfos = beans;
        // initView runs after proInfos is assigned because initPro wraps that list in its adapter.
        initView();
    }

    void initView() {
        mRecyclerPro = (RecyclerView) getRootView().findViewById(R.id.mRecyclerPro);
        mRecyclerCity = (RecyclerView) getRootView().findViewById(R.id.mRecyclerCity);
        mRecyclerArea = (RecyclerView) getRootView().findViewById(R.id.mRecyclerArea);
        tvConfirm = (TextView) getRootView().findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确定按钮，返回选中的值
                if (onItemClick != null) {
                    //选择省
                    if (cityPosition == -1) {
                        onItemClick.operateClick(proInfos.get(proPosition));
                    } else {
                        if (areaPosition == -1) {
                            onItemClick.operateClick(beansCity.get(cityPosition));
                        } else {
                            onItemClick.operateClick(beansArea.get(areaPosition));
                        }
                    }
                }
            }
        });
        // The province handler uses beansCity, beansArea and their adapters, which only initCity
        // and initArea create; that works because the handler can only fire on a click, after all
        // three have run.
        initPro();
        initCity();
        initArea();
    }

    private void initPro() {
        proAdapter = new AreaSonSelectAdapter(proInfos);
        mRecyclerPro.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerPro.setAdapter(proAdapter);
        proAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the already highlighted province returns early, so the city and
                // district picks stay as they are.
                if (!proInfos.get(position).isSelect()) {
                    //区域重置选中状态
                    cityPosition = -1;
                    areaPosition = -1;
                    //选中状态取消
                    proInfos.get(proPosition).setSelect(false);
                    proAdapter.notifyItemChanged(proPosition);
                    //记录选中的数据
                    proPosition = position;
                    //设置选中
                    proInfos.get(proPosition).setSelect(true);
                    proAdapter.notifyItemChanged(proPosition);
                }else {
                    return;
                }
                //清除数据
                for (AreaInfo info : beansCity) info.setSelect(false);
                for (AreaInfo info : beansArea) info.setSelect(false);
                beansCity.clear();
                beansArea.clear();
                if (proInfos.get(position).getSon() != null) {
                    //将当前选中省份的市添加到List集合中
                    beansCity.addAll(proInfos.get(position).getSon());
                }
                // Both adapters wrap the very lists that were just cleared and refilled, so a full
                // refresh is needed to show the new rows.
                cityAdapter.notifyDataSetChanged();
                //清除后置布局的选中状态
                areaAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initCity() {
        beansCity = new ArrayList<>();
        cityAdapter = new AreaSonSelectAdapter(beansCity);
        mRecyclerCity.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!beansCity.get(position).isSelect()) {
                    // With no earlier city pick, the clicked row is used as the old one, so the
                    // unselect below hits that row just before it is selected.
                    if (cityPosition == -1) {
                        cityPosition = position;
                    }
                    beansCity.get(cityPosition).setSelect(false);
                    cityAdapter.notifyItemChanged(cityPosition);
                    //记录选中的数据
                    cityPosition = position;
                    beansCity.get(cityPosition).setSelect(true);
                    cityAdapter.notifyItemChanged(cityPosition);
                } else {
                    return;
                }
                //重置区域选中的状态
                areaPosition = -1;
                //清除数据，并更新数据
                beansArea.clear();
                //进行判断是否可以直接返回数据，比如只用选择到市，区县没有数据，可以选择到市就可以
                if (beansCity.get(position).getSon().size() == 0) {
                    areaAdapter.notifyDataSetChanged();
                    //点击确定按钮，返回选中的值
                    if (onItemClick != null) {
                        onItemClick.operateClick(beansCity.get(position));
                    }
                } else {
                    beansArea.addAll(beansCity.get(position).getSon());
                    areaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initArea() {
        beansArea = new ArrayList<>();
        areaAdapter = new AreaSonSelectAdapter(beansArea);
        mRecyclerArea.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This column has no early return, so clicking the selected row again just
                // unselects and reselects it.
                if (areaPosition == -1) {
                    areaPosition = position;
                }
                //重置区域选中的状态
                beansArea.get(areaPosition).setSelect(false);
                areaAdapter.notifyItemChanged(areaPosition);
                //记录选中的数据
                areaPosition = position;
                beansArea.get(areaPosition).setSelect(true);
                areaAdapter.notifyItemChanged(areaPosition);
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void notifySel() {

    }

    /**
     * Gets the picked item either from the confirm button or from a click on a city that has no
     * districts.
     */
    public interface OnItemClick {
        /**
         * 返回选择区域类
         * @param bean
         */
        void operateClick(AreaInfo bean);
    }
}
