/*
 * On click, starts AllXinLiTestActivity with the FindFragment's activity as the Intent's context,
 * so the fragment must be attached.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;

/**
 * 全部测试
 */
public class TestButtonClickListener implements View.OnClickListener {
    private final FindFragment fragment;

    public TestButtonClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), AllXinLiTestActivity.class));
    }
}
