/*
 * On click, leaves TestDetailActivity through finishWithResult rather than finish, so its result
 * still reaches the screen that opened it.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 返回，并带回测试人数
 */
public class TestDetailBackListener implements View.OnClickListener {
    private final TestDetailActivity activity;

    public TestDetailBackListener(TestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
