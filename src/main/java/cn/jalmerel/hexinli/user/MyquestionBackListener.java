/*
 * Click handler that closes MyquestionActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class MyquestionBackListener implements View.OnClickListener {
    private final MyquestionActivity activity;

    public MyquestionBackListener(MyquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
