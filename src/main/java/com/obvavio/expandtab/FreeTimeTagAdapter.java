/*
 * Feeds a string array into a TagFlowLayout and builds each tag as a TextView from the
 * expand_tab_tag layout. It uses the owning group's inflater.
 */
package com.obvavio.expandtab;

import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import cn.jalmerel.hexinli.R;

/**
 * “今天有空”标签
 */
class FreeTimeTagAdapter extends TagAdapter<String> {

    private final PopTagGroup group;

    FreeTimeTagAdapter(PopTagGroup group, String[] datas) {
        super(datas);
        this.group = group;
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // Passing false returns the view unattached, so the flow layout can add it itself.
        TextView tagView = (TextView) group.inflater.inflate(R.layout.expand_tab_tag, parent, false);
        tagView.setText(text);
        return tagView;
    }
}
