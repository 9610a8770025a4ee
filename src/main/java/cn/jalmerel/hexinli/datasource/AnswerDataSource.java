/*
 * Loads the answers to one question page by page. parse is overridden because the answers sit in
 * OtherContent.ListAnswer of the question detail reply, not in PageContent.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.bean.question.ListAnswer;
import cn.jalmerel.hexinli.bean.question.ProblemDetailRoot;

/**
 * 问题的回答（问题详情里的 ListAnswer）
 */
public class AnswerDataSource extends PageLoader<ListAnswer> {

    public AnswerDataSource(Activity activity, String askProblemId) {
        super(false, "Ask.aspx?action=GetProblemInfo", new String[][]{{"AskProblemId", askProblemId}}, ListAnswer.class);
    }

    @Override
    protected List<ListAnswer> parse(String json) throws Exception {
        ProblemDetailRoot root = new Gson().fromJson(json, ProblemDetailRoot.class);
        // A missing OtherContent passes a null list, which page turns into an empty list.
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(),
                root.getOtherContent() == null ? null : root.getOtherContent().getListAnswer());
    }
}
