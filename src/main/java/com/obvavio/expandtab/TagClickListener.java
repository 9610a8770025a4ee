/*
 * Keeps one group's values list in step with a tag's checked state. The adapter's text at the
 * clicked position serves as the entry.
 */
package com.obvavio.expandtab;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

/**
 * 点击标签：选中时把它的文字加入该组的值，取消时移除
 */
class TagClickListener implements TagFlowLayout.OnTagClickListener {

    private final PopTagGroup group;
    private final List<String> values;

    TagClickListener(PopTagGroup group, List<String> values) {
        this.group = group;
        this.values = values;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String value = (String) ((TagFlowLayout) parent).getAdapter().getItem(position);
        // The contains check keeps duplicates out. remove drops only the first equal entry.
        if (((TagView) view).isChecked()) {
            if (!values.contains(value)) {
                values.add(value);
            }
        } else {
            values.remove(value);
        }
        // Returning true tells TagFlowLayout the click was handled.
        return true;
    }
}
