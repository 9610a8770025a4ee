package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.bean.find.XinLiTestRoot;

/**
 * 心理测试列表：按测试类型（0 为全部）和排序（1 最新，2 最热）分页
 */
public class TestListLoader extends PageLoader<TestPageContent> {
    private final int type;
    private final int orderType;

    public TestListLoader(Context context, int pageSize, int type, int orderType) {
        this.pageSize = pageSize;
        this.type = type;
        this.orderType = orderType;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest("Psychtest.aspx?action=GetList", new String[][]{
                {"OrderType", "" + orderType}, {"PsychtestType", "" + type},
                {"PageSize", "" + pageSize}, {"CurPage", "" + page}});
    }

    @Override
    protected List<TestPageContent> parse(String json) throws Exception {
        XinLiTestRoot root = new Gson().fromJson(json, XinLiTestRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
