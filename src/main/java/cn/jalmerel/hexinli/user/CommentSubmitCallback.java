/*
 * Reuses SubmitResultCallback for comments, handing it the UPDATE_RECORD_LIST event constant; it
 * adds no behavior of its own.
 */
package cn.jalmerel.hexinli.user;

import cn.jalmerel.hexinli.bean.JalmeRelContants;

/**
 * 评价结果：成功通知咨询记录刷新并关闭页面
 */
public class CommentSubmitCallback extends SubmitResultCallback {

    public CommentSubmitCallback(PubCommentActivity activity) {
        super(activity, JalmeRelContants.Event.UPDATE_RECORD_LIST);
    }
}
