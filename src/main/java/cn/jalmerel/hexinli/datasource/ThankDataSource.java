/*
 * Pages through the thanks received by one answer, requesting the ThankList action with the answer
 * id as the AskAnswerId parameter and parsing each item as ReceiveRewardContent.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.question.ReceiveRewardContent;

/**
 * 一条回答收到的感谢，新的在前
 */
public class ThankDataSource extends PageLoader<ReceiveRewardContent> {

    public ThankDataSource(Activity activity, int answerId) {
        super(false, "Ask.aspx?action=ThankList", new String[][]{{"AskAnswerId", "" + answerId}},
                ReceiveRewardContent.class);
    }
}
