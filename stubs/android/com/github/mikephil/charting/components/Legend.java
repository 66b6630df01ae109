// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.components;

/** Where and how a chart lists its colours with their labels. */
public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    private boolean enabled = true;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private boolean drawInside;
    private boolean wordWrapEnabled;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDirection(LegendDirection value) { direction = value; }
    public LegendDirection getDirection() { return direction; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setWordWrapEnabled(boolean value) { wordWrapEnabled = value; }
    public boolean isWordWrapEnabled() { return wordWrapEnabled; }
    /** The colour square's size, in dp. */
    public void setFormSize(float value) { formSize = value; }
    public float getFormSize() { return formSize; }
    /** In dp. */
    public void setXEntrySpace(float value) { xEntrySpace = value; }
    public float getXEntrySpace() { return xEntrySpace; }
    /** In dp. */
    public void setYEntrySpace(float value) { yEntrySpace = value; }
    public float getYEntrySpace() { return yEntrySpace; }
    /** In dp. */
    public void setYOffset(float value) { yOffset = value; }
    /**
     * This returns the value as it was set, in dp. In MPAndroidChart, setYOffset converts the
     * value to pixels, so its getter returns px.
     */
    public float getYOffset() { return yOffset; }
}
