/*
 * Builds a dialog from dialog_select whose list shows each string in the tvTitle view of an
 * adapter_item_string row. A tap hands the row's position to whatever OnSelItem is set at that
 * moment, or does nothing if none is set. The two-argument constructor passes height 0, which
 * leaves the list at its layout height.
 */
package com.selnedex.Business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.zds.base.util.DensityUtils;

import java.util.List;

/**
 * A titled list of choices; tapping one reports its index (the caller dismisses). With a height
 * (dp) the list is that tall and scrolls.
 */
public class SelectDialog extends Dialog {
    private TextView tvTitle;
    private OnSelItem onSelItem;

    public SelectDialog(Context context, List<String> items) {
        this(context, items, 0);
    }

    public SelectDialog(Context context, List<String> items, int height) {
        super(context);
        setContentView(R.layout.dialog_select);
        tvTitle = findViewById(R.id.tvTitle);
        ListView listView = findViewById(R.id.mListView);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.adapter_item_string, R.id.tvTitle, items));
        // Only a positive height replaces the layout height; 0 or a negative value keeps it.
        if (height > 0) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = DensityUtils.dip2px(context, height);
            listView.setLayoutParams(params);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so the latest setOnSelItem wins. With items A,
                // B and C, tapping C passes 2.
                if (onSelItem != null) {
                    onSelItem.OnSelItem(position);
                }
            }
        });
    }

    /**
     * This is an overload, not an override: only a String argument lands in tvTitle, while a
     * resource id or another CharSequence goes to Dialog's own setTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnSelItem(OnSelItem onSelItem) {
        this.onSelItem = onSelItem;
    }

    public interface OnSelItem {
        void OnSelItem(int position);
    }
}
