/*
 * On a successful questions request, parses the reply and opens DoWrokActivity with its other
 * content as the content extra. The activity is started for a result with request code 144, so
 * TestDetailActivity is told when the test ends.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.find.SubjectBlankRoot;

/**
 * 取到题目后进入做题页
 */
public class TestDetailCallback extends ResultCallback<TestDetailActivity> {
    private static final int REQUEST_CODE_GOTO_TEST = 144;

    public TestDetailCallback(TestDetailActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        Intent intent = new Intent(activity, DoWrokActivity.class);
        intent.putExtra("content", new Gson().fromJson(response, SubjectBlankRoot.class).getOtherContent());
        activity.startActivityForResult(intent, REQUEST_CODE_GOTO_TEST);
    }
}
