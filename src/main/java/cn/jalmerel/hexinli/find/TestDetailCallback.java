package cn.jalmerel.hexinli.find;

import android.content.Intent;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.SubjectBlankRoot;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import okhttp3.Call;

/**
 * 取到题目后进入做题页
 */
public class TestDetailCallback extends StringCallback {
    private static final int REQUEST_CODE_GOTO_TEST = 144;
    private final TestDetailActivity activity;

    public TestDetailCallback(TestDetailActivity activity) {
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
            Intent intent = new Intent(activity, DoWrokActivity.class);
            intent.putExtra("content", root.getOtherContent());
            activity.startActivityForResult(intent, REQUEST_CODE_GOTO_TEST);
        } else if (root.getMsg() == JalmeRelContants.StatusCode.UNAUTHORIZED) {
            ActivityUtils.toLogin(activity);
        } else {
            activity.showToast(root.getMsgbox());
        }
    }
}
