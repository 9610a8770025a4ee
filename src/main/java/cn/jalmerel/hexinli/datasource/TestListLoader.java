/*
 * Pages through psychological tests without a token, filtered by test type and sorted by
 * orderType, with a page size chosen by the caller.
 */
package cn.jalmerel.hexinli.datasource;

import android.content.Context;

import cn.jalmerel.hexinli.bean.find.TestPageContent;

/**
 * 心理测试列表：按测试类型（0 为全部）和排序（1 最新，2 最热）分页
 */
public class TestListLoader extends PageLoader<TestPageContent> {

    public TestListLoader(Context context, int pageSize, int type, int orderType) {
        super(false, "Psychtest.aspx?action=GetList", new String[][]{
                {"OrderType", "" + orderType}, {"PsychtestType", "" + type}}, TestPageContent.class);
        // Replaces the default of 10 before any request is built.
        this.pageSize = pageSize;
    }
}
