/*
 * Opens a recommended counselor from the home list by loading details for the tapped row's user
 * id.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 推荐咨询师（列表前有轮播和菜单两个头）
 */
public class HomeItemClickListener implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come before the data, so with two headers position 2 maps to index 0. Header
        // and footer positions fall outside the check below.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index >= 0 && index < fragment.expertAdapter.getData().size()) {
            fragment.loadExpertInfo(fragment.expertAdapter.getData().get(index).getUserId());
        }
    }
}
