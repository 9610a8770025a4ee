/*
 * Handles the server reply to a call request from ArticleDetailActivity. On success it starts the
 * callback countdown. An unauthorized reply first shows the server message, then runs the base
 * handling. A failure runs the base handling first and, for code 100, also opens RechargeActivity.
 */
package cn.jalmerel.hexinli.find;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.user.RechargeActivity;

/**
 * 呼叫请求的结果：成功后等待回拨，余额不足去充值；不成功都提示服务器的答复
 */
public class CallUserCallback extends ResultCallback<ArticleDetailActivity> {
    private static final int NEED_RECHARGE = 100;

    public CallUserCallback(ArticleDetailActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.startCallTimer();
    }

    @Override
    protected void onUnauthorized(String msgbox) {
        showToast(msgbox);
        super.onUnauthorized(msgbox);
    }

    @Override
    protected void onFailure(int msg, String msgbox) {
        super.onFailure(msg, msgbox);
        if (msg == NEED_RECHARGE) {
            activity.startActivity(RechargeActivity.class);
        }
    }
}
