/*
 * Opens a counselor from the category list by loading details for the tapped row's user id.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;
import android.widget.AdapterView;

public class GoodAtTypeItemClickListener implements AdapterView.OnItemClickListener {

    private final GoodAtTypeActivity activity;

    public GoodAtTypeItemClickListener(GoodAtTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the data size, such as a footer row, are ignored, which avoids an
        // index error.
        if (position < activity.adapter.getData().size()) {
            activity.loadExpertInfo(activity.adapter.getData().get(position).getUserId());
        }
    }
}
