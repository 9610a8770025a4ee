/*
 * Keeps the pinned tab group and the in-list tab group on the same selection. It also scrolls the
 * detail list so the chosen section's first row sits just below the action bar and the pinned
 * tabs.
 */
package cn.jalmerel.hexinli.home;

import android.widget.RadioGroup;

import cn.jalmerel.hexinli.R;

/**
 * 栏目切换卡：两份切换卡保持同一选择，列表滚到所选栏目
 */
public class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TAB_IDS = {R.id.rb1, R.id.rb_record, R.id.rb_3, R.id.rb_4, R.id.rb_5};

    private final CounselorDetailActivity activity;

    public TabCheckedChangeListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioGroup other = group == activity.topTabGroup ? activity.tabGroup : activity.topTabGroup;
        // Without this guard, checking the other group would trigger the same listener there and
        // could bounce the selection back and forth.
        if (other.getCheckedRadioButtonId() != checkedId) {
            other.check(checkedId);
        }
        // This order must match TAB_IDS: intro, call record, evaluation, Q&A, article.
        int[] counts = {activity.introCount, activity.callRecordCount, activity.evaluateCount,
                activity.askAnswerCount, activity.articleCount};
        int row = 0;
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                // Header rows come first, and the top offset of action bar height plus pinned tab
                // height keeps the row from hiding under them.
                activity.listView.setSelectionFromTop(row + activity.listView.getHeaderViewsCount(),
                        activity.getActionBarHeight() + activity.topTabGroup.getHeight());
                return;
            }
            // Only sections with content take a row, so the target row is the number of earlier
            // non-empty sections. With counts 3, 0 and 2, the third tab maps to row 1.
            if (counts[i] > 0) {
                row++;
            }
        }
    }
}
