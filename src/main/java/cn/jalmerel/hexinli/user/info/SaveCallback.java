package cn.jalmerel.hexinli.user.info;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 保存个人信息的结果：成功后重新拉取用户信息
 */
public class SaveCallback extends StringCallback {
    private final UserInfoActivity activity;

    public SaveCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoadingDialog();
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        activity.dismissLoadingDialog();
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            activity.requestUserInfo();
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        }
    }
}
