/*
 * Message button click handler for the home fragment. It starts the message page through
 * ActivityUtils.start, using the fragment's host activity as the context.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

import cn.jalmerel.hexinli.user.MessageActivity;
import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 消息：未登录先登录
 */
public class MessageButtonClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    public MessageButtonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.start(fragment.getActivity(), MessageActivity.class);
    }
}
