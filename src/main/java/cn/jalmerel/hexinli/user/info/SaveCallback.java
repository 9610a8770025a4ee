/*
 * Handles the result of saving user info. Both the error and the response paths first dismiss the
 * activity's loading dialog, then let the base class process the outcome. Success asks the
 * activity to fetch the user info again.
 */
package cn.jalmerel.hexinli.user.info;

import cn.jalmerel.hexinli.api.ResultCallback;
import okhttp3.Call;

/**
 * 保存个人信息的结果：提示服务器的答复，成功后重新拉取用户信息
 */
public class SaveCallback extends ResultCallback<UserInfoActivity> {

    public SaveCallback(UserInfoActivity activity) {
        super(activity, true);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Dismissing before calling super means the spinner is gone before any toast from the base
        // class appears.
        activity.dismissLoadingDialog();
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        activity.dismissLoadingDialog();
        super.onResponse(response, id);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.requestUserInfo();
    }

    @Override
    protected void showToast(String text) {
        activity.showToast(text);
    }
}
