package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 关注成功：心形点亮
 */
public class AddAttentionCallback extends ResultCallback {

    private final CounselorDetailActivity activity;

    public AddAttentionCallback(CounselorDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsAttention(1);
        activity.praiseButton.setImageResource(R.drawable.ask_zan_icon_on);
        ToastUtils.show(activity, msgbox);
    }
}
