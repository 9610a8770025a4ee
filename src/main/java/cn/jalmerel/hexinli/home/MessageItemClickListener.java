/*
 * Shows a tapped message in full in an alert dialog titled with its send time.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.home.MessagePageContent;

/**
 * 打开一条消息：显示全文
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageItemFragment fragment;

    public MessageItemClickListener(MessageItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not a message, such as headers or footers with other data, are
        // ignored.
        if (item instanceof MessagePageContent) {
            // The next statement casts the host activity to BaseActivity, so this fragment must
            // live in one.
            MessagePageContent message = (MessagePageContent) item;
            ((BaseActivity) fragment.getActivity()).showAlertDialog(message.getSendTime(), message.getMessageContent());
        }
    }
}
