/*
 * Share handler for the counselor page. For the chosen share type it passes the counselor's name,
 * category title and small photo to the inherited share, along with the app's root URL.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.user.share.MediaShareListener;

/**
 * 分享咨询师主页：咨询师的名字、擅长的分类和头像
 */
public class ShareClickListener extends MediaShareListener<CounselorDetailActivity> {

    public ShareClickListener(CounselorDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onShareTypeSelected(int position) {
        // The link is the app-wide root URL, not an address specific to this counselor.
        share(position, activity.content.getShowUserName(), activity.content.getConsultClassfyTitle(),
                JalmeRelApplication.instance.getRootUrl(), activity.content.getUserPhotoSmall());
    }
}
