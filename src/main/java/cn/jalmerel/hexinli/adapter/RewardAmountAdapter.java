package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 感谢金额格子（每项 "amount" 与 "jinbiNum" 显示文字）：选中的一格高亮
 */
public class RewardAmountAdapter extends BaseAdapter {

    private final Context context;

    private final List<Map<String, String>> data;

    private int selectedPosition;

    public RewardAmountAdapter(Context context, List<Map<String, String>> data) {
        this.context = context;
        this.data = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return GoodAtAdapter.choiceView(context, convertView, parent, getItem(position).get("jinbiNum"), position == selectedPosition);
    }
}
