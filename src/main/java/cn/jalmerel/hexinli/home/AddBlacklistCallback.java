package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 已加入黑名单
 */
public class AddBlacklistCallback extends ResultCallback {

    private final CounselorDetailActivity activity;

    public AddBlacklistCallback(CounselorDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsBanckName(1);
        ToastUtils.show(activity, msgbox);
    }
}
