/*
 * Backs the one- and two-column filter lists. Items are replaced wholesale through setItems, and
 * getView compares each row with selectedPosition to pick the highlighted or plain background.
 */
package com.obvavio.expandtab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.DataListAdapter;

/**
 * 筛选列表的适配器：显示每项的 value，选中项换底色
 */
class KeyValueListAdapter extends DataListAdapter<KeyValueBean> {

    /**
     * A value of -1 highlights no row. A change shows on the next getView, so callers notify after
     * setting it.
     */
    int selectedPosition = -1;

    KeyValueListAdapter(Context context) {
        super(context);
    }

    void setItems(List<KeyValueBean> items) {
        // A null list becomes empty, so the size loop in indexOfValue never meets null.
        data = items == null ? new ArrayList<KeyValueBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * Does a linear search on the displayed text and returns the first match or -1. A null
     * argument never matches.
     */
    int indexOfValue(String value) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // Converts 12dp to pixels; at density 2.0 this gives 24 px on every side.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(getItem(position).getValue());
        textView.setBackgroundResource(position == selectedPosition ? R.color.expand_tab_item_selected : R.color.expand_tab_item);
        return textView;
    }
}
