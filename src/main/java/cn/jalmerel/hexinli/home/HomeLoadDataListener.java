/*
 * Runs after the home counselor list loads and shows or hides the section line and the recommend
 * header together, depending on whether the data is empty.
 */
package cn.jalmerel.hexinli.home;

import android.view.View;

import java.util.List;

import cn.jalmerel.hexinli.adapter.HomeExpertAdapter;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;

/**
 * 有推荐咨询师时才显示“推荐”栏头
 */
public class HomeLoadDataListener implements HomeExpertAdapter.OnLoadDataSuccessListener {

    private final HomeFragment fragment;

    public HomeLoadDataListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadDataSuccess(List<CounselorPageContent> data) {
        // GONE rather than INVISIBLE, so an empty section takes no space.
        int visibility = data.isEmpty() ? View.GONE : View.VISIBLE;
        fragment.sectionLine.setVisibility(visibility);
        fragment.recommendLayout.setVisibility(visibility);
    }
}
