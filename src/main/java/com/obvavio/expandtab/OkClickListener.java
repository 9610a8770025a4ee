/*
 * Confirms the tag popup. It reports each flow's checked index to the group's listener when one is
 * set, passes the three value lists to appendValues, then shows the accumulated selectedText as
 * the tab label.
 */
package com.obvavio.expandtab;

import android.view.View;

/**
 * 确定：把三组选中的序号交给监听器，标签显示选中的文字
 */
class OkClickListener implements View.OnClickListener {

    private final PopTagGroup group;

    OkClickListener(PopTagGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (group.selectListener != null) {
            group.selectListener.onSelect(group.getSelectedIndex(group.todayFlow),
                    group.getSelectedIndex(group.genderFlow), group.getSelectedIndex(group.ageFlow));
        }
        group.appendValues(group.todayValues);
        group.appendValues(group.genderValues);
        group.appendValues(group.ageValues);
        group.setSelectedText(group.selectedText.toString());
    }
}
