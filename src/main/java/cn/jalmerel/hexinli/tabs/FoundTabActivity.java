/*
 * Runs the found tab: the header shows the title, a search image on the left and a filter image on
 * the right, and the body is a FoundTabFragment. The left image opens FoundSearchActivity. The
 * right one, when the fragment allows it, sends the fragment's current condition under "data" to
 * FoundConditionActivity and waits for a result. onActivityResult hands the returned "condition"
 * back to the fragment, so the search condition goes out of the fragment and comes back into it.
 */
package cn.jalmerel.hexinli.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.model.FoundSearchCondition;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.tabs.found.FoundConditionActivity;
import cn.jalmerel.hexinli.tabs.found.FoundSearchActivity;
import cn.jalmerel.hexinli.tabs.found.FoundTabFragment;
import cn.jalmerel.hexinli.view.HeaderLayout;

public class FoundTabActivity extends TabItemActivity {

    private FoundTabFragment mFoundTabFragment;
    /**
     * Links the condition screen's reply to the matching case in onActivityResult; as a final int
     * with a constant value it can be used as a case label.
     */
    public final int CONDITION_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        initTabViews();
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT,
                getString(R.string.bottom_tab_title_found));

        mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE,
                getResources().getDrawable(R.drawable.but_serch));

        mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT,
                getResources().getDrawable(R.drawable.but_screen));

        mFoundTabFragment = new FoundTabFragment(mApplication, this, this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.layout_content, mFoundTabFragment).commit();
    }

    @Override
    protected void initEvents() {

        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener() {
            @Override
            public void onClick() {
                startActivity(FoundSearchActivity.class);
            }
        });

        mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_RIGHT_TEXT, new HeaderLayout.onHeaderContainerClickListener() {
            @Override
            public void onClick() {

                // When IsCanShowCondition is false the tap does nothing and no screen opens.
                if(mFoundTabFragment.IsCanShowCondition()){
                    Intent intent = new Intent(FoundTabActivity.this, FoundConditionActivity.class);
                    intent.putExtra("data", mFoundTabFragment.GetCondition());
                    startActivityForResult(intent, CONDITION_REQUEST_CODE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies from the condition screen are handled; any other request code passes
        // through the switch untouched.
        switch (requestCode) {
            case CONDITION_REQUEST_CODE:
                // A cancelled screen, a null Intent or a missing "condition" extra leaves the
                // fragment's condition as it was.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getParcelableExtra("condition") != null) {
                        // The cast expects a FoundSearchCondition; an extra of any other
                        // Parcelable type would throw ClassCastException.
                        mFoundTabFragment.SetCondition((FoundSearchCondition) data.getParcelableExtra("condition"));
                    }
                }

                break;
        }
    }
}
