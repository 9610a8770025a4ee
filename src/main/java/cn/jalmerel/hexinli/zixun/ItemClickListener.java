/*
 * Click handler for the counsellor list that turns a list position into an adapter index and loads
 * that counsellor's details.
 */
package cn.jalmerel.hexinli.zixun;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击咨询师：跳过列表头，拉取该咨询师的详情
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final ZiXunFragment fragment;

    ItemClickListener(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows count towards the position; with one header, position 1 is adapter item 0.
        int index = position - fragment.listView.getHeaderViewsCount();
        // Taps on headers (negative index) or on rows past the adapter's end are ignored.
        if (index >= 0 && index < fragment.adapter.getCount()) {
            fragment.loadExpertInfo(fragment.adapter.getItem(index).getUserId());
        }
    }
}
