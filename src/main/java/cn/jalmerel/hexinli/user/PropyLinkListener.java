/*
 * Click handler on the register page that opens PropyActivity on top of it; RegisterActivity is
 * not finished.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.view.View;

/**
 * 查看服务协议
 */
public class PropyLinkListener implements View.OnClickListener {
    private final RegisterActivity activity;

    public PropyLinkListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PropyActivity.class));
    }
}
