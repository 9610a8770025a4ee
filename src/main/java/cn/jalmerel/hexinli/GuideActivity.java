/*
 * Shows a first-run guide as two stacked banners, a background banner and a foreground banner,
 * each given three drawables. onCreate sets the window background to the first background image,
 * then inflates the layout, wires the enter and skip views, and loads the banner images. onResume
 * then gives the background banner a white background. The order in onCreate matters:
 * initSkipButton and initBannerData use the banner fields that initViews assigns, so running them
 * earlier would throw NullPointerException.
 */
package cn.jalmerel.hexinli;

import android.content.SharedPreferences;
import android.os.Bundle;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jalmerel.hexinli.base.BaseActivity;

public class GuideActivity extends BaseActivity
{
    private static final String TAG = GuideActivity.class.getSimpleName();

    private BGABanner backgroundBanner;
    private BGABanner foregroundBanner;

    SharedPreferences accountPrefs;

    protected void initViews()
    {
        setContentView(R.layout.activity_guid);

        backgroundBanner = (BGABanner) findViewById(R.id.banner_guide_background);
        foregroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
    }


    private void initSkipButton()
    {
        // Registers the enter button id and the skip text id with the foreground banner, handing
        // both to a GuideEnterListener built on this activity.
        foregroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new GuideEnterListener(this));
    }


    private void initBannerData()
    {
        // Both arrays hold three images, so the two banners have the same page count.
        backgroundBanner.setData(
                new int[]{
                        R.drawable.uoko_guide_background_1,
                        R.drawable.uoko_guide_background_2,
                        R.drawable.uoko_guide_background_3});
        foregroundBanner.setData(
                new int[]{
                        R.drawable.uoko_guide_foreground_1,
                        R.drawable.uoko_guide_foreground_2,
                        R.drawable.uoko_guide_foreground_3});

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Until the banners draw, the first background image fills the window instead of the
        // theme's default background.
        getWindow().setBackgroundDrawableResource(R.drawable.uoko_guide_background_1);

        accountPrefs = getSharedPreferences("user_account_cache", MODE_PRIVATE);

        initViews();
        initSkipButton();
        initBannerData();
    }


    @Override
    protected void onResume()
    {
        //清除背景
        super.onResume();
        backgroundBanner.setBackgroundResource(android.R.color.white);


    }

}
