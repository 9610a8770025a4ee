/*
 * Forwards the checked radio button id to MessageActivity.onTabChecked; the group argument is
 * ignored.
 */
package cn.jalmerel.hexinli.user;

import android.widget.RadioGroup;

/**
 * 消息标签切换
 */
public class MessageTabListener implements RadioGroup.OnCheckedChangeListener {
    private final MessageActivity activity;

    public MessageTabListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onTabChecked(checkedId);
    }
}
