package cn.jalmerel.hexinli.user.info;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 拉取用户信息：保存并通知用户信息已更新
 */
public class LoadCallback extends StringCallback {
    private final UserInfoActivity activity;

    public LoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            JalmeRelApplication.instance.saveUserInfo(root.getOtherContent());
            EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        } else {
            activity.showToast(root.getMsgbox());
        }
    }
}
