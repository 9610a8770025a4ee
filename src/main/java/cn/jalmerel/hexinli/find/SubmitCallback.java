/*
 * Handles the reply to submitting test answers. On success, the server's msgbox is parsed as HTML,
 * turned into trimmed plain text, and shown in a one-button dialog. That button closes the dialog
 * and ends the test through finishWithResult. An unauthorized reply shows the message before the
 * base handling.
 */
package cn.jalmerel.hexinli.find;

import android.content.DialogInterface;
import android.text.Html;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.dialog.BaseDialog;

/**
 * 提交答案：显示服务器算出的测试结果，确定后返回；登录失效提示后去登录
 */
public class SubmitCallback extends ResultCallback<DoWrokActivity> {

    public SubmitCallback(DoWrokActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        BaseDialog dialog = BaseDialog.getDialog(activity, "测试结果", Html.fromHtml(msgbox).toString().trim(),
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finishWithResult();
                    }
                }, null, null);
        // Not cancelable, so back or a tap outside cannot close the dialog without running
        // finishWithResult.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onUnauthorized(String msgbox) {
        showToast(msgbox);
        super.onUnauthorized(msgbox);
    }
}
