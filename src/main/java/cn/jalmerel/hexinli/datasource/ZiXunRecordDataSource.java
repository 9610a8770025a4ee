package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.RecordListRoot;
import cn.jalmerel.hexinli.bean.user.RecordPageContent;

/**
 * 我的咨询记录，分页；state 为 JalmeRelContants.Evaluate 的全部 / 待评价 / 已评价
 */
public class ZiXunRecordDataSource extends PageLoader<RecordPageContent> {

    private final int state;

    public ZiXunRecordDataSource(Context context, int state) {
        this.state = state;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest(true, "SelfUserInfo.aspx?action=CallRecordList",
                new String[][]{{"IsEvaluate", state + ""}, {"CurPage", page + ""}, {"PageSize", pageSize + ""}});
    }

    @Override
    protected List<RecordPageContent> parse(String json) throws Exception {
        RecordListRoot root = new Gson().fromJson(json, RecordListRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
