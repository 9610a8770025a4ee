package cn.jalmerel.hexinli.find;

import android.content.DialogInterface;
import android.text.Html;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.SubjectBlankRoot;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 提交答案：显示服务器算出的测试结果，确定后返回
 */
public class SubmitCallback extends StringCallback {
    private final DoWrokActivity activity;

    public SubmitCallback(DoWrokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        SubjectBlankRoot root = new Gson().fromJson(response, SubjectBlankRoot.class);
        if (root.getMsg() == JalmeRelContants.StatusCode.SUCCESS) {
            BaseDialog dialog = BaseDialog.getDialog(activity, "测试结果", Html.fromHtml(root.getMsgbox()).toString().trim(),
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finishWithResult();
                        }
                    }, null, null);
            dialog.setCancelable(false);
            dialog.show();
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            activity.showToast(root.getMsgbox());
            ActivityUtils.toLogin(activity);
        } else {
            activity.showToast(root.getMsgbox());
        }
    }
}
