/*
 * Click handler that closes MyFocusActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class MyFocusBackListener implements View.OnClickListener {
    private final MyFocusActivity activity;

    public MyFocusBackListener(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
