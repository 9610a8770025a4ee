/*
 * Data adapter for the counselor detail page. Each delivered content is stored, then handed to the
 * activity so it can rebuild the list items from a fresh empty list; isRefresh is never consulted.
 */
package cn.jalmerel.hexinli.home;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;

import cn.jalmerel.hexinli.bean.home.CounselorContent;

/**
 * 各栏内容到达后建列表
 */
public class DetailDataAdapter implements IDataAdapter<CounselorContent> {

    private final CounselorDetailActivity activity;

    private CounselorContent data;

    public DetailDataAdapter(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyDataChanged(CounselorContent data, boolean isRefresh) {
        this.data = data;
        CounselorDetailActivity.fillAdapterItems(activity, new ArrayList(), data);
    }

    @Override
    public CounselorContent getData() {
        return data;
    }

    @Override
    public boolean isEmpty() {
        // Empty means no content has arrived yet; content with no sections still counts as
        // non-empty.
        return data == null;
    }
}
