/*
 * Closes the given MainActivity when the user confirms the exit dialog, by finishing it from the
 * DialogUtils confirm callback.
 */
package cn.jalmerel.hexinli;

import cn.jalmerel.hexinli.utils.DialogUtils;

/**
 * 确认退出应用
 */
public class ExitConfirmListener implements DialogUtils.ConfirmListener {
    private final MainActivity activity;

    public ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
