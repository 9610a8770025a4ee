/*
 * Send button handler that passes the click straight to the activity's submitMessage; no input is
 * read here.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class SendMessageClickListener implements View.OnClickListener {

    private final SendMessageActivity activity;

    public SendMessageClickListener(SendMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitMessage();
    }
}
