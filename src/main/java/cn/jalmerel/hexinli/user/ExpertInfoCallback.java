/*
 * Adds nothing to CounselorInfoCallback; it only limits the constructor to MyFocusActivity.
 */
package cn.jalmerel.hexinli.user;

import cn.jalmerel.hexinli.home.CounselorInfoCallback;

/**
 * 我的关注点开的咨询师详情：取到后打开咨询师主页
 */
public class ExpertInfoCallback extends CounselorInfoCallback {

    public ExpertInfoCallback(MyFocusActivity activity) {
        super(activity);
    }
}
