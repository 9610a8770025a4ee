/*
 * Closes the AnswerOfCounselorActivity it was created with when clicked, going back to the screen
 * that opened it.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class AnswerBackListener implements View.OnClickListener {

    private final AnswerOfCounselorActivity activity;

    public AnswerBackListener(AnswerOfCounselorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
