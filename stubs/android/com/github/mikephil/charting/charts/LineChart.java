// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Draws each data set as a polyline over x and y axes with their labels. */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (LineDataSet set : mData.getDataSets()) {
            colors.add(set.getColor(0));
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        // The y range here is the exact lowest and highest value, or the minimum set on the left
        // axis. The library's y axis adds 10% space above and below by default.
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float text = textPaint.getTextSize();
        RectF area = new RectF(content);
        if (axisLeft.isEnabled()) {
            area.left += Math.max(textPaint.measureText(axisLeft.getFormattedLabel(yMax)),
                    textPaint.measureText(axisLeft.getFormattedLabel(yMin))) + dp(4);
        }
        if (axisRight.isEnabled()) {
            area.right -= textPaint.measureText(axisRight.getFormattedLabel(yMax)) + dp(4);
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            if (xBottom) {
                area.bottom -= text * 1.5f;
            } else {
                area.top += text * 1.5f;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(area, paint);
        int count = xAxis.getLabelCount();
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count && xAxis.isEnabled(); i++) {
            float value = xMin + (xMax - xMin) * i / (count - 1);
            float x = area.left + area.width() * i / (count - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, area.top, x, area.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(value), x, xBottom ? area.bottom + text * 1.2f : area.top - text * 0.4f, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        int yCount = axisLeft.getLabelCount();
        // Labels sit at evenly split values from yMin to yMax, for example 0, 25, 50, 75 and 100
        // for five labels over 0 to 100. The library picks rounded steps unless the label count is
        // forced. Only the left axis's label count and grid setting are used, and the right axis
        // repeats the left's values.
        for (int i = 0; i < yCount; i++) {
            float value = yMin + (yMax - yMin) * i / (yCount - 1);
            float y = area.bottom - area.height() * i / (yCount - 1);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                String label = axisLeft.getFormattedLabel(value);
                canvas.drawText(label, area.left - dp(2) - textPaint.measureText(label), y, textPaint);
            }
            if (axisRight.isEnabled()) {
                canvas.drawText(axisRight.getFormattedLabel(value), area.right + dp(2), y, textPaint);
            }
        }
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (Entry e : set.getEntries()) {
                float x = area.left + area.width() * (e.getX() - xMin) / (xMax - xMin);
                float y = area.bottom - area.height() * (e.getY() - yMin) / (yMax - yMin);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
                // Circles take the line colour and a fixed 2 dp radius, where the library uses the
                // data set's own circle colours and radius.
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, dp(2), paint);
                }
                // Values are formatted by the left axis's formatter, whereas the library uses the
                // data set's value formatter.
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(axisLeft.getFormattedLabel(e.getY()), x, y - dp(4), textPaint);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
