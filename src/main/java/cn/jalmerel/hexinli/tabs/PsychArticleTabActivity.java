/*
 * Psych article tab screen: it loads the shared tab layout, gives the header the article title and
 * places a PsycharticleTabFragment in the content area, which supplies the list and its behaviour.
 * Header clicks, data loading and user-data changes need no handling here.
 */
package cn.jalmerel.hexinli.tabs;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.tabs.psyarticle.PsycharticleTabFragment;
import cn.jalmerel.hexinli.view.HeaderLayout;

public class PsychArticleTabActivity extends TabItemActivity {

    public final int CONDITION_REQUEST_CODE = 10;
    private PsycharticleTabFragment mPsycharticleTabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews, because the fragment transaction there targets R.id.layout_content
        // in this layout.
        setContentView(R.layout.activity_tab);

        initTabViews();
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,
                getString(R.string.bottom_tab_title_psycharticle));

        mPsycharticleTabFragment = new PsycharticleTabFragment(mApplication, this, this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, and commit only schedules the
        // change.
        ft.replace(R.id.layout_content, mPsycharticleTabFragment).commit();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void UserDataChange(UserDataChangeFlag flag) {

    }
}
