package com.selnedex.Business.manager;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.selnedex.Business.entity.FormInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wraps one LineChart. setLineChart draws a day series: one point per day for the given number of
 * days ending on the given day, each taking the amount (money) or count (quantity, else num) of
 * the FormInfo with that date, 0 where the list has none.
 */
public class LineChartManager {

    private LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        initChart();
    }

    private void initChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0f);
    }

    /**
     * @param days    how many days the chart spans, ending on end's day
     * @param end     the last day drawn
     * @param list    the series; dates as "yyyy-MM-dd"
     * @param isCount true for counts (quantity, else num), false for amounts (money)
     * @throws ParseException when an item's date is not a date
     */
    public void setLineChart(Context context, int days, Calendar end, List<FormInfo> list, boolean isCount) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Map<String, Float> values = new HashMap<>();
        if (list != null) {
            for (FormInfo info : list) {
                String key = format.format(format.parse(info.getDate()));
                String value = isCount ? (empty(info.getQuantity()) ? info.getNum() : info.getQuantity()) : info.getMoney();
                values.put(key, empty(value) ? 0f : Float.parseFloat(value));
            }
        }
        final List<String> labels = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        Calendar day = (Calendar) end.clone();
        day.add(Calendar.DAY_OF_MONTH, 1 - Math.max(1, days));
        SimpleDateFormat label = new SimpleDateFormat("MM-dd", Locale.CHINA);
        for (int i = 0; i < Math.max(1, days); i++) {
            String key = format.format(day.getTime());
            Float value = values.get(key);
            entries.add(new Entry(i, value == null ? 0f : value));
            labels.add(label.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        lineChart.getXAxis().setLabelCount(Math.min(labels.size(), 7));
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = Math.round(value);
                return i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });
        LineDataSet dataSet = new LineDataSet(entries, isCount ? "数量" : "金额");
        dataSet.setColor(isCount ? Color.rgb(255, 153, 0) : Color.rgb(51, 146, 255));
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(days <= 7);
        dataSet.setDrawValues(false);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    /** Marks each point of the drawn series with its value. */
    public void setMarkerView(Context context) {
        if (lineChart.getData() == null) {
            return;
        }
        for (LineDataSet set : lineChart.getData().getDataSets()) {
            set.setDrawValues(true);
            set.setValueTextSize(9f);
        }
        lineChart.invalidate();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
