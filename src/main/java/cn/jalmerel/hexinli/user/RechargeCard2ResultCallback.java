package cn.jalmerel.hexinli.user;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.RechargeRecordRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 充值卡充值结果：成功通知账户和充值记录刷新并关闭页面，否则提示服务器的答复
 */
public class RechargeCard2ResultCallback extends StringCallback {
    private final PhoneCardRecharge2Activity activity;

    public RechargeCard2ResultCallback(PhoneCardRecharge2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        RechargeRecordRoot root = new Gson().fromJson(response, RechargeRecordRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_ACCOUNT);
            EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_RECHARGE_RECORD);
            activity.finish();
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        }
    }
}
