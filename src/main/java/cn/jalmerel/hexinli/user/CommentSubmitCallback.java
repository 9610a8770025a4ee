package cn.jalmerel.hexinli.user;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.RecordListRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 评价结果：成功通知咨询记录刷新并关闭页面
 */
public class CommentSubmitCallback extends StringCallback {
    private final PubCommentActivity activity;

    public CommentSubmitCallback(PubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        RecordListRoot root = new Gson().fromJson(response, RecordListRoot.class);
        activity.showToast(root.getMsgbox());
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_RECORD_LIST);
            activity.finish();
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        }
    }
}
