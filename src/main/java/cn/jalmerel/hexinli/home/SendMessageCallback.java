package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 提交成功：提示并关闭页面
 */
public class SendMessageCallback extends ResultCallback {

    public SendMessageCallback(SendMessageActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        ToastUtils.show(activity, msgbox);
        activity.finish();
    }
}
