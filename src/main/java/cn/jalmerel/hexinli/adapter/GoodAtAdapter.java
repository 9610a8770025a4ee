package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.jalmerel.hexinli.R;

/**
 * 提问分类格子：选中的一格高亮
 */
public class GoodAtAdapter extends BaseAdapter {

    private final Context context;

    private final List<String> names;

    private int selectedPosition;

    public GoodAtAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return choiceView(context, convertView, parent, getItem(position), position == selectedPosition);
    }

    /** 一格选项：文字，选中时换底色 */
    static View choiceView(Context context, View convertView, ViewGroup parent, String text, boolean selected) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_choice, parent, false));
        view.setText(text);
        view.setSelected(selected);
        return view;
    }
}
