/*
 * Supplies the label for the blacklist entry in the more-options dialog: "remove" when the
 * counselor's flag is 1, and "add" for any other value.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.views.ShowMoreDialog;

public class MoreDialogTextListener implements ShowMoreDialog.ListenerText {

    private final CounselorDetailActivity activity;

    public MoreDialogTextListener(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getBlacklistText() {
        return activity.content.getIsBanckName() == 1 ? "移除黑名单" : "加入黑名单";
    }
}
