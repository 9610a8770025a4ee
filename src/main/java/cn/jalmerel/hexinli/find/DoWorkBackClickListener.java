/*
 * On click, leaves DoWrokActivity through finishWithResult rather than finish, so its result is
 * still delivered when the user backs out.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 返回，并带回测试人数
 */
public class DoWorkBackClickListener implements View.OnClickListener {
    private final DoWrokActivity activity;

    public DoWorkBackClickListener(DoWrokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
