/*
 * Click handler that starts SearchActivity from the given fragment, using the fragment's activity
 * as the intent context.
 */
package cn.jalmerel.hexinli.zixun;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.home.SearchActivity;

/**
 * 打开咨询师搜索
 */
class SearchClickListener implements View.OnClickListener {

    private final ZiXunFragment fragment;

    SearchClickListener(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
    }
}
