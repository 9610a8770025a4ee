/*
 * Parses a successful user-info response with Gson into UserAllInfoRoot, saves its inner content
 * on the application, then posts UPDATE_USER_INFO. Toasts from the base class go through the
 * activity.
 */
package cn.jalmerel.hexinli.user.info;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;

/**
 * 拉取用户信息：保存并通知用户信息已更新
 */
public class LoadCallback extends ResultCallback<UserInfoActivity> {

    public LoadCallback(UserInfoActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        // Saving comes before the event is posted, so any subscriber that reads the application's
        // user info sees the new data; malformed JSON makes Gson throw here.
        JalmeRelApplication.instance.saveUserInfo(new Gson().fromJson(response, UserAllInfoRoot.class).getOtherContent());
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
    }

    @Override
    protected void showToast(String text) {
        activity.showToast(text);
    }
}
