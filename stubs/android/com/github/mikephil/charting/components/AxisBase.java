// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/** What an axis draws: its labels (count and text), its grid lines, its minimum. */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private Float axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }
    public int getLabelCount() { return labelCount; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /** The set minimum, or null when the data decides. */
    public Float getAxisMinimum() { return axisMinimum; }
    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /** The label for value, through the formatter if one is set. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("#.##").format(value);
    }
}
