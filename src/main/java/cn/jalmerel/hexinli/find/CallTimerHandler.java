/*
 * Counts down the activity's countdown field once per second on the main looper, shows the
 * remaining seconds, and calls hangUp when it reaches zero.
 */
package cn.jalmerel.hexinli.find;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 等待回拨的倒计时：每秒减一，到 0 挂断
 */
public class CallTimerHandler extends Handler {
    static final int TICK = 10000;
    private final ArticleDetailActivity activity;

    public CallTimerHandler(ArticleDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only TICK messages count, so the countdown runs only after something sends the first
        // TICK.
        if (msg.what != TICK) {
            return;
        }
        activity.countdown--;
        activity.timerText.setText(activity.countdown + "s");
        // Example: countdown 3 shows 2s, 1s, then 0s and hangs up; a countdown already at 0 goes
        // to -1 and hangs up at once.
        if (activity.countdown > 0) {
            sendEmptyMessageDelayed(TICK, 1000);
        } else {
            activity.hangUp();
        }
    }
}
