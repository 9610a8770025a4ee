package cn.jalmerel.hexinli.user;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 反馈提交结果：成功关闭页面，登录失效去登录
 */
public class FeedBackSubmitCallback extends StringCallback {
    private final FeedBackActivity activity;

    public FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            activity.finish();
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        }
    }
}
