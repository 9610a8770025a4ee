/*
 * Subclass that only narrows the constructor to SendMessageActivity.
 */
package cn.jalmerel.hexinli.home;

/**
 * 私信发送成功：提示并关闭页面
 */
public class SendMessageCallback extends ReportCallback {

    public SendMessageCallback(SendMessageActivity activity) {
        super(activity);
    }
}
