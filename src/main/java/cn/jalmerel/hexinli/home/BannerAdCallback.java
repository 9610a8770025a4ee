/*
 * Fills the home banner from the ad reply. The parsed pages are stored on the fragment, their
 * image paths replace the fragment's names list, and the names go to the banner with a holder
 * creator. Tapping a banner loads the expert of the page at that position, so bannerPages and
 * names must stay in the same order.
 */
package cn.jalmerel.hexinli.home;

import android.app.Activity;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.home.BannerPageContent;
import cn.jalmerel.hexinli.bean.home.BannerRoot;

/**
 * 首页广告：图片给轮播，点一张打开它的咨询师
 */
public class BannerAdCallback extends ResultCallback<Activity> {

    private final HomeFragment fragment;

    public BannerAdCallback(HomeFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        fragment.bannerPages = new Gson().fromJson(response, BannerRoot.class).getPageContent();
        // Cleared first, so a repeated success replaces the image list rather than adding to it.
        fragment.names.clear();
        for (BannerPageContent page : fragment.bannerPages) {
            fragment.names.add(page.getImagePath());
        }
        fragment.banner.setPages(new BannerHolderCreator(fragment), fragment.names);
        fragment.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                fragment.loadExpertInfo(fragment.bannerPages.get(position).getUserId());
            }
        });
    }
}
