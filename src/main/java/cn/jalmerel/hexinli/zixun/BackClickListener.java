/*
 * Click handler that finishes the help activity it was built with.
 */
package cn.jalmerel.hexinli.zixun;

import android.view.View;

/**
 * 返回：关闭帮助页
 */
class BackClickListener implements View.OnClickListener {

    private final HelpeActivity activity;

    BackClickListener(HelpeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
