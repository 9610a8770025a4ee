/*
 * Click handler that only shows a toast on the counselor detail activity saying this counselor
 * cannot take a call right now.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class CallUnavailableClickListener implements View.OnClickListener {

    private final CounselorDetailActivity activity;

    public CallUnavailableClickListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("该咨询师暂时不可通话");
    }
}
