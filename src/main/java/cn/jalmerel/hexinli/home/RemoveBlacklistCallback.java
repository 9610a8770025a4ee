package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 已移出黑名单
 */
public class RemoveBlacklistCallback extends ResultCallback {

    private final CounselorDetailActivity activity;

    public RemoveBlacklistCallback(CounselorDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsBanckName(0);
        ToastUtils.show(activity, msgbox);
    }
}
