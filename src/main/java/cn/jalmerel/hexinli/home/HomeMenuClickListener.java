/*
 * Category menu click handler that opens the category list page with the tapped category's name
 * and id.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.utils.AppSettings;

/**
 * 分类菜单：打开该分类（type_index 为分类 id）的咨询师列表
 */
public class HomeMenuClickListener implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One position indexes both the fragment's names and the app-wide id array, so both arrays
        // must be in menu order and at least as long as the menu.
        fragment.startActivity(new Intent(fragment.getActivity(), GoodAtTypeActivity.class)
                .putExtra("type", fragment.classifyNames[position])
                .putExtra("type_index", AppSettings.getInstance().classifyIds[position]));
    }
}
