/*
 * Changes the user's password. Three fields are checked locally, then the old and new passwords
 * are posted to HttpUrls.UserPwdChange on a background task. onCreate finds the views first, then
 * wires the header and submit listeners; initDatas has nothing to load. A loading dialog covers
 * the request: success closes the activity, and failure shows an alert with the server's message.
 */
package cn.jalmerel.hexinli.tabs.my;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class MyCenterChangePwdActivity extends BaseActivity {

    /**
     * Old password, new password and its repeat, in the order the checks below read them.
     */
    EditText mEtOldPwd;
    EditText mEtNewPwd;
    EditText mEtRePwd;

    Button mBtSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycenter_changepwd);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "修改密码");
        mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent.getResources()
                .getDrawable(R.drawable.but_return));

        mEtOldPwd = (EditText) findViewById(R.id.mycenter_changepwd_et_oldpwd);
        mEtNewPwd = (EditText) findViewById(R.id.mycenter_changepwd_et_newpwd);
        mEtRePwd = (EditText) findViewById(R.id.mycenter_changepwd_et_repwd);

        mEtOldPwd.setHint("请输入原密码");
        mEtNewPwd.setHint("请输入新密码");
        mEtRePwd.setHint("重复新密码");

        mBtSub = (Button) findViewById(R.id.mycenter_changepwd_bt_sub);
    }

    @Override
    protected void initEvents() {
        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
                new HeaderLayout.onHeaderContainerClickListener() {

                    @Override
                    public void onClick() {
                        finish();
                    }
                });

        mBtSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are read on each click, and the two sent to the server are final so the
                // anonymous task can capture them.
                final String userOldPwd = mEtOldPwd.getText().toString();
                final String userNewPwd = mEtNewPwd.getText().toString();

                // The repeat is only compared locally and is never sent.
                String userRePwd = mEtRePwd.getText().toString();

                // Checks run in order and stop at the first failure; for example, a 5-character
                // old password gets the first alert even if the new entries also differ. Both
                // length checks require at least 6 characters.
                if (userOldPwd.length() < 6) {
                    showAlertDialog("修改密码", "请输入正确的原密码");
                } else if (userNewPwd.length() < 6) {
                    showAlertDialog("修改密码", "新密码长度最少6个字符");
                } else if (!userNewPwd.equals(userRePwd)) {
                    showAlertDialog("修改密码", "两次输入密码不一致");
                } else {
                    // The request starts only after all three checks pass.
                    putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // The dialog appears before the background work starts, and
                            // onPostExecute dismisses it first on both outcomes.
                            showLoadingDialog("");
                        }

                        @Override
                        protected QueryResult doInBackground(Void... params) {
                            QueryResult changePwdResult = null;
                            try {
                                Map<String, String> parms = new HashMap<String, String>();
                                // UserPwdOld carries the old password and UserPwd carries the new
                                // one.
                                parms.put("UserPwdOld", userOldPwd);
                                parms.put("UserPwd", userNewPwd);
                                changePwdResult = HttpUtils.DoHttpPost(mApplication,
                                        HttpUrls.UserPwdChange, parms);
                            } catch (Exception e) {
                                // An exception leaves the result null, which leads to the fallback
                                // alert text.
                                e.printStackTrace();
                            }
                            return changePwdResult;
                        }

                        @Override
                        protected void onPostExecute(QueryResult result) {
                            super.onPostExecute(result);
                            dismissLoadingDialog();
                            // On msg 200 a toast is shown and the screen closes; otherwise the
                            // activity stays open with an alert so the user can retry.
                            if (result != null && result.msg == 200) {
                                showShortToast("修改密码成功");
                                finish();
                            } else {
                                // A null result means the request threw; a non-null failure shows
                                // the server's msgbox.
                                showAlertDialog("修改密码", result == null ? "修改密码出错，请稍后重试" : result.msgbox);
                            }
                        }
                    });

                }
            }
        });

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void UserDataChange(UserDataChangeFlag flag) {
    }

}
