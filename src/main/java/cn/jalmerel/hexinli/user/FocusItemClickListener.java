/*
 * Loads the details of the tapped followed counselor by passing its user id to
 * MyFocusActivity.loadExpertInfo.
 */
package cn.jalmerel.hexinli.user;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击关注的咨询师，加载其详情
 */
public class FocusItemClickListener implements AdapterView.OnItemClickListener {
    private final MyFocusActivity activity;

    public FocusItemClickListener(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes getData() directly, with no header offset subtracted.
        activity.loadExpertInfo(activity.focusAdapter.getData().get(position).getUserId());
    }
}
