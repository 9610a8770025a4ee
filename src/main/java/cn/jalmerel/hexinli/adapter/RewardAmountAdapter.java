/*
 * Reward amount grid reusing the category grid's selection highlight, with each cell labeled by
 * its map's "jinbiNum" value.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 感谢金额格子（每项 "amount" 与 "jinbiNum" 显示文字）：选中的一格高亮
 */
public class RewardAmountAdapter extends GoodAtAdapter {

    public RewardAmountAdapter(Context context, List<Map<String, String>> data) {
        // The base gets an empty list that is then filled in place through getData(), keeping the
        // given order.
        super(context, new ArrayList<String>());
        for (Map<String, String> item : data) {
            getData().add(item.get("jinbiNum"));
        }
    }
}
