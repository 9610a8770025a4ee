/*
 * Binds messages into the shared text row layout: type and read state, content and send time.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.home.MessagePageContent;

/**
 * 消息列表：类型（私信 10 / 系统）、内容、时间，未读的标出
 */
public class MessageAdapter extends DataListAdapter<MessagePageContent> {

    public MessageAdapter(Context context, int index) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_counselor_text, parent, false);
        MessagePageContent item = getItem(position);
        // Type 10 reads "私信", any other type "系统消息"; an unread private message reads "私信（未读）".
        setText(row, R.id.tv_title, (item.getMessageType() == 10 ? "私信" : "系统消息") + (item.getIsRead() ? "" : "（未读）"));
        setText(row, R.id.tv_content, item.getMessageContent());
        setText(row, R.id.tv_time, item.getSendTime());
        return row;
    }
}
