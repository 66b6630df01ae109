/*
 * Draws a star-rating breakdown as a four-slice pie chart. The constructor keeps the chart and
 * styles it once through initChart. Each setSolidPieChart call then refills the parallel names and
 * percents lists from an EvalStarInfo, forces a solid pie, and sets and redraws the data.
 * setDescription replaces the description text and is also called from setSolidPieChart to clear
 * it.
 */
package com.selnedex.Business.manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.selnedex.Business.entity.EvalStarInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieChartManager {

    PieChart pieChart;
    /**
     * 默认
     */
    List<Integer> colors = Arrays.asList(0xff3392ff, 0xffffd32c, 0xff5bff42, 0xfffe6162);

    /**
     * names and percents are parallel lists: entry i in one matches entry i in the other. They are
     * cleared at the start of each call to setSolidPieChart, so the chart always holds four slices.
     */
    List<String> names = new ArrayList<>();

    List<Float> percents = new ArrayList<>();

    public PieChartManager(PieChart mPieChart) {
        this.pieChart = mPieChart;
        initChart();
    }

    /**
     * 初始化饼图
     */
    private void initChart() {
        // 设置图表中心圆洞半径
        pieChart.setHoleRadius(60f);
        // 设置图表中心圆洞透明半径
        pieChart.setTransparentCircleRadius(40f);
        // 设置图表中间文本
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(false);
        //设置起始角度
        pieChart.setRotationAngle(90);
        //设置是否能旋转
        pieChart.setRotationEnabled(false);
        //设置是否使用百分比显示
        pieChart.setUsePercentValues(true);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐,不写为上
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平对齐
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);//水平距离
        legend.setYEntrySpace(0f);//垂直距离
        legend.setYOffset(0f);
        pieChart.animateXY(1000, 1000);
    }

    public void setSolidPieChart(EvalStarInfo goodsEvalChar) {
        names.clear();
        percents.clear();
        // Each label keeps the raw percent text, so a getter returning "45%" gives the label "45%
        // 五星好评".
        names.add(goodsEvalChar.getStar5Perc() + " 五星好评");
        names.add(goodsEvalChar.getStar4Perc() + " 四星好评");
        names.add(goodsEvalChar.getStar23Perc() + " 三/二星评价");
        names.add(goodsEvalChar.getStar1Perc() + " 一星评价");
        // Stripping "%" before parsing turns "45%" into 45.0f. A non-numeric string throws
        // NumberFormatException after names is already filled but before the chart is changed.
        percents.add(Float.parseFloat(goodsEvalChar.getStar5Perc().replace("%", "")));
        percents.add(Float.parseFloat(goodsEvalChar.getStar4Perc().replace("%", "")));
        percents.add(Float.parseFloat(goodsEvalChar.getStar23Perc().replace("%", "")));
        percents.add(Float.parseFloat(goodsEvalChar.getStar1Perc().replace("%", "")));
//    设置饼图的洞洞
        pieChart.setHoleRadius(0.0f);
        pieChart.setTransparentCircleRadius(0.0f);
//    设置横中间的标题
        pieChart.setDrawCenterText(false);
//    显示文字用还是百分比用
        pieChart.setDrawEntryLabels(false);
//extra offsets to be appended to the view's padding
        pieChart.setExtraOffsets(5, 10, 5, 5);
        List<PieEntry> list3 = new ArrayList<>();
        for (int i = 0; i < percents.size(); i++) {
            // Index i pairs percents[i] with names[i], so both lists must keep the same order and
            // length.
            list3.add(new PieEntry(percents.get(i), names.get(i)));
        }
        setDescription("");
        PieDataSet set = new PieDataSet(list3, "");
        // No numbers are drawn on the slices; the user sees the percentages through the legend
        // labels built from names.
        set.setDrawValues(false);
        set.setValueLineColor(Color.CYAN);
        set.setColor(Color.CYAN);
        set.setValueTextSize(20);
        // The color list replaces the single cyan color set above, giving slice i the color at
        // index i.
        set.setColors(colors);
        set.setValueTextColor(Color.CYAN);
        PieData pieData = new PieData(set);

        // These legend settings override the 7f and 0f entry spacing set in initChart with 2f
        // each.
        Legend l = pieChart.getLegend();
        l.setFormSize(12f);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);
        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Builds a fresh Description on each call, replacing the previous one, and redraws at once.
     */
    public void setDescription(String desc) {
        Description description = new Description();
        description.setText(desc);
        pieChart.setDescription(description);
        pieChart.invalidate();
    }
}
