/*
 * Opens QuestionDetailActivity for the tapped question in the fragment's list, passing the adapter
 * item as "PageContent".
 */
package cn.jalmerel.hexinli.question;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击问题：跳过列表头，打开问题详情
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final QuestionItemFragment fragment;

    ItemClickListener(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows; with one header, position 3 maps to adapter index
        // 2. Taps on headers (negative index) or past the adapter's items are ignored.
        int index = position - fragment.listView.getHeaderViewsCount();
        if (index >= 0 && index < fragment.adapter.getCount()) {
            fragment.startActivity(new Intent(fragment.getActivity(), QuestionDetailActivity.class)
                    .putExtra("PageContent", fragment.adapter.getItem(index)));
        }
    }
}
