package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.FocusPageContent;
import cn.jalmerel.hexinli.bean.user.UserFocusRootBean;

/**
 * 我关注的咨询师，分页
 */
public class FocusDataSource extends PageLoader<FocusPageContent> {

    public FocusDataSource(Context context) {
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest(true, "SelfUserInfo.aspx?action=MyAttentionList",
                new String[][]{{"CurPage", page + ""}, {"PageSize", pageSize + ""}});
    }

    @Override
    protected List<FocusPageContent> parse(String json) throws Exception {
        UserFocusRootBean root = new Gson().fromJson(json, UserFocusRootBean.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
