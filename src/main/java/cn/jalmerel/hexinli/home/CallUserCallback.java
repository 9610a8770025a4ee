/*
 * Handles the response to a call request. On success it starts the wait on the counselor detail
 * activity: it shows the remaining seconds, opens the wait dialog, plays the ring and schedules
 * the first countdown tick. On failure it toasts the server message, and code 100 also opens the
 * recharge page.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 呼叫请求：成功后显示等待框、放等待音、开始 30 秒倒计时；余额不足去充值
 */
public class CallUserCallback extends ResultCallback<CounselorDetailActivity> {
    private static final int NEED_RECHARGE = 100;

    public CallUserCallback(CounselorDetailActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.timerView.setText(activity.waitSeconds + "s");
        activity.waitDialog.show();
        activity.playWaitRing();
        // The first TICK fires one second after the dialog opens, so the label set above shows the
        // full wait time for that first second.
        activity.handler.sendEmptyMessageDelayed(CallTimerHandler.TICK, 1000);
    }

    @Override
    protected void onFailure(int msg, String msgbox) {
        ToastUtils.show(activity, msgbox);
        if (msg == NEED_RECHARGE) {
            activity.startActivity(new Intent(activity, RechargeActivity.class));
        }
    }
}
