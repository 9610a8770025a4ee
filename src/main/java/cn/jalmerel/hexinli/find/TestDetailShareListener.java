/*
 * Shares the shown test on the chosen platform with its title, its lead text, the bare root URL as
 * the link, and the root URL plus image path as the image. Nothing is shared until the test
 * content has loaded.
 */
package cn.jalmerel.hexinli.find;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.MediaShareListener;

/**
 * 分享测试：选平台后分享测试标题、导读和图片
 */
public class TestDetailShareListener extends MediaShareListener<TestDetailActivity> {

    public TestDetailShareListener(TestDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onShareTypeSelected(int position) {
        if (activity.pageContent == null) {
            return;
        }
        String root = JalmeRelApplication.instance.getRootUrl();
        share(position, activity.pageContent.getPsychtestTitle(), activity.pageContent.getDaodu(), root,
                root + activity.pageContent.getImgUrl());
    }
}
