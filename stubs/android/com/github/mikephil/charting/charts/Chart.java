// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * A view that draws its data: the subclass draws into the content area, this class draws the
 * no-data text, the description and the legend.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private final float[] extraOffsets = new float[4];
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Space added inside the padding, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** Animations are not reproduced: the chart is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The colours and labels the legend lists. */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    /** Draws the data into the given area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // The legend is drawn with a filled square for every entry, whatever form it is set to;
        // the library also draws circle and line forms.
        if (legend.isEnabled()) {
            drawLegend(canvas, content);
        }
        // Here the description takes a strip off the bottom of the data area, so the data is drawn
        // above it. In the library the description is drawn near the bottom-right corner without
        // shrinking that area.
        if (description != null && description.isEnabled() && description.getText() != null
                && description.getText().length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            content.bottom -= textPaint.getTextSize() * 1.5f;
        }
        drawData(canvas, content);
    }

    /** Draws the legend on its side of content and takes that room out of content. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<Integer> colors = new java.util.ArrayList<>();
        List<String> labels = new java.util.ArrayList<>();
        collectLegend(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        float form = dp(legend.getFormSize());
        float line = Math.max(form, textPaint.getTextSize()) + dp(legend.getYEntrySpace()) + dp(2);
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label == null ? "" : label));
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float blockWidth = vertical ? form + dp(4) + widest + dp(legend.getXEntrySpace())
                : content.width();
        int rows = vertical ? labels.size() : 1;
        float blockHeight = rows * line;
        // A horizontal legend always starts at the left edge of the content area here, whereas the
        // library also centres it or puts it at the right as its horizontal alignment says.
        float left = content.left;
        if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            left = content.right - blockWidth;
        }
        float top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                ? content.bottom - blockHeight : content.top + dp(legend.getYOffset());
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y, x + form, y + form, paint);
            canvas.drawText(label, x + form + dp(4), y + form, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += form + dp(4) + textPaint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }
        if (legend.isDrawInsideEnabled()) {
            return;
        }
        if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            content.right -= blockWidth;
        } else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            content.left += blockWidth;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            content.bottom -= blockHeight;
        } else {
            content.top += blockHeight;
        }
    }
}
