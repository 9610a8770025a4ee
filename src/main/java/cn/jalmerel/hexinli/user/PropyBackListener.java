/*
 * Click handler that closes PropyActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class PropyBackListener implements View.OnClickListener {
    private final PropyActivity activity;

    public PropyBackListener(PropyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
