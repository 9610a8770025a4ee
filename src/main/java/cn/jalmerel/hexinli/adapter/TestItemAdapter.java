/*
 * Psychology test rows with image, title, lead text and tester count. The start button records the
 * row's position and opens TestDetailActivity for a result, so the host can read getClickPosition
 * when the result arrives and update that row's count.
 */
package cn.jalmerel.hexinli.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.TestPageContent;
import cn.jalmerel.hexinli.find.TestDetailActivity;
import cn.jalmerel.hexinli.find.XinLiTestItemTypeFragment;

/**
 * 心理测试列表：图片、标题、导读、测试人数；“去测试”打开测试详情，带回测试人数
 */
public class TestItemAdapter extends DataListAdapter<TestPageContent> {
    /**
     * Used to inflate rows and to start the detail screen, so the result comes back to this
     * activity.
     */
    private final BaseActivity activity;
    /**
     * Given to Glide for image loads, so it must be set before rows are bound.
     */
    private XinLiTestItemTypeFragment fragment;
    /**
     * Row whose start button was tapped last; 0 until any tap.
     */
    private int clickPosition;

    public TestItemAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setFragment(XinLiTestItemTypeFragment fragment) {
        this.fragment = fragment;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.find_test_item, parent, false);
        }
        final TestPageContent test = getItem(position);
        // Image paths are relative and get the application's root URL prefixed.
        Glide.with(fragment).load(JalmeRelApplication.instance.getRootUrl() + test.getImgUrl())
                .placeholder(R.drawable.default_image_bg).into((ImageView) view.findViewById(R.id.iv_content_image));
        setText(view, R.id.tv_name, test.getPsychtestTitle());
        setText(view, R.id.tv_test_content, test.getDaodu());
        setText(view, R.id.tv_count, test.getClick() + "人测试过");
        view.findViewById(R.id.btn_start_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the detail screen opens, so it is already in place when the
                // result returns.
                clickPosition = position;
                Intent intent = new Intent(activity, TestDetailActivity.class);
                intent.putExtra("content", test);
                activity.startActivityForResult(intent, JalmeRelContants.RequestCode.GET_CLICK_COUNT_FROM_TEST_LIST);
            }
        });
        return view;
    }
}
