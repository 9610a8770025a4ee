/*
 * Hosts the main screen: a bottom RadioGroup whose five tabs switch five fragments in one
 * container, plus a back-key exit confirmation and a phone-state permission request. onCreate
 * registers with EventBus, inflates the layout, wires the tab listener and selects the first tab;
 * onDestroy unregisters. Each fragment is created the first time its tab is chosen. After that it
 * is hidden and shown rather than replaced, so it keeps its state while the activity lives. The
 * user state is refreshed on an UPDATE_USER_ACCOUNT event. It is also refreshed on resume while
 * the "wode" tab is checked, unless the current activity is one of the screens listed in the
 * constructor.
 */
package cn.jalmerel.hexinli;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.find.FindFragment;
import cn.jalmerel.hexinli.home.HomeFragment;
import cn.jalmerel.hexinli.question.QuestionFragment;
import cn.jalmerel.hexinli.user.LoginActivity;
import cn.jalmerel.hexinli.user.MessageActivity;
import cn.jalmerel.hexinli.user.MyFocusActivity;
import cn.jalmerel.hexinli.user.MyZiXunRecordActivity;
import cn.jalmerel.hexinli.user.MyquestionActivity;
import cn.jalmerel.hexinli.user.RechargeActivity;
import cn.jalmerel.hexinli.user.SettingActivity;
import cn.jalmerel.hexinli.user.UserFragment;
import cn.jalmerel.hexinli.user.info.UserInfoActivity;
import cn.jalmerel.hexinli.utils.ActivityRegistry;
import cn.jalmerel.hexinli.utils.DialogUtils;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.zixun.ZiXunFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    // 底部的按钮
    private RadioGroup tabGroup;

    // Fragment
    public Fragment homeFragment;
    public Fragment questionFragment;
    public Fragment findFragment;
    public Fragment userFragment;
    public Fragment zixunFragment;


    // Fragment管理器
    private FragmentManager fragmentManager;

    // Fragment开始事务
    private FragmentTransaction fragmentTransaction;

    /**
     * Simple class names of the screens that should not trigger a refresh when this activity
     * resumes on the "wode" tab. Matching is by simple name only, so a same-named class in another
     * package would also match.
     */
    private List<String> activityNames = new ArrayList<>();

    /**
     * Filled at construction, so the list is complete before onCreate or onResume can read it.
     */
    public MainActivity() {
        activityNames.add(LoginActivity.class.getSimpleName());
        activityNames.add(MyquestionActivity.class.getSimpleName());
        activityNames.add(MyFocusActivity.class.getSimpleName());
        activityNames.add(MessageActivity.class.getSimpleName());
        activityNames.add(MyZiXunRecordActivity.class.getSimpleName());
        activityNames.add(RechargeActivity.class.getSimpleName());
        activityNames.add(SettingActivity.class.getSimpleName());
        activityNames.add(UserInfoActivity.class.getSimpleName());
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only fragments already created are hidden; a null one was never added, so there is
        // nothing to hide.
        if (homeFragment != null)
            fragmentTransaction.hide(homeFragment);
        if (questionFragment != null)
            fragmentTransaction.hide(questionFragment);
        if (findFragment != null)
            fragmentTransaction.hide(findFragment);
        if (userFragment != null)
            fragmentTransaction.hide(userFragment);
        if (zixunFragment != null) {
            fragmentTransaction.hide(zixunFragment);
        }
    }


    /**
     * 底部选择监听
     */
    final void onBottomTabSelected(int id) {
        // Maps tab ids to fragment indexes: rb_licai 0, rb_jiedai 1, rb_zixun 2, rb_life 3,
        // rb_wode 4; any other id does nothing.
        switch (id) {
            case R.id.rb_licai:
                showFragment(0);
                break;
            case R.id.rb_jiedai:
                showFragment(1);
                break;
            case R.id.rb_zixun:
                showFragment(2);
                break;
            case R.id.rb_life:
                showFragment(3);
                break;
            case R.id.rb_wode:
                showFragment(4);
                break;
            default:
                break;
        }
    }


    /**
     * 替换内容Fragment
     *
     * @param index 下标
     */
    private void showFragment(int index) {
        // Each call uses a fresh transaction that first hides every created fragment and then adds
        // or shows the chosen one, so afterwards only that one of the five is visible. For
        // example, a second pick of index 1 finds questionFragment non-null and just shows it. An
        // index outside 0 to 4 commits a transaction that only hides.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.content_container, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (questionFragment == null) {
                    questionFragment = new QuestionFragment();
                    fragmentTransaction.add(R.id.content_container, questionFragment);
                } else {
                    fragmentTransaction.show(questionFragment);
                }
                break;
            case 3:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    // The find fragment is the only one added with a tag, "mFindFragment", so it
                    // alone can be found by tag.
                    fragmentTransaction.add(R.id.content_container, findFragment, "mFindFragment");
                } else {
                    fragmentTransaction.show(findFragment);
                }
                break;
            case 4:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    fragmentTransaction.add(R.id.content_container, userFragment);
                } else {
                    fragmentTransaction.show(userFragment);
                }
                break;
            case 2:
                if (zixunFragment == null) {
                    zixunFragment = new ZiXunFragment();
                    fragmentTransaction.add(R.id.content_container, zixunFragment);
                } else {
                    fragmentTransaction.show(zixunFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * init tab
     */
    private void initTabs() {
        tabGroup = (RadioGroup) findView(R.id.bottom_radiobutton_group);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        // The listener is attached before the default tab is checked, so setChecked in
        // selectDefaultTab already reaches TabCheckListener.
        selectDefaultTab();
    }

    /**
     * 选择底部默认tab
     */
    private void selectDefaultTab() {
        // Assumes the group's first child is a RadioButton; any other view type there throws
        // ClassCastException.
        RadioButton radioButton = (RadioButton) tabGroup.getChildAt(0);
        radioButton.setChecked(true);

        // Called directly as well as through the check change, so the home fragment is shown
        // whatever the listener does.
        showFragment(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first and unregistered in onDestroy, which keeps the subscription tied to
        // this activity's lifetime.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_main);
        setupContentView();

        initTabs();

        // Asks only when the permission is not already granted. Request code 23 is the one
        // onRequestPermissionsResult checks.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 23);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here; whether the app exits is left to the
            // ExitConfirmListener built on this activity.
            DialogUtils.getInstance().showConfirmDialog("确定要退出和心理吗?", this, new ExitConfirmListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer code) {
        Logger.log("receive msg>>>>" + code);
        if (code == JalmeRelContants.Event.UPDATE_USER_ACCOUNT) {
            refreshUserState();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the request code sent from onCreate; the length check covers the empty
            // arrays of a cancelled request.
            case 23:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 我的tab
        if (tabGroup.getCheckedRadioButtonId() == R.id.rb_wode) {
            // Depends on ActivityRegistry having a current activity. Any name not in
            // activityNames, including this activity's own, leads to refreshUserState.
            String name = ActivityRegistry.getInstance().getCurrentActivity().getClass().getSimpleName();
            Logger.log("current activity: " + name);

            if (!activityNames.contains(name)) {
                refreshUserState();
            }
        }
    }
}
