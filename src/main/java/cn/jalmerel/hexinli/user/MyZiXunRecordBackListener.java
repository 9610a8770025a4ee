/*
 * Click handler that closes MyZiXunRecordActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class MyZiXunRecordBackListener implements View.OnClickListener {
    private final MyZiXunRecordActivity activity;

    public MyZiXunRecordBackListener(MyZiXunRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
