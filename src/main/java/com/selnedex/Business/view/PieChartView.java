/*
 * Draws a pie chart of star-rating percentages and lets the user select a slice by tapping it.
 * Construction sets the chart's padding, hides slice labels, enables click focus, places the
 * legend on the right, binds touch handling and starts a background thread that sweeps the pie
 * open to 360 degrees. setPieData() replaces the slice list with four entries parsed from an
 * EvalStarInfo and refreshes the chart. onTouchEvent() turns a finger lift inside the plot into a
 * change of slice selection. The animation thread, the data setter and the touch path all share
 * chartData.
 */
package com.selnedex.Business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.selnedex.Business.R;
import com.selnedex.Business.entity.EvalStarInfo;

import java.util.ArrayList;

import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;

public class PieChartView extends ChartView implements Runnable {	
	private String TAG = "PieChart01View";
	private PieChart chart = new PieChart();
	private ArrayList<PieData> chartData = new ArrayList<>();

	/**
	 * Holds the index in chartData of the slice tapped last, or -1 before any tap. The value is
	 * kept even after that slice is toggled off.
	 */
	private int mSelectedID = -1;	

	public PieChartView(Context context) {
		super(context);
	    initView();
	}

	public PieChartView(Context context, AttributeSet attrs){
	 		super(context, attrs);	  
	 	    initView();
	}
	public PieChartView(Context context, AttributeSet attrs,int defStyle){
	    super(context, attrs, defStyle);
	    initView(); 
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the chart's drawing range equal to the view's new size.
		this.chart.setChartRange(w,h);
	}

	
	private void initView(){		
 		chartRender();
 		
        bindTouch(this,chart);
	    
        // Every constructor starts this thread, so the sweep can begin before setPieData() has
        // supplied any slices.
        new Thread(this).start(); 
	}
	
    
    private void chartRender() 
    {
		try 
		{			
			
			// Left, top and bottom padding come from getPieDefaultSpadding(). The right edge
			// instead gets 100 dp converted to pixels, on the side where the legend column is
			// aligned.
			int[] pieDefaultSpadding = getPieDefaultSpadding();
			float percentage = 100f;
			float domainCoefficient = DensityUtil.dip2px(getContext(),percentage);
			float left = pieDefaultSpadding[0];
			float top = pieDefaultSpadding[1];
			float right = domainCoefficient;
			float bottom = pieDefaultSpadding[3];
			chart.setPadding(left,top,right,bottom);
			
			
			
			chart.setLabelStyle(XEnum.SliceLabelStyle.HIDE);
			

		
			chart.ActiveListenItemClick();
			chart.showClikedFocus();	
			
			
			
			PlotLegend legend = chart.getPlotLegend();
			legend.show();
			legend.setLabelMargin(0f);
			
			
			legend.setType(XEnum.LegendType.COLUMN);
			legend.setHorizontalAlign(XEnum.HorizontalAlign.RIGHT);		
			legend.setVerticalAlign(XEnum.VerticalAlign.MIDDLE);
			
						
			
			
			

			
			
            legend.hideBorder();
            
            // The legend text size is a raw 24 pixels, not converted from dp the way the right
            // padding is.
            legend.getPaint().setTextSize(24);
            legend.setOffsetY(0f);
			
		} 
		catch (Exception e) 
		{     
			// Any setup failure is only logged; the chart keeps whatever settings were applied
			// before the exception.
			Log.e(TAG,e.toString());
		}		
	}
	/**
	 * Each percentage string must be numeric once every '%' is removed, otherwise
	 * Double.parseDouble throws out of this method. For example, "45%" gives the value 45.0 and a
	 * legend key of "45%  " followed by the label. Because the list is cleared first, repeated
	 * calls replace the four slices instead of adding to them.
	 */
	public void setPieData(EvalStarInfo evalStarBean){
        chartData.clear();
        PieData pdData0 = new PieData("五星评价",evalStarBean.getStar5Perc(), Double.parseDouble(evalStarBean.getStar5Perc().replace("%","")) , getContext().getResources().getColor(R.color.colorTheme));
        pdData0.setKey(evalStarBean.getStar5Perc()+"  "+"五星评价");
        chartData.add(pdData0);
        PieData pdData1 = new PieData("四星评价",evalStarBean.getStar4Perc(), Double.parseDouble(evalStarBean.getStar4Perc().replace("%","")) , getContext().getResources().getColor(R.color.colorPie4Star));
        pdData1.setKey(evalStarBean.getStar4Perc()+"  "+"四星评价");
        chartData.add(pdData1);
        PieData pdData2 = new PieData("三/二星评价",evalStarBean.getStar23Perc(), Double.parseDouble(evalStarBean.getStar23Perc().replace("%","")) , getContext().getResources().getColor(R.color.colorPie23Star));
        pdData2.setKey(evalStarBean.getStar23Perc()+"  "+"三/二星评价");
        chartData.add(pdData2);
        PieData pdData3 = new PieData("一星评价",evalStarBean.getStar1Perc(), Double.parseDouble(evalStarBean.getStar1Perc().replace("%","")) , getContext().getResources().getColor(R.color.colorPie1Star));
        pdData3.setKey(evalStarBean.getStar1Perc()+"  "+"一星评价");
        chartData.add(pdData3);
        // The legend text colour is set again on every call, after the slices have been built.
        chart.getPlotLegend().getPaint().setColor(getResources().getColor(R.color.black_deep));
        refreshChart();
    }
	private void chartDataSet()
	{
		chartData.add(new PieData("closed","9%" ,9d,Color.rgb(155, 187, 90)));
		chartData.add(new PieData("inspect","3%" ,3d,Color.rgb(191, 79, 75)));
		chartData.add(new PieData("open","76%" ,76d,Color.rgb(242, 167, 69)));
		chartData.add(new PieData("workdone","6%" ,6d,Color.rgb(60, 173, 213)));
		chartData.add(new PieData("dispute","6%" ,6d,Color.rgb(90, 79, 88)));
	}
	
	
	
