package cn.jalmerel.hexinli.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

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
public class TestItemAdapter extends BaseAdapter implements IDataAdapter<List<TestPageContent>> {
    private final BaseActivity activity;
    private final List<TestPageContent> tests = new ArrayList<>();
    private XinLiTestItemTypeFragment fragment;
    private int clickPosition;

    public TestItemAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFragment(XinLiTestItemTypeFragment fragment) {
        this.fragment = fragment;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    @Override
    public void notifyDataChanged(List<TestPageContent> data, boolean isRefresh) {
        if (isRefresh) {
            tests.clear();
        }
        tests.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<TestPageContent> getData() {
        return tests;
    }

    @Override
    public int getCount() {
        return tests.size();
    }

    @Override
    public TestPageContent getItem(int position) {
        return tests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.find_test_item, parent, false);
        }
        final TestPageContent test = tests.get(position);
        Glide.with(fragment).load(JalmeRelApplication.instance.getRootUrl() + test.getImgUrl())
                .placeholder(R.drawable.default_image_bg).into((ImageView) view.findViewById(R.id.iv_content_image));
        ((TextView) view.findViewById(R.id.tv_name)).setText(test.getPsychtestTitle());
        ((TextView) view.findViewById(R.id.tv_test_content)).setText(test.getDaodu());
        ((TextView) view.findViewById(R.id.tv_count)).setText(test.getClick() + "人测试过");
        view.findViewById(R.id.btn_start_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition = position;
                Intent intent = new Intent(activity, TestDetailActivity.class);
                intent.putExtra("content", test);
                activity.startActivityForResult(intent, JalmeRelContants.RequestCode.GET_CLICK_COUNT_FROM_TEST_LIST);
            }
        });
        return view;
    }
}
