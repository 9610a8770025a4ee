/*
 * On a successful blacklist request, stores the blacklist flag on the counselor content and shows
 * the server's message. The public constructor stores 1, and the package constructor accepts any
 * flag value.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.utils.ToastUtils;

/**
 * 已加入黑名单（移出见 RemoveBlacklistCallback）
 */
public class AddBlacklistCallback extends ResultCallback<CounselorDetailActivity> {

    private final int isBlacklisted;

    public AddBlacklistCallback(CounselorDetailActivity activity) {
        this(activity, 1);
    }

    AddBlacklistCallback(CounselorDetailActivity activity, int isBlacklisted) {
        super(activity);
        this.isBlacklisted = isBlacklisted;
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        activity.content.setIsBanckName(isBlacklisted);
        ToastUtils.show(activity, msgbox);
    }
}
