package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.home.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.bean.home.AnswerOfCounselorRoot;

/**
 * 咨询师的回答
 */
public class AnswerListLoader extends PageLoader<AnswerOfCounselorPageContent> {

    private final int userId;

    public AnswerListLoader(Activity activity, int userId) {
        this.userId = userId;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("OtherUserInfo.aspx?action=AnswerList", new String[][]{
                {"ViewUserId", "" + userId}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<AnswerOfCounselorPageContent> parse(String json) throws Exception {
        AnswerOfCounselorRoot root = new Gson().fromJson(json, AnswerOfCounselorRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
