/*
 * Runnable posted to run after the start screen's delay: it opens MainActivity and finishes the
 * start screen.
 */
package cn.jalmerel.hexinli;

import android.content.Intent;

/**
 * 启动页停留结束后进入主界面
 */
public class StartDelayTask implements Runnable {
    private final StartActivity activity;

    public StartDelayTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The delay can end after the user has already left, so nothing is started while the
        // activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
