/*
 * Back button handler for the send-message page; a click finishes that activity without sending.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class SendMessageBackClickListener implements View.OnClickListener {

    private final SendMessageActivity activity;

    public SendMessageBackClickListener(SendMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
