/*
 * Opens ArticleDetailActivity for a tapped article of the counselor, with the adapter's data item
 * at that position as the article extra. Positions at or past the end of the data do nothing; with
 * 10 items, position 10 is ignored.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.find.ArticleDetailActivity;

public class ArticleItemClickListener implements AdapterView.OnItemClickListener {

    private final ArticleOfCounselorActivity activity;

    public ArticleItemClickListener(ArticleOfCounselorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < activity.adapter.getData().size()) {
            activity.startActivity(new Intent(activity, ArticleDetailActivity.class)
                    .putExtra("article", activity.adapter.getData().get(position)));
        }
    }
}
