/*
 * Sets up a tab screen whose header has a middle, a left and a right caption, each wired to its
 * own click action, and whose body is a SwipeRefreshTestTabFragment. Tapping the middle caption
 * opens the user guide screen. Tapping the left one posts an empty form to "/test.aspx" in the
 * background behind a loading dialog and then toasts the reply's msgbox. Tapping the right one
 * shows a toast and a loading dialog.
 */
package cn.jalmerel.hexinli.tabs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.activity.pub.UserGuiDeActivity;
import cn.jalmerel.hexinli.model.QueryResult;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.view.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

public class DynamicTabActivity extends TabItemActivity {

    private SwipeRefreshTestTabFragment mSwipeRefreshTestTabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that R.id.layout_content exists for the fragment transaction in initViews.
        setContentView(R.layout.activity_tab);

        initTabViews();
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Three calls fill the three header positions; each click listener in initEvents is keyed
        // by the same position type.
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,
                "和心理");
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
                "返回");
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT,
                "保存");

        mSwipeRefreshTestTabFragment = new SwipeRefreshTestTabFragment(mApplication, this, this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.layout_content, mSwipeRefreshTestTabFragment).commit();
    }

    @Override
    protected void initEvents() {
        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, new HeaderLayout.onHeaderContainerClickListener() {
            @Override
            public void onClick() {
                startActivity(UserGuiDeActivity.class);
            }
        });

        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener() {
            @Override
            public void onClick() {
                // The task is handed to putAsyncTask instead of being run here; onPreExecute and
                // onPostExecute run on the UI thread and doInBackground on a worker thread.
                putAsyncTask(new AsyncTask<Void, Void, QueryResult>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // The dialog goes up before the request starts and is taken down in
                        // onPostExecute, whatever the outcome.
                        showLoadingDialog("");
                    }

                    @Override
                    protected QueryResult doInBackground(Void... params) {
                        // Stays null when DoHttpPost throws, because the exception is only
                        // printed, so a failed call reaches onPostExecute as null.
                        QueryResult r = null;
                        try {
                            // No form fields are sent, because the map stays empty.
                            Map<String, String> parms = new HashMap<>();

                            r = HttpUtils.DoHttpPost(mApplication, "/test.aspx", parms);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return r;
                    }

                    @Override
                    protected void onPostExecute(QueryResult queryResult) {
                        super.onPostExecute(queryResult);
                        // Dismissed before the null check so the dialog also closes on failure; a
                        // null result shows no toast.
                        dismissLoadingDialog();
                        if (queryResult != null) {
                            showShortToast(queryResult.msgbox);
                        }
                    }
                });
            }
        });

        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, new HeaderLayout.onHeaderContainerClickListener() {
            @Override
            public void onClick() {
                showShortToast("TextPositionType_RIGHT_TEXT");
                showLoadingDialog("kdfj");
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
