/*
 * Opens a counselor from the search results by loading details for the tapped row's user id.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AdapterView;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows at or past the result count, such as a footer, are ignored.
        if (position < activity.resultAdapter.getData().size()) {
            activity.loadExpertInfo(activity.resultAdapter.getData().get(position).getUserId());
        }
    }
}
