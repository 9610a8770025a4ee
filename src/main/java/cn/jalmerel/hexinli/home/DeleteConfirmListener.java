/*
 * Confirm callback for the delete-message dialog. It deletes by the message id and passes along
 * the list position captured when the dialog was built, so that row can be removed later.
 */
package cn.jalmerel.hexinli.home;

import cn.jalmerel.hexinli.bean.home.MessagePageContent;
import cn.jalmerel.hexinli.utils.DialogUtils;

public class DeleteConfirmListener implements DialogUtils.ConfirmListener {

    private final MessageItemFragment fragment;
    private final MessagePageContent content;
    private final int position;

    public DeleteConfirmListener(MessageItemFragment fragment, MessagePageContent content, int position) {
        this.fragment = fragment;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        fragment.deleteMessage(content.getUserMessageId(), position);
    }
}
