package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cn.jalmerel.hexinli.R;

/**
 * 充值金额选项（"amount"、"jinbiNum"），标出选中的一项；-1 为都不选
 */
public class AmountAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, String>> amounts;
    private int selection;

    public AmountAdapter(Context context, List<Map<String, String>> amounts) {
        this.context = context;
        this.amounts = amounts;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        return amounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_amount, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(amounts.get(position).get("amount"));
        ((TextView) convertView.findViewById(R.id.tv_jinbi)).setText(amounts.get(position).get("jinbiNum"));
        convertView.setSelected(position == selection);
        return convertView;
    }
}
