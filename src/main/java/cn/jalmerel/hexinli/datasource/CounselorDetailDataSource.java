/*
 * Loads a counselor's whole profile content in a single request and exposes it as a one-page data
 * source. refresh posts synchronously, checks msg and returns OtherContent.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;
import com.shizhefei.mvc.IDataSource;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.home.CounselorContent;
import cn.jalmerel.hexinli.bean.home.CounselorDetailRoot;

/**
 * 咨询师主页的各栏内容（简介、通话记录、评价、问答、文章），一次取完
 */
public class CounselorDetailDataSource implements IDataSource<CounselorContent> {

    private final int userId;

    public CounselorDetailDataSource(Activity activity, int userId) {
        this.userId = userId;
    }

    @Override
    public CounselorContent refresh() throws Exception {
        // Sent without a token, and blocks the calling thread until the reply arrives.
        String json = PageLoader.post(new ApiRequest("OtherUserInfo.aspx?action=ZhuanJiaContent",
                new String[][]{{"ViewUserId", "" + userId}}));
        CounselorDetailRoot root = new Gson().fromJson(json, CounselorDetailRoot.class);
        if (root.getMsg() != JalmeRelContants.StatusCode.SUCCESS) {
            // A non-200 msg becomes an exception carrying the server's msgbox text.
            throw new Exception(root.getMsgbox());
        }
        return root.getOtherContent();
    }

    @Override
    public CounselorContent loadMore() throws Exception {
        // There is no second page, so loading more simply reloads.
        return refresh();
    }

    @Override
    public boolean hasMore() {
        // Returns false, so no further loading is offered.
        return false;
    }
}
