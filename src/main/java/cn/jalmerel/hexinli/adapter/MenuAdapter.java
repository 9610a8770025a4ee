package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.MenuItem;

/**
 * 首页分类菜单：图标和名称
 */
public class MenuAdapter extends BaseAdapter {

    private final Context context;

    private final List<MenuItem> items;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        ((ImageView) cell.findViewById(R.id.iv_icon)).setImageResource(items.get(position).getIcon());
        ((TextView) cell.findViewById(R.id.tv_name)).setText(items.get(position).getName());
        return cell;
    }
}
