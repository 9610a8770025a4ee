/*
 * Parses the chosen child key as an integer city id into the fragment's SelectCondition and
 * reloads. It ignores showText and parentKey, and a non-numeric key throws NumberFormatException.
 */
package cn.jalmerel.hexinli.zixun;

import com.obvavio.expandtab.PopTwoListView;

/**
 * 区域筛选：区县的 key 是它的城市 id（“全部”为所在城市的 id）
 */
class TwoListCallback implements PopTwoListView.OnSelectListener {

    private final ZiXunFragment fragment;

    TwoListCallback(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getValue(String showText, String parentKey, String childKey) {
        fragment.selectCondition.setCityId(Integer.parseInt(childKey));
        fragment.reloadData();
    }
}
