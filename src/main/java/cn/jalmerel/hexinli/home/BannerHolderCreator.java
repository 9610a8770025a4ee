/*
 * Gives the banner a new HomeFragment.BannerImageHolder whenever it asks for one. The holder is an
 * inner class, so it is created through the fragment instance.
 */
package cn.jalmerel.hexinli.home;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class BannerHolderCreator implements CBViewHolderCreator<HomeFragment.BannerImageHolder> {

    private final HomeFragment fragment;

    public BannerHolderCreator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HomeFragment.BannerImageHolder createHolder() {
        return fragment.new BannerImageHolder();
    }
}
