package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.home.CommentForCounselorPageContent;
import cn.jalmerel.hexinli.bean.home.CommentForCounselorRoot;

/**
 * 咨询师收到的评价
 */
public class CommentListLoader extends PageLoader<CommentForCounselorPageContent> {

    private final int userId;

    public CommentListLoader(Activity activity, int userId) {
        this.userId = userId;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("OtherUserInfo.aspx?action=EvaluateList", new String[][]{
                {"ViewUserId", "" + userId}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<CommentForCounselorPageContent> parse(String json) throws Exception {
        CommentForCounselorRoot root = new Gson().fromJson(json, CommentForCounselorRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
