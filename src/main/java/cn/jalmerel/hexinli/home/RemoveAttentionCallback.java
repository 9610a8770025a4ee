/*
 * Attention callback preset with state 0 and the ask_zan_icon drawable; all its logic is
 * inherited.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.R;

/**
 * 取消关注：心形熄灭
 */
public class RemoveAttentionCallback extends AddAttentionCallback {

    public RemoveAttentionCallback(CounselorDetailActivity activity) {
        super(activity, 0, R.drawable.ask_zan_icon);
    }
}
