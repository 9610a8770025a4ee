/*
 * Handles a successful publish reply. It shows the server message, posts UPDATE_ASK_QUESTION_LIST
 * on the default EventBus, then closes the page.
 */
package cn.jalmerel.hexinli.question;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 发布成功：提示，通知问题列表刷新，关闭页面
 */
class PublishResultCallback extends ResultCallback<PubQuestionActivity> {

    PublishResultCallback(PubQuestionActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        // The raw response is not used here; only msgbox is shown.
        ToastUtils.show(activity, msgbox);
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_ASK_QUESTION_LIST);
        activity.finish();
    }
}
