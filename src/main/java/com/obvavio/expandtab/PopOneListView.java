/*
 * Wraps one full-size ListView fed by a KeyValueListAdapter. The default is kept as a display
 * value and is matched again in setCallBackAndData once items load, so it may be set before data
 * arrives. A row click highlights the row, relabels and closes the tab, then reports key and
 * value.
 */
package com.obvavio.expandtab;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import cn.jalmerel.hexinli.R;

/**
 * 单列筛选列表：选中一项后标签显示其文字，关闭弹窗并回调 key/value
 */
public class PopOneListView extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String key, String value);
    }

    private final KeyValueListAdapter adapter;
    private String defaultValue;

    public PopOneListView(Context context) {
        super(context);
        adapter = new KeyValueListAdapter(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.expand_tab_item);
    }

    public void setDefaultSelectByValue(String value) {
        defaultValue = value;
        // With no matching item this yields -1. setCallBackAndData repeats the lookup after
        // loading items.
        adapter.selectedPosition = adapter.indexOfValue(value);
    }

    public void setCallBackAndData(List<KeyValueBean> list, final ExpandPopTabView expandTabView, final OnSelectListener listener) {
        adapter.setItems(list);
        setDefaultSelectByValue(defaultValue);
        ((ListView) getChildAt(0)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                KeyValueBean item = adapter.getItem(position);
                expandTabView.setToggleButtonText(item.getValue());
                // The popup closes before the listener runs, so the listener sees the tab already
                // relabelled and closed.
                expandTabView.dismissPopup();
                listener.getValue(item.getKey(), item.getValue());
            }
        });
    }
}
