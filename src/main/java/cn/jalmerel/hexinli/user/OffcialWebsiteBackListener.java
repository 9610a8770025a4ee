/*
 * Click handler that closes OffcialWebsiteActivity with finish() when its back view is clicked.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class OffcialWebsiteBackListener implements View.OnClickListener {
    private final OffcialWebsiteActivity activity;

    public OffcialWebsiteBackListener(OffcialWebsiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
