/*
 * Click handler that closes the held RechargeRecordActivity with finish(), uncovering whatever
 * page lies beneath it.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;

/**
 * 标题栏返回
 */
public class RecordBackListener implements View.OnClickListener {
    private final RechargeRecordActivity activity;

    public RecordBackListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
