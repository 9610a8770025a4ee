/*
 * Closes the AllXinLiTestActivity it was created with when clicked, going back to the screen that
 * opened it.
 */
package cn.jalmerel.hexinli.find;

import android.view.View;

/**
 * 返回
 */
public class TestBackClickListener implements View.OnClickListener {
    private final AllXinLiTestActivity activity;

    public TestBackClickListener(AllXinLiTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
