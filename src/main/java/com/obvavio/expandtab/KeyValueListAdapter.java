package com.obvavio.expandtab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.R;

/**
 * 筛选列表的适配器：显示每项的 value，选中项换底色
 */
class KeyValueListAdapter extends BaseAdapter {

    private final Context context;
    private List<KeyValueBean> items = new ArrayList<>();
    int selectedPosition = -1;

    KeyValueListAdapter(Context context) {
        this.context = context;
    }

    void setItems(List<KeyValueBean> items) {
        this.items = items == null ? new ArrayList<KeyValueBean>() : items;
        notifyDataSetChanged();
    }

    int indexOfValue(String value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public KeyValueBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(getItem(position).getValue());
        textView.setBackgroundResource(position == selectedPosition ? R.color.expand_tab_item_selected : R.color.expand_tab_item);
        return textView;
    }
}
