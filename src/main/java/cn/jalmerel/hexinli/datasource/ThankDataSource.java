package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.question.ReceiveRewardContent;
import cn.jalmerel.hexinli.bean.question.ReceiveRewardRoot;

/**
 * 一条回答收到的感谢，新的在前
 */
public class ThankDataSource extends PageLoader<ReceiveRewardContent> {

    private final int answerId;

    public ThankDataSource(Activity activity, int answerId) {
        this.answerId = answerId;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("Ask.aspx?action=ThankList", new String[][]{
                {"AskAnswerId", "" + answerId}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<ReceiveRewardContent> parse(String json) throws Exception {
        ReceiveRewardRoot root = new Gson().fromJson(json, ReceiveRewardRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
