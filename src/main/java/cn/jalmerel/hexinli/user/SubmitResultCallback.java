/*
 * On success, posts each given event id to the default EventBus in argument order and then
 * finishes the activity. With no events passed, it only finishes the page.
 */
package cn.jalmerel.hexinli.user;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.api.ResultCallback;

/**
 * 提交的结果：提示服务器的答复，成功则发出给定的事件并关闭页面，登录失效去登录
 */
class SubmitResultCallback extends ResultCallback<Activity> {
    private final int[] events;

    SubmitResultCallback(Activity activity, int... events) {
        super(activity, true);
        this.events = events;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        for (int event : events) {
            EventBus.getDefault().post(event);
        }
        activity.finish();
    }
}
