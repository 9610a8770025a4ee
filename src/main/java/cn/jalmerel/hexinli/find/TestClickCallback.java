/*
 * Receives the reply to a test click report and only writes debug logs. A network error logs its
 * exception message. A parsed reply whose msg differs from the success status code logs the
 * server's msgbox. The user sees nothing either way.
 */
package cn.jalmerel.hexinli.find;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.find.SubjectBlankRoot;
import cn.jalmerel.hexinli.utils.Logger;
import okhttp3.Call;

/**
 * 测试点击量上报的结果，只记日志
 */
public class TestClickCallback extends StringCallback {
    private final TestDetailActivity activity;

    public TestClickCallback(TestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.debug("click test failed: " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        SubjectBlankRoot root = new Gson().fromJson(response, SubjectBlankRoot.class);
        if (root.getMsg() != JalmeRelContants.StatusCode.SUCCESS) {
            Logger.debug("click test refused: " + root.getMsgbox());
        }
    }
}
