/*
 * Click handler that starts HelpeActivity from the given fragment, using the fragment's activity
 * as the intent context.
 */
package cn.jalmerel.hexinli.zixun;

import android.content.Intent;
import android.view.View;

/**
 * 打开帮助
 */
class HelpClickListener implements View.OnClickListener {

    private final ZiXunFragment fragment;

    HelpClickListener(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), HelpeActivity.class));
    }
}
