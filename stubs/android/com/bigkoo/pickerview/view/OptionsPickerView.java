// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: the second lists the items under the first's choice, the third those
 * under the first two. Submit reports the three indices.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<? extends T> options1 = new ArrayList<>();
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    /** Wildcard lists, so that Kotlin can pass MutableList<String> levels to an OptionsPickerView<Any>. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
    }

    @Override
    protected void fillWheels(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            final int index = i;
            NumberPicker picker = newWheel();
            pickers[i] = picker;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    selected[index] = newVal;
                    for (int j = index + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refresh();
                }
            });
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** The items of each wheel under the current choices (empty when a level has none). */
    private List<?> level(int i) {
        if (i == 0) {
            return options1;
        }
        if (i == 1) {
            return options2 != null && selected[0] < options2.size() && options2.get(selected[0]) != null
                    ? options2.get(selected[0]) : new ArrayList<T>();
        }
        if (options3 != null && selected[0] < options3.size() && options3.get(selected[0]) != null
                && selected[1] < options3.get(selected[0]).size() && options3.get(selected[0]).get(selected[1]) != null) {
            return options3.get(selected[0]).get(selected[1]);
        }
        return new ArrayList<T>();
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = level(i);
            NumberPicker picker = pickers[i];
            picker.setDisplayedValues(null);
            if (items.isEmpty()) {
                picker.setVisibility(android.view.View.GONE);
                setRange(picker, 0, 0, 0);
                continue;
            }
            picker.setVisibility(android.view.View.VISIBLE);
            String[] names = new String[items.size()];
            for (int j = 0; j < names.length; j++) {
                // Every item is shown through String.valueOf, that is toString; the library shows
                // getPickerViewText() for items that implement its IPickerViewData interface.
                names[j] = String.valueOf(items.get(j));
            }
            setRange(picker, 0, names.length - 1, selected[i]);
            picker.setDisplayedValues(names);
            selected[i] = picker.getValue();
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // Passes null as the view argument, where the library passes the view that was clicked
            // to confirm.
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
