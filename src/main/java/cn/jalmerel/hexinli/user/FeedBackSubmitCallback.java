/*
 * Uses SubmitResultCallback unchanged and, unlike CommentSubmitCallback, passes no event constant.
 */
package cn.jalmerel.hexinli.user;

/**
 * 反馈提交结果：成功关闭页面，登录失效去登录
 */
public class FeedBackSubmitCallback extends SubmitResultCallback {

    public FeedBackSubmitCallback(FeedBackActivity activity) {
        super(activity);
    }
}
