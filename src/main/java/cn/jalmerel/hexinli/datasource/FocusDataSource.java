/*
 * Pages through the counselors the logged-in user follows; the request sends the token and only
 * the paging fields.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import cn.jalmerel.hexinli.bean.user.FocusPageContent;

/**
 * 我关注的咨询师，分页
 */
public class FocusDataSource extends PageLoader<FocusPageContent> {

    public FocusDataSource(Context context) {
        super(true, "SelfUserInfo.aspx?action=MyAttentionList", new String[0][], FocusPageContent.class);
    }
}
