/*
 * Grid of category labels where the cell at selectedPosition is marked activated so its layout can
 * highlight it.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.jalmerel.hexinli.R;

/**
 * 提问分类格子：选中的一格高亮
 */
public class GoodAtAdapter extends DataListAdapter<String> {

    /**
     * Starts at 0, so the first cell is highlighted until another is chosen.
     */
    private int selectedPosition;

    public GoodAtAdapter(Context context, List<String> names) {
        super(context, names);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must itself be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_grid_choice, parent, false));
        view.setText(getItem(position));
        view.setActivated(position == selectedPosition);
        return view;
    }
}
