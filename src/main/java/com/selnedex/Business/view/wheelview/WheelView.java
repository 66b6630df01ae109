package com.selnedex.Business.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text items on NumberPicker. Only the user's scrolling reports a selection;
 * setItems does not.
 */
public class WheelView extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && newVal >= 0 && newVal < items.size()) {
                    listener.onItemSelected(newVal, items.get(newVal));
                }
            }
        });
    }

    /** Shows list and selects index (clamped into the list). */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Displayed values must be cleared before the range shrinks below them.
        setDisplayedValues(null);
        setMinValue(0);
        if (items.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            setValue(0);
            return;
        }
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(Math.max(0, Math.min(index, items.size() - 1)));
        setWrapSelectorWheel(false);
    }

    /** The selected item, "" when there are none. */
    public String getSelectedItem() {
        int i = getValue();
        return i >= 0 && i < items.size() ? items.get(i) : "";
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
