/*
 * Starts the test once its content has loaded by first recording a click report and then
 * requesting the questions; taps before loading are ignored.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 开始测试：记一次点击，再取题目
 */
public class TestDetailStartListener implements View.OnClickListener {
    private final TestDetailActivity activity;

    public TestDetailStartListener(TestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pageContent == null) {
            return;
        }
        activity.recordClick();
        activity.loadTestDetail();
    }
}
