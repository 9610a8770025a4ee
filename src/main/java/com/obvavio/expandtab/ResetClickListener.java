/*
 * Clears all three flows and their value lists, then reports -1 for each group and passes null to
 * setSelectedText. TagSelectListener maps -1 to the first value slot.
 */
package com.obvavio.expandtab;

import android.view.View;

/**
 * 重置：清空三组选择，标签显示“不限”
 */
class ResetClickListener implements View.OnClickListener {

    private final PopTagGroup group;

    ResetClickListener(PopTagGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.resetFlow(group.todayFlow);
        group.resetFlow(group.genderFlow);
        group.resetFlow(group.ageFlow);
        group.todayValues.clear();
        group.genderValues.clear();
        group.ageValues.clear();
        if (group.selectListener != null) {
            group.selectListener.onSelect(-1, -1, -1);
        }
        group.setSelectedText(null);
    }
}
