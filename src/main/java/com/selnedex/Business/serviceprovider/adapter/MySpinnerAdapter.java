/*
 * Adapts the provider list to a spinner. Each row is a padded TextView with the provider's firm
 * name, and the row position doubles as the item id.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnedex.Business.entity.ServiceUserInfo;

import java.util.List;

/**
 * The provider picker of the service home: one row per provider the account serves, by its firm
 * name.
 */
public class MySpinnerAdapter extends BaseAdapter {
    private final List<ServiceUserInfo> list;
    private final Context context;

    public MySpinnerAdapter(List<ServiceUserInfo> list, Context context) {
        // The reference is kept as given, so the caller's later edits show after
        // notifyDataSetChanged.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. The padding is in pixels, not dp.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setPadding(20, 16, 20, 16);
        textView.setText(list.get(position).getServiceFirmName());
        return textView;
    }
}
