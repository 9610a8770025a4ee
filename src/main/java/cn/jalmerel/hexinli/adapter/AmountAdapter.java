/*
 * Adapter for top-up amount rows, each map giving "amount" and "jinbiNum" texts; the row at
 * selection is marked activated so its layout can draw it as chosen.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import cn.jalmerel.hexinli.R;

/**
 * 充值金额选项（"amount"、"jinbiNum"），标出选中的一项；-1 为都不选
 */
public class AmountAdapter extends DataListAdapter<Map<String, String>> {
    /**
     * Index of the highlighted row; it starts at 0, and any value outside the list, such as -1,
     * highlights none.
     */
    private int selection;

    public AmountAdapter(Context context, List<Map<String, String>> amounts) {
        super(context, amounts);
    }

    /**
     * Redraws all rows so the old and new choices update together.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_amount, parent, false);
        }
        setText(convertView, R.id.tv_amount, getItem(position).get("amount"));
        setText(convertView, R.id.tv_jinbi, getItem(position).get("jinbiNum"));
        // Set on every bind, so a recycled row never keeps a previous row's activated state.
        convertView.setActivated(position == selection);
        return convertView;
    }
}
