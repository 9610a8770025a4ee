package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.RechargeRecordPageContent;
import cn.jalmerel.hexinli.bean.user.RechargeRecordRoot;

/**
 * 充值记录，分页
 */
public class RechargeRecordPagingListener extends PageLoader<RechargeRecordPageContent> {

    public RechargeRecordPagingListener(Context context) {
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest(true, "SelfUserInfo.aspx?action=RechargeList",
                new String[][]{{"CurPage", page + ""}, {"PageSize", pageSize + ""}});
    }

    @Override
    protected List<RechargeRecordPageContent> parse(String json) throws Exception {
        RechargeRecordRoot root = new Gson().fromJson(json, RechargeRecordRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
