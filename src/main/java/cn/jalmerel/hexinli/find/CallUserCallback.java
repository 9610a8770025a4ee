package cn.jalmerel.hexinli.find;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 呼叫请求的结果：成功后等待回拨，余额不足去充值
 */
public class CallUserCallback extends StringCallback {
    private static final int NEED_RECHARGE = 100;
    private final ArticleDetailActivity activity;

    public CallUserCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        UserAllInfoRoot root = new Gson().fromJson(response, UserAllInfoRoot.class);
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            activity.startCallTimer();
            return;
        }
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        } else if (root.getMsg() == NEED_RECHARGE) {
            activity.startActivity(RechargeActivity.class);
        }
    }
}
