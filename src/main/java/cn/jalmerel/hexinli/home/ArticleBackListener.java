/*
 * Closes the ArticleOfCounselorActivity it was created with when clicked, going back to the screen
 * that opened it.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

public class ArticleBackListener implements View.OnClickListener {

    private final ArticleOfCounselorActivity activity;

    public ArticleBackListener(ArticleOfCounselorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