	@Override
	public void render(Canvas canvas) {
		// Drawing errors are logged so that a failed frame does not propagate out of render().
		try{
			chart.render(canvas);
		} catch (Exception e){
			Log.e(TAG,e.toString());
		}			  
	}

	@Override
	public void run() {
		try {
				chartAnimation();
		} catch (Exception e)  {
				Thread.currentThread().interrupt();
		}		
	}
	
	private void chartAnimation() {
		try {
			chart.setDataSource(chartData);
			
			 // Runs i from 1 to 35 with a 40 ms sleep per step, about 1.4 s in all, setting the
			 // angle to i*10 (10, 20, … 350). On the last step the angle is forced to 360 so the
			 // pie closes, click listening is switched on, and a yellow arc border 3 pixels wide
			 // is set.
			 for(int i=1;i<36;i++)
			 {
				Thread.sleep(40);
				chart.setTotalAngle(i*10);				
	            if(35 == i)
	            {
	            	chart.setTotalAngle(360f);
	            	chart.ActiveListenItemClick();
	            	chart.getArcBorderPaint().setColor(Color.YELLOW);
	            	chart.getArcBorderPaint().setStrokeWidth(3);
	            }
				
	           
	            // This loop runs off the UI thread, so it asks for a redraw through
	            // postInvalidate() after each step.
	            postInvalidate();
			 }
		 } catch (Exception e) {
				// An interrupt or any other failure ends the sweep early and sets the thread's
				// interrupt flag again.
				Thread.currentThread().interrupt();
		 }		
	}
	

	@Override
    public boolean onTouchEvent(MotionEvent event) 
    {
		// The base handler still receives every event, and true is returned for all of them so the
		// rest of the gesture keeps arriving here.
		super.onTouchEvent(event);
    	if(event.getAction() == MotionEvent.ACTION_UP) 
		{
    		// Only a finger lift inside the plot area counts as a tap on the pie.
    		if( chart.isPlotClickArea(event.getX(), event.getY()) )
    		{
    			triggerClick(event.getX(),event.getY());
    		}
    		
		}

		return true;
    }

    private void triggerClick(float x,float y)
    {   
    	// Does nothing until item-click listening is active, and also when the point maps to no
    	// arc.
    	if(!chart.getListenItemClickStatus()) return;
    	
    	ArcPosition record = chart.getPositionRecord(x,y);
    	if(null == record ) return;			
    	    	
    	PieData bData = chartData.get(record.getDataID());
    		       	
        // Tapping the selected slice again flips its state, while tapping a different slice clears
        // the old selection first. With slice 2 selected, tapping 2 deselects it and mSelectedID
        // stays 2; tapping 0 deselects 2, selects 0 and sets mSelectedID to 0.
        if(record.getDataID() == this.mSelectedID)
        {
        	boolean flg = chartData.get(this.mSelectedID).getSelected();
        	chartData.get(this.mSelectedID).setSelected( !flg );
        }
        else
        {
        	// A value of -1 means nothing has been selected yet, so there is no previous slice to
        	// clear.
        	if(mSelectedID >= 0) chartData.get(this.mSelectedID).setSelected(false);
        	bData.setSelected(true);
        }
        
        this.mSelectedID = record.getDataID();        
        refreshChart();
    }    
}
