/*
 * Handles a successful thanks reply. It shows the message, empties the message box, reloads the
 * thanks list and posts UPDATE_USER_ACCOUNT.
 */
package cn.jalmerel.hexinli.question;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 感谢成功：提示，清空留言，刷新感谢列表，通知账户（金币）已变
 */
class RewardSubmitCallback extends ResultCallback<RewardActivity> {

    RewardSubmitCallback(RewardActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        ToastUtils.show(activity, msgbox);
        // Unlike publishing, the activity stays open, so the input is cleared for the next thanks.
        activity.contentInput.setText("");
        activity.listPresenter.refresh();
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_ACCOUNT);
    }
}
