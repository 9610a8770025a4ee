/*
 * Filter selection callback: depending on the index it was built with, it parses the chosen key
 * into the fragment's selection condition and then reloads the list.
 */
package cn.jalmerel.hexinli.zixun;

import com.obvavio.expandtab.PopOneListView;

import cn.jalmerel.hexinli.bean.JalmeRelContants;

/**
 * 单列筛选：擅长的 key 是咨询分类 id（0 为不限），价格的 key 是“下限,上限”（-1 为不限）
 */
class OneListCallback implements PopOneListView.OnSelectListener {

    private final ZiXunFragment fragment;
    private final int index;

    OneListCallback(ZiXunFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void getValue(String key, String value) {
        if (index == JalmeRelContants.SelectType.GOOD_AT) {
            // The key must be an integer string; anything else makes parseInt throw
            // NumberFormatException.
            fragment.selectCondition.setConsultClassfyId(Integer.parseInt(key));
        } else if (index == JalmeRelContants.SelectType.PRICE_BETWEEN) {
            // "100,200" sets bounds 100 and 200; the key must contain both parts.
            String[] range = key.split(",");
            fragment.selectCondition.setUserCharge1(Integer.parseInt(range[0]));
            fragment.selectCondition.setUserCharge2(Integer.parseInt(range[1]));
        }
        // The reload runs for any index, even one that changes no condition.
        fragment.reloadData();
    }
}
