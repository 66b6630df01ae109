/*
 * Draws a single dashed line chart with XCL-Charts, plotting one series of y-values against
 * category labels. The constructors create the point list, then initView builds the series around
 * it and configures the chart once. Each public setter clears and refills the same linePoint and
 * labels lists in place, then refreshInvalidate rescales the Y axis from the data and widens the
 * category axis before redrawing. render hands drawing to the chart. A finished touch runs
 * triggerClick, which finds the tapped point and shows a focus circle and tooltip for it.
 */
package com.selnedex.Business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.selnedex.Business.R;
import com.selnedex.Business.entity.FormInfo;
import com.selnedex.Business.entity.SupHomeChartInfo;
import com.zds.base.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotGrid;

/**
 * 折线图
 */
public class SplineChartView extends ChartView {
    private String TAG="SplineChart04View";
    /**
     * Holds all axis, padding and click settings; its drawing range follows the view size through
     * onSizeChanged.
     */
    private SplineChart  chart = new SplineChart();

    /**
     * After a setter, index 0 is blank for the origin point, then one date per item, then two
     * trailing blanks.
     */
    private LinkedList<String> labels = new LinkedList<String>();
    /**
     * Series list handed to the chart in chartRender; triggerClick indexes it by the clicked
     * record's data ID.
     */
    private LinkedList<SplineData> chartData  = new LinkedList<SplineData>() ;
    private double maxData;
    Paint pToolTip   = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Points of the drawn line; the setters clear and refill this same list object rather than
     * assigning a new one.
     */
    private List<PointD> linePoint;
    private Paint mPaintTooltips;

    public SplineChartView(Context context) {
        super(context);
        linePoint= new ArrayList<>();
        mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
        // initView runs last because chartDataLine passes linePoint to the series, so the list
        // must already exist.
        initView();
    }

