/*
 * Handles the guide banner's enter or skip button by marking the guide as seen in the guide
 * activity's preferences, opening MainActivity and finishing the guide so back does not return to
 * it.
 */
package cn.jalmerel.hexinli;

import android.content.Intent;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 引导页的进入/跳过：记下已看过引导，进入主界面
 */
public class GuideEnterListener implements BGABanner.GuideDelegate {
    private final GuideActivity activity;

    public GuideEnterListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEnterOrSkip() {
        // The flag is saved before the main screen starts; apply() writes it to disk in the
        // background.
        activity.accountPrefs.edit().putBoolean("isFirstInstall", false).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
