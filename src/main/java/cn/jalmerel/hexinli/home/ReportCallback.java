/*
 * Success handler that toasts the server message and finishes whichever activity it was built
 * with. SendMessageCallback reuses it unchanged.
 */
package cn.jalmerel.hexinli.home;

import android.app.Activity;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 提交成功：提示并关闭页面（举报，发私信的 SendMessageCallback 同此）
 */
public class ReportCallback extends ResultCallback<Activity> {

    public ReportCallback(Activity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        ToastUtils.show(activity, msgbox);
        activity.finish();
    }
}
