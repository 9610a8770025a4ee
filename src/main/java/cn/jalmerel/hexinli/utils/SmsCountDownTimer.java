/*
 * Drives a resend button for SMS codes: each tick disables it and shows the remaining seconds, and
 * the finish re-enables it. The caller must call start().
 */
package cn.jalmerel.hexinli.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 短信验证码倒计时：倒计时中按钮不可用并显示剩余秒数，结束后可重新获取
 */
public class SmsCountDownTimer extends CountDownTimer {
    private final Button button;

    public SmsCountDownTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms left gives (59001 + 999) / 1000 = 60, so the label
        // never reads 0 while time remains.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
