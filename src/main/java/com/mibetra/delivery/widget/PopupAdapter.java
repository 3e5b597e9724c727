/*
 * ListView adapter that shows each string of a list in a simple text row, reusing recycled rows.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.delivery.R;

import java.util.List;

/**
 * 下拉菜单的选项
 */
public class PopupAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Must not be null; getCount reads its size directly.
     */
    private final List<String> items;

    public PopupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; the row layout's root must be a TextView for this
        // cast.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.simple_list_text, parent, false));
        view.setText(items.get(position));
        return view;
    }
}
