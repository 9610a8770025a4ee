/*
 * Turns the three tag selections into the fragment's shared SelectCondition and reloads. Each
 * index is shifted up by one into the fragment's value arrays, so -1 reads slot 0 and 0 reads slot
 * 1. Age goes through getAgeRange as a low/high pair.
 */
package cn.jalmerel.hexinli.zixun;

import com.obvavio.expandtab.PopTagGroup;

import cn.jalmerel.hexinli.bean.counselor.SelectCondition;

/**
 * 推荐筛选：今天有空、性别、年代（各为选中序号，-1 为不限）
 */
class TagSelectListener implements PopTagGroup.OnSelectListener {

    private final ZiXunFragment fragment;

    TagSelectListener(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int day, int sex, int age) {
        SelectCondition condition = fragment.selectCondition;
        condition.setUserOnlineState(fragment.onlineStateValues[day + 1]);
        condition.setUserSex(fragment.sexOptionValues[sex + 1]);
        int[] ageRange = fragment.getAgeRange(age);
        condition.setUserAge1(ageRange[0]);
        condition.setUserAge2(ageRange[1]);
        fragment.reloadData();
    }
}
