/*
 * Opens TestDetailActivity for the tapped grid cell, with the fragment's test at that position as
 * the content extra. This works because HomeDataCallback builds the grid from the same tests list.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击热门测试：打开测试详情
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final FindFragment fragment;

    public GridItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), TestDetailActivity.class);
        intent.putExtra("content", fragment.tests.get(position));
        fragment.startActivity(intent);
    }
}
