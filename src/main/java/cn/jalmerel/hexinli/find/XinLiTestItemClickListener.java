/*
 * Opens TestDetailActivity for the tapped test, with the adapter's item as the content extra,
 * started for a result with request code 188. The tapped position is saved in the fragment's
 * clickPosition first, so the returned result can be matched to that row.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击测试：记下位置，打开测试详情，返回时更新这一行的测试人数
 */
public class XinLiTestItemClickListener implements AdapterView.OnItemClickListener {
    private static final int REQUEST_CODE_TEST_DETAIL = 188;
    private final XinLiTestItemTypeFragment fragment;

    public XinLiTestItemClickListener(XinLiTestItemTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.clickPosition = position;
        Intent intent = new Intent(fragment.getActivity(), TestDetailActivity.class);
        intent.putExtra("content", fragment.adapter.getItem(position));
        fragment.startActivityForResult(intent, REQUEST_CODE_TEST_DETAIL);
    }
}
