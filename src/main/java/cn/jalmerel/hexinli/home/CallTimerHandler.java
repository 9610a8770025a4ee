/*
 * Counts down the activity's waitSeconds once per second on the main looper, shows the remaining
 * seconds, and cancels the call when it reaches zero.
 */
package cn.jalmerel.hexinli.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 呼叫等待的倒计时：每秒减一，到 0 取消呼叫
 */
public class CallTimerHandler extends Handler {
    static final int TICK = 10000;
    private final CounselorDetailActivity activity;

    public CallTimerHandler(CounselorDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != TICK) {
            return;
        }
        activity.waitSeconds--;
        activity.timerView.setText(activity.waitSeconds + "s");
        // Example: waitSeconds 2 shows 1s and waits another second, then shows 0s and cancels the
        // call without scheduling another TICK.
        if (activity.waitSeconds <= 0) {
            activity.cancelCall();
        } else {
            sendEmptyMessageDelayed(TICK, 1000);
        }
    }
}
