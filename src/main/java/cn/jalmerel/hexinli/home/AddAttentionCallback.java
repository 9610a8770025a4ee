/*
 * On a successful follow request, stores the follow state on the counselor content, swaps the
 * heart button's icon, and shows the server's message. The public constructor uses state 1 with
 * the lit icon. The package constructor lets a caller pass another state and icon.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 关注成功：心形点亮（取消关注见 RemoveAttentionCallback）
 */
public class AddAttentionCallback extends ResultCallback<CounselorDetailActivity> {

    private final int isAttention;
    private final int iconRes;

    public AddAttentionCallback(CounselorDetailActivity activity) {
        this(activity, 1, R.drawable.ask_zan_icon_on);
    }

    AddAttentionCallback(CounselorDetailActivity activity, int isAttention, int iconRes) {
        super(activity);
        this.isAttention = isAttention;
        this.iconRes = iconRes;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsAttention(isAttention);
        activity.praiseButton.setImageResource(iconRes);
        ToastUtils.show(activity, msgbox);
    }
}
