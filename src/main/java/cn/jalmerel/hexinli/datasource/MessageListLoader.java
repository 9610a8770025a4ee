/*
 * Pages through the user's messages with the token, starting with type -1 (all).
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.home.MessagePageContent;

/**
 * 我的消息：type -1 全部，10 私信，1 系统消息
 */
public class MessageListLoader extends PageLoader<MessagePageContent> {

    public MessageListLoader(Activity activity) {
        super(true, "SelfUserInfo.aspx?action=MessageList", new String[][]{{"MessageType", "-1"}}, MessagePageContent.class);
    }

    public void setType(int type) {
        // Takes effect from the next request; the saved page counters stay until that request
        // returns.
        setParam("MessageType", "" + type);
    }
}
