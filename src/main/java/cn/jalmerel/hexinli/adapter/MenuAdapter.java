/*
 * Home category menu cells, each bound to a MenuItem's icon resource and name.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.MenuItem;

/**
 * 首页分类菜单：图标和名称
 */
public class MenuAdapter extends DataListAdapter<MenuItem> {

    public MenuAdapter(Context context, List<MenuItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.item_home_menu, parent, false);
        ((ImageView) cell.findViewById(R.id.iv_icon)).setImageResource(getItem(position).getIcon());
        // Icon and name come from the same item at this position.
        setText(cell, R.id.tv_name, getItem(position).getName());
        return cell;
    }
}
