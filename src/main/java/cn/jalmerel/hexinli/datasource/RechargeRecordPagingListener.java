/*
 * Pages through the user's recharge records; the request carries the token and only the paging
 * fields.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import cn.jalmerel.hexinli.bean.user.RechargeRecordPageContent;

/**
 * 充值记录，分页
 */
public class RechargeRecordPagingListener extends PageLoader<RechargeRecordPageContent> {

    public RechargeRecordPagingListener(Context context) {
        super(true, "SelfUserInfo.aspx?action=RechargeList", new String[0][], RechargeRecordPageContent.class);
    }
}