    public SplineChartView(Context context, AttributeSet attrs){
        super(context, attrs);
        linePoint= new ArrayList<>();
        mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    public SplineChartView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        linePoint= new ArrayList<>();
        mPaintTooltips = new Paint(Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    // 初始化数据
    private void initView()
    {
        // The series is built before chartRender hands chartData to the chart, and touch is bound
        // only after the chart is configured.
        chart.getDataAxis().hideTickMarks();
        chart.getCategoryAxis().hideTickMarks();
        chartDataLine();
        chartRender();
        bindTouch(this, chart);
    }

    private void chartDataLine(){


        /**线**/

        //标签对应的线
        SplineData dataSeries1 = new SplineData("", linePoint , getContext().getResources().getColor(R.color.colorTheme));
        // One dashed line, 5px wide, in the theme color with dots hidden; it is the only series
        // initView creates.
        dataSeries1.getLinePaint().setStrokeWidth(5);
        dataSeries1.setLineStyle(XEnum.LineStyle.DASH);
        //隐藏折线上的点
        dataSeries1.setDotStyle(XEnum.DotStyle.HIDE);

        chartData.add(dataSeries1);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The chart draws into the view's current size, so the range is updated on every size
        // change.
        chart.setChartRange(w, h);
    }
    private void chartRender()
    {
        try
        {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0] + DensityUtil.dip2px(getContext(), 20), ltrb[1], ltrb[2] + DensityUtil.dip2px(getContext(), 10), ltrb[3]);

            chart.showRoundBorder();
            
            //数据源
            chart.setCategories(labels);
            chart.setDataSource(chartData);
            // Starting Y range is 0 to 100 in steps of 10; initYMax replaces the maximum and step
            // once data arrives.
            chart.getDataAxis().setAxisMax(100);
            chart.getDataAxis().setAxisMin(0);
            chart.getDataAxis().setAxisSteps(10);
            // labels is still empty here, so the category maximum is 0 until refreshInvalidate
            // sets it.
            chart.setCategoryAxisMax(labels.size());
            chart.setCategoryAxisMin(0);
            chart.getCategoryAxis().setAxisSteps(DensityUtils.dip2px(getContext(),30));

            //标签绕x轴旋转-30度角
            chart.getCategoryAxis().setTickLabelRotateAngle(-30f);

            //隐藏网格
            PlotGrid plot = chart.getPlotGrid();
            plot.hideHorizontalLines();
            plot.hideVerticalLines();

            chart.getDataAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.gray_alpha));
            chart.getCategoryAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.gray_alpha));

            chart.getDataAxis().getAxisPaint().setStrokeWidth(3);
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(3);

            chart.getDataAxis().getTickMarksPaint().setColor(getContext().getResources().getColor(R.color.grey_2));
            chart.getCategoryAxis().getTickMarksPaint().setColor(getContext().getResources().getColor(R.color.grey_2));
            //激活点击监听
            chart.ActiveListenItemClick();
            //为了让触发更灵敏，可以扩大点的touch区域
            chart.extPointClickRange(15);
            //让图表的itemSelected与点击标识联动
            chart.showClikedFocus();

            // Y labels are parsed and printed with no decimals, e.g. "20.0" becomes "20"; a
            // non-numeric value makes parseDouble throw NumberFormatException.
            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {

                @Override
                public String textFormatter(String value) {
                    Double dou = Double.parseDouble(value);
                    DecimalFormat df =new DecimalFormat("#0");

                    return df.format(dou);
                }
            });
            chart.disableHighPrecision();
            chart.disablePanMode();
            chart.hideBorder();
            chart.getPlotLegend().hide();

        } catch (Exception e)
        {
            // A failure at any step is printed and logged, and the settings applied before it stay
            // in effect.
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Appends a second dashed series with three fixed points, a hidden label and hidden dots to
     * chartData.
     */
    private void chartDataSet()
    {
        //先获取标签对应的折线数据集

        List<PointD> lineDataSet1 = new ArrayList<PointD>();
        lineDataSet1.add(new PointD(0d, 9.0d));
        lineDataSet1.add(new PointD(1d, 9d));
        lineDataSet1.add(new PointD(5d, 7d));

        //标签对应的线
        SplineData dataSeries1 = new SplineData("Go",lineDataSet1 , Color.rgb(54,141,238));
        dataSeries1.getLinePaint().setStrokeWidth(3);
        dataSeries1.setLineStyle(XEnum.LineStyle.DASH);
        dataSeries1.setLabelVisible(false);
        //隐藏折线上的点
        dataSeries1.setDotStyle(XEnum.DotStyle.HIDE);
        chartData.add(dataSeries1);
    }

    /**
     * The origin (0,0) with a blank label comes first, so item i sits at x = i + 1 and y is the
     * parsed money or quantity string. For money "30" and "120" the points are (0,0), (1,30),
     * (2,120). A null or non-numeric value makes Double.parseDouble throw partway through, after
     * both lists were cleared.
     */
    public void setDataBeans(List<FormInfo> dataBeans,boolean isMoney) {
        linePoint.clear();
        labels.clear();
        linePoint.add(new PointD(Double.valueOf(0), Double.valueOf(0)));
        labels.add("");
        if(isMoney){
            for (int i = 0; i < dataBeans.size(); i++) {
                linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getMoney()))));
                labels.add(dataBeans.get(i).getDate());
            }
        }else {
            for (int i = 0; i < dataBeans.size(); i++) {
                linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getQuantity()))));
                labels.add(dataBeans.get(i).getDate());
            }
        }
        refreshInvalidate();
    }


    /**
     * Same as setDataBeans, except the non-money branch plots getNum instead of getQuantity.
     */
    public void setDataNumBeans(List<FormInfo> dataBeans,boolean isMoney) {
        linePoint.clear();
        labels.clear();
        linePoint.add(new PointD(Double.valueOf(0), Double.valueOf(0)));
        labels.add("");
        if(isMoney){
            for (int i = 0; i < dataBeans.size(); i++) {
                linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getMoney()))));
                labels.add(dataBeans.get(i).getDate());
            }
        }else {
            for (int i = 0; i < dataBeans.size(); i++) {
                linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getNum()))));
                labels.add(dataBeans.get(i).getDate());
            }
        }

        refreshInvalidate();
    }


    /**
     * Same steps as the money branch of setDataBeans, for order money entries.
     */
    public void setMoneyBeans(List<SupHomeChartInfo.OrderMoneyBean> dataBeans) {
        linePoint.clear();
        labels.clear();
        linePoint.add(new PointD(Double.valueOf(0), Double.valueOf(0)));
        labels.add("");
        for (int i = 0; i < dataBeans.size(); i++) {
            linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getMoney()))));
            labels.add(dataBeans.get(i).getDate());
        }
        refreshInvalidate();
    }


    /**
     * Same as setMoneyBeans, plotting each entry's quantity.
     */
    public void setNumBeans(List<SupHomeChartInfo.OrderNumBean> dataBeans) {
        linePoint.clear();
        labels.clear();
        linePoint.add(new PointD(Double.valueOf(0), Double.valueOf(0)));
        labels.add("");
        for (int i = 0; i < dataBeans.size(); i++) {
            linePoint.add(new PointD(Double.valueOf(i+1),  Double.valueOf(Double.parseDouble(dataBeans.get(i).getQuantity()))));
            labels.add(dataBeans.get(i).getDate());
        }
        refreshInvalidate();
    }

    private void refreshInvalidate() {
        initYMax();

        // Two blank labels follow the last item so the axis extends past the final point; with two
        // items there are 5 labels and the category maximum becomes 5.
        labels.add("");
        labels.add("");
        chart.setCategoryAxisMax(labels.size());
        invalidate();
    }

    /**
     * Finds the largest y by sorting a copy of the points ascending and taking the last one. The
     * list is never empty here, since every setter adds the origin first, which also keeps the
     * maximum at 0 or above.
     */
    private void initYMax() {
        List<PointD> maxClist = new ArrayList<>();
        for (int i = 0; i < linePoint.size(); i++) {
            maxClist.add(linePoint.get(i));
        }
        //按y值从小到大排序
        Collections.sort(maxClist, new Comparator<Object>() {
            public int compare(Object o1, Object o2) {
                if (!(o1 instanceof PointD) || !(o2 instanceof PointD)) {
                    throw new ClassCastException("不能转换为Emp类型");
                } else {
                    PointD c1 = (PointD) o1;
                    PointD c2 = (PointD) o2;

                    return Double.compare(c1.y, c2.y);
                }
            }
        });
        double dmax = maxClist.get(maxClist.size() - 1).y;
        int imax = (int) dmax;

        // 最大值大于100时，取首位数字加1后补零作为Y轴上限
        int Ymax;
        // Above 100 the limit is the leading digit plus one, followed by a zero for each remaining
        // digit of the integer part: 345 gives "4" and "00", so 400. A maximum of 2,000,000,000 or
        // more builds a number past the int range, and parseInt throws.
        if (dmax > 100) {
            String firstCV = Integer.parseInt(String.valueOf(imax).substring(0, 1))
                    + 1 + "";

            String sYmax = "";
            for (int i = 0; i < (imax + "").length() - 1; i++) {
                sYmax += "0";
            }

            Ymax = Integer.parseInt(firstCV + sYmax);
        } else {
            // Up to 100 the axis stays at 0 to 100 and the click settings from chartRender are
            // applied again.
            Ymax = 100;
            //为了让触发更灵敏，可以扩大点的touch区域
            chart.extPointClickRange(15);
            //让图表的itemSelected与点击标识联动
            chart.showClikedFocus();
        }

        chart.getDataAxis().setAxisMax(Ymax);
        // Ten steps across the range, e.g. 40 per step for a limit of 400.
        chart.getDataAxis().setAxisSteps(Ymax / 10);
    }

    /**
     * Runs the same Y-limit rounding on a fixed value and prints it; for 9132341 it prints
     * 10000000.
     */
    public static void main(String[] args) {
        int imax = 9132341;
        String firstCV = Integer.parseInt(String.valueOf(imax).substring(0, 1))
                + 1 + "";

        String sYmax = "";
        for (int j = 0; j < (imax + "").length() - 1; j++) {
            sYmax += "0";
        }

        int Ymax = Integer.parseInt(firstCV + sYmax);
        System.out.println(Ymax);
    }

    /**
     * Appends four fixed labels to the category list.
     */
    public void chartLabels()
    {
        labels.add("2019-09-15");
        labels.add("2019-09-16");
        labels.add("2019-09-17");
        labels.add("2019-09-18");
    }


    @Override
    public void render(Canvas canvas) {
        try
        {
            // Drawing errors are logged, so a failed render does not throw out of the draw call.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the view receiving the rest of the gesture, so ACTION_UP arrives
        // and a tap is handled only when the finger lifts.
        super.onTouchEvent(event);

        if(event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(),event.getY());
        }
        return true;
    }

    //触发监听
    private void triggerClick(float x,float y){
        // Nothing happens unless item clicks were enabled, which chartRender does.
        if(!chart.getListenItemClickStatus()) return;

        //判断是否一个新点击或在点击无效范围内
        PointPosition record = chart.getPositionRecord(x,y);
        // A null record means the touch hit no point within the click range.
        if(null == record) return;

        if(record.getDataID() >= chartData.size()) return;

        SplineData line = chartData.get(record.getDataID());
        List<PointD> linePoint =  line.getLineDataSet();
        int pos = record.getDataChildID();
        int i=0;
        // Walks the clicked series to the child index; an index past the end shows nothing.
        for(PointD entry:linePoint)
        {
            if(pos == i)
            {
                Double lKey = (Double)entry.x;
                Double lValue = (Double)entry.y;

                // The focus circle is drawn at 1.8 times the default radius, e.g. 18 for a radius
                // of 10.
                float r = record.getRadius(); //获取缺省的选中圈半径
                chart.showFocusPointF(record.getPosition(), r + 0.8f*r);
                chart.getFocusPaint().setStyle(Paint.Style.FILL);
                chart.getFocusPaint().setStrokeWidth(3f);
                // Series at index 2 or above get a blue focus, the first two a red one.
                if(record.getDataID()>=2){
                    chart.getFocusPaint().setColor(Color.BLUE);
                }else{
                    chart.getFocusPaint().setColor(Color.RED);

                }
                mPaintTooltips.setColor(Color.RED);
                //在点击处显示tooltip
                chart.getToolTip().setCurrentXY(x, y);
                // The tooltip shows the series key, then the point's x and y, at the touch
                // position over a semi-transparent background.
                chart.getToolTip().addToolTip(" Key:" + line.getLineKey(), mPaintTooltips);
                chart.getToolTip().addToolTip(" Current Value:" + Double.toString(lKey) + ","+Double.toString(lValue),mPaintTooltips);

                //设定背景透明度(0,255)
                chart.getToolTip().getBackgroundPaint().setAlpha(100);

                invalidate();
                break;
            }

            i++;
        }
    }
}
