/*
 * Shows two message tabs that share one frame. initTabs checks the first radio button and shows
 * tab 0. Later tab changes go through onTabChecked, which maps the radio id to an index for
 * showFragment. Each tab is created on first use as a MessageItemFragment with an "index" argument
 * of 0 or 1. It is added once and afterwards only hidden and shown, so it keeps its state across
 * switches.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.home.MessageItemFragment;

/**
 * 消息界面，包含两个消息标签页.
 */
public class MessageActivity extends BaseActivity {

    private RadioGroup tabGroup;

    /**
     * Null until its tab is first shown; after that the same instance is reused.
     */
    private Fragment leftFragment;
    private Fragment rightFragment;

    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;

    /**
     * The null checks let this run before either fragment exists, as on the first switch.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (leftFragment != null) {
            transaction.hide(leftFragment);
        }
        if (rightFragment != null) {
            transaction.hide(rightFragment);
        }
    }

    /**
     * Radio ids other than the two tabs are ignored, so the visible fragment stays as it is.
     */
    final void onTabChecked(int checkId) {
        switch (checkId) {
            case R.id.rb_left:
                showFragment(0);
                break;
            case R.id.rb_right:
                showFragment(1);
                break;
        }
    }

    /**
     * 根据索引展示fragment.
     *
     * @param index
     *            0, 1
     */
    @SuppressWarnings("AccessStaticViaInstance")
    private void showFragment(int index) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Both existing fragments go through hideFragments before the chosen one is added or
        // shown.
        hideFragments(transaction);
        // Example: the first switch to tab 1 hides leftFragment, adds a new rightFragment with
        // index 1 and commits; switching back only hides right and shows left. An index other than
        // 0 or 1 commits a transaction that just hides both.
        switch (index) {
            case 0:
                if (leftFragment == null) {
                    leftFragment = new MessageItemFragment();
                    Bundle args = new Bundle();
                    args.putInt("index", 0);
                    leftFragment.setArguments(args);
                    transaction.add(R.id.frame_content, leftFragment);
                } else {
                    transaction.show(leftFragment);
                }
                break;
            case 1:
                if (rightFragment == null) {
                    rightFragment = new MessageItemFragment();
                    Bundle args = new Bundle();
                    args.putInt("index", 1);
                    rightFragment.setArguments(args);
                    transaction.add(R.id.frame_content, rightFragment);
                } else {
                    transaction.show(rightFragment);
                }
                break;
        }
        // One commit per call, so the hides and the add or show take effect together.
        transaction.commit();
    }

    /**
     * 初始化标签页.
     */
    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.group);
        tabGroup.setOnCheckedChangeListener(new MessageTabListener(this));
        // Runs after the listener is set, and the first tab is also shown directly by
        // showFragment(0).
        selectDefaultTab();
    }

    /**
     * 默认选中第一个标签页.
     */
    private void selectDefaultTab() {
        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
        showFragment(0);
    }

    @SuppressWarnings("ConstantConditions")
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.btn_back).setOnClickListener(new MessageBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to the second tab's fragment, once it exists.
        if (rightFragment != null) {
            rightFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);

        // Title bar first, then tabs, both after setContentView so the views can be found.
        initTitleBar();
        initTabs();
    }
}
