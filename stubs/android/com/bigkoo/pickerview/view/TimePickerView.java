// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (those the type turns on), starting at
 * the given date and kept within the range; submit reports the chosen date, clamped to the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end) {
        super(options);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.start = start;
        this.end = end;
        current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp(current);
    }

    private void clamp(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    protected void fillWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker picker = newWheel();
            pickers[i] = picker;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    set(index, newVal);
                }
            });
            if (type == null || type.length <= i || type[i]) {
                row.addView(picker);
                if (labels != null && labels.length > i && labels[i] != null) {
                    TextView label = new TextView(options.context);
                    label.setText(labels[i]);
                    label.setTextColor(options.textColorCenter);
                    row.addView(label);
                }
            }
        }
        refresh();
    }

    /** Takes a wheel's value into the current date, then refits the other wheels. */
    private void set(int index, int value) {
        if (index == 1) {
            value -= 1;
        }
        if (index <= 1) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], value);
        }
        refresh();
    }

    private void refresh() {
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        setRange(pickers[0], minYear, maxYear, current.get(Calendar.YEAR));
        setRange(pickers[1], 1, 12, current.get(Calendar.MONTH) + 1);
        setRange(pickers[2], 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        setRange(pickers[3], 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setRange(pickers[4], 0, 59, current.get(Calendar.MINUTE));
        setRange(pickers[5], 0, 59, current.get(Calendar.SECOND));
    }

    @Override
    protected void onSubmit() {
        Calendar chosen = (Calendar) current.clone();
        chosen.set(Calendar.MILLISECOND, 0);
        clamp(chosen);
        if (listener != null) {
            // The view argument is always null in this stub, while the library passes the view
            // whose click submitted the picker.
            listener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
