package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 取消关注：心形熄灭
 */
public class RemoveAttentionCallback extends ResultCallback {

    private final CounselorDetailActivity activity;

    public RemoveAttentionCallback(CounselorDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsAttention(0);
        activity.praiseButton.setImageResource(R.drawable.ask_zan_icon);
        ToastUtils.show(activity, msgbox);
    }
}
