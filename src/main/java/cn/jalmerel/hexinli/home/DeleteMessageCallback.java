/*
 * Success handler for a message delete request. It keeps the fragment, for its adapter and
 * activity, and the list position captured when the request was made.
 */
package cn.jalmerel.hexinli.home;

import android.app.Activity;

import cn.jalmerel.hexinli.api.ResultCallback;

/**
 * 删除成功：从列表去掉这一条
 */
public class DeleteMessageCallback extends ResultCallback<Activity> {

    private final MessageItemFragment fragment;
    private final int position;

    public DeleteMessageCallback(MessageItemFragment fragment, int position) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        // This removes by the stored position, so the adapter data must not have shifted between
        // the request and the response.
        fragment.messageAdapter.getData().remove(position);
        fragment.messageAdapter.notifyDataSetChanged();
        // The toast is shown only when the fragment's activity field is set.
        if (fragment.activity != null) {
            fragment.activity.showToast(msgbox);
        }
    }
}
