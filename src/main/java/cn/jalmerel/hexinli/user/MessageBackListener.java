/*
 * Click handler that closes MessageActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class MessageBackListener implements View.OnClickListener {
    private final MessageActivity activity;

    public MessageBackListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
