/*
 * Draws one line chart per customer type, with the type's name and count. setSeclct stores the
 * chosen range index and, for the custom range, the start and end dates. Each bind then hands
 * LineChartManager a day count and an end calendar.
 */
package com.selnedex.Business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;
import com.selnedex.Business.entity.QuantityCharInfo;
import com.selnedex.Business.manager.LineChartManager;
import com.selnedex.Business.utils.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * 客户类型折线图
 */
public class FormLinenAdapter extends BaseQuickAdapter<QuantityCharInfo, BaseViewHolder> {
    int SelectIndex = 0;
    private String startDate = "", endDate = "";

    public FormLinenAdapter(List<QuantityCharInfo> data) {
        super(R.layout.adapter_linen_char, data);
    }

    public void setSeclct(int index, String s1, String s2) {
        SelectIndex = index;
        startDate = s1;
        endDate = s2;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantityCharInfo item) {
        //图表相关
        LineChart mChart = helper.getView(R.id.lineChart);
        // Day counts for range indices 0 to 4; the array is rebuilt on each bind, so the custom
        // entry never carries over.
        int[] defultDay = {7, 7, 30, 90, 3};
        try {
            Calendar c = Calendar.getInstance();
            LineChartManager lineChartManager = new LineChartManager(mChart);

            // 自定义区间：天数取起止日期之差，结束日期作为图表终点
            if (SelectIndex == 4) {
                defultDay[SelectIndex] = DateUtils.daysBetween(startDate, endDate);
                String[] ends = endDate.split("-");
                // The end date is split on '-' into year, month and day; Calendar months start at
                // 0, hence the minus one.
                c.set(Integer.parseInt(ends[0]), Integer.parseInt(ends[1]) - 1,
                        Integer.parseInt(ends[2]));
            }
            // Indices 0 to 3 keep the current date as the chart's end.
            lineChartManager.setLineChart(mContext, defultDay[SelectIndex], c, item.getChars(),
                    true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvContent, item.getCustType() + "（" + item.getNum() + "）");
    }
}
