/*
 * Pages through call records from the CallRecordList action, filtering by the given state sent as
 * the IsEvaluate parameter and parsing each item as RecordPageContent.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import cn.jalmerel.hexinli.bean.user.RecordPageContent;

/**
 * 我的咨询记录，分页；state 为 JalmeRelContants.Evaluate 的全部 / 待评价 / 已评价
 */
public class ZiXunRecordDataSource extends PageLoader<RecordPageContent> {

    public ZiXunRecordDataSource(Context context, int state) {
        super(true, "SelfUserInfo.aspx?action=CallRecordList", new String[][]{{"IsEvaluate", state + ""}},
                RecordPageContent.class);
    }
}
