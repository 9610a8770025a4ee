/*
 * Blacklist callback preset with state 0; all its logic is inherited from the parent.
 */
package cn.jalmerel.hexinli.home;

/**
 * 已移出黑名单
 */
public class RemoveBlacklistCallback extends AddBlacklistCallback {

    public RemoveBlacklistCallback(CounselorDetailActivity activity) {
        super(activity, 0);
    }
}
