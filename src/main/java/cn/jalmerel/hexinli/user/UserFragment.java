/*
 * User tab header. It shows the logged-in user's nickname, avatar, blurred background and balance
 * from the user info cached in JalmeRelApplication, or a login button and default images when
 * there is none. onCreateView binds the views and onActivityCreated fills them. An EventBus
 * subscription, held from onCreate to onDestroy, refills them whenever the UPDATE_USER_INFO
 * integer event arrives. Header buttons go through onClick, while every child of the menu box goes
 * through onMenuItemClick for recharge, app sharing and settings.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.user.info.UserInfoActivity;
import cn.jalmerel.hexinli.user.share.ShareBottomDialog;
import cn.jalmerel.hexinli.utils.ActivityUtils;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;
import cn.jalmerel.hexinli.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = UserFragment.class.getSimpleName();

    private View rootView;

    // UI elements
    private View topBgView;
    private Button loginButton;
    private ImageView headImageView;
    private ImageView bgImageView;

    private TextView nicknameView;
    private TextView balanceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);

        topBgView = rootView.findViewById(R.id.top_bg);

        // Must run before updateUser, which writes into the views bound here.
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field updateUser uses is already bound.
        updateUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so updateUser can touch views directly. Integers other than
     * UPDATE_USER_INFO are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer event) {
        Logger.log("receive msg>>>>" + event);
        if (event == JalmeRelContants.Event.UPDATE_USER_INFO) {
            updateUser();
        }
    }

    // refresh the header from the cached user info
    private void updateUser() {
        // Reads the cached user on each call rather than keeping a copy, so an event after login
        // or logout shows the current state.
        UserAllInfoContent userInfo = JalmeRelApplication.instance.getUserInfo();
        Logger.log("UserFragment updateUser>>>>userInfo= " + userInfo);
        if (userInfo != null) {
            setLoggedInState(true);
            String userName = userInfo.getShowUserName();
            if (!StringUtils.isEmpty(userName)) {
                if (userName.contains("")) {
                    userName = userName.substring(0, userName.indexOf("") + "".length());
                }
                nicknameView.setText(userName);
            } else {
                // Falls back to a fixed string resource when the user has no display name.
                nicknameView.setText(getResources().getString(R.string.member_of_hexinli));
            }


            // The current avatar drawable serves as placeholder, so a refresh keeps the old image
            // until the new one loads. AvatarTransform shapes the result.
            Glide.with(this).load(userInfo.getUserPhotoSmall()).placeholder(headImageView.getDrawable())
                    .transform(new BitmapTransformation[]{new AvatarTransform(getContext())})
                    .into(headImageView);

            // With a large photo, the background is blurred with radius 45 and center-cropped to
            // fill the view. Without one, the default background image is used.
            if (!StringUtils.isEmpty(userInfo.getUserPhotoBig())) {
                Glide.with(this).load(userInfo.getUserPhotoBig()).placeholder(bgImageView.getDrawable())
                        .bitmapTransform(new Transformation[]{new BlurTransformation(getActivity(), 45),
                        new CenterCrop(getActivity())}).into(bgImageView);
            } else {
                bgImageView.setImageResource(R.drawable.my_index_login_bg_pic);
            }

            // The balance is converted to a string before display.
            balanceView.setText(userInfo.getAccountBi() + "");

        } else {
            // Logged out: show the login button and restore both default images.
            setLoggedInState(false);
            headImageView.setImageResource(R.drawable.my_default_avatar_icon);
            bgImageView.setImageResource(R.drawable.my_index_login_bg_pic);
        }
    }

    /**
     * The login button and the nickname are shown one at a time. True hides the button and shows
     * the nickname; false does the reverse.
     */
    private void setLoggedInState(boolean isLoggedIn) {
        if (isLoggedIn) {
            loginButton.setVisibility(View.GONE);
            nicknameView.setVisibility(View.VISIBLE);

        } else {
            loginButton.setVisibility(View.VISIBLE);
            nicknameView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        rootView.findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.start(getActivity(), MessageActivity.class);
            }
        });

        headImageView = (ImageView) rootView.findViewById(R.id.iv_head_image);
        bgImageView = (ImageView) rootView.findViewById(R.id.iv_user_bg);

        rootView.findViewById(R.id.btn_my_question).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_focus).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_zixun_record).setOnClickListener(this);
        rootView.findViewById(R.id.iv_head_image).setOnClickListener(this);
        loginButton = (Button) rootView.findViewById(R.id.btn_to_login);
        loginButton.setOnClickListener(this);

        ViewGroup menuBox = (ViewGroup) rootView.findViewById(R.id.ll_menu_box);

        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        balanceView = (TextView) rootView.findViewById(R.id.tv_yue);
        // Every direct child of the menu box gets the same handler. A child whose id
        // onMenuItemClick does not match does nothing when tapped.
        for (int i = 0; i < menuBox.getChildCount(); i++) {
            View child = menuBox.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(v);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {

        // Header actions: the head image opens the profile screen, and the login button opens
        // LoginActivity.
        switch (v.getId()) {
            case R.id.iv_head_image:
                ActivityUtils.start(getActivity(), UserInfoActivity.class);
                break;

            case R.id.btn_to_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.btn_my_question:
                ActivityUtils.start(getActivity(), MyquestionActivity.class);
                break;
            case R.id.btn_my_focus:
                ActivityUtils.start(getActivity(), MyFocusActivity.class);
                break;
            case R.id.btn_my_zixun_record:
                ActivityUtils.start(getActivity(), MyZiXunRecordActivity.class);
                break;

        }
    }




    /**
     * 菜单：充值、分享应用、设置
     */
    private void onMenuItemClick(View v) {
        switch (v.getId()) {
            case R.id.menu_recharge:
                ActivityUtils.start(getActivity(), RechargeActivity.class);
                break;
            case R.id.menu_share:
                // The share dialog gets a ShareAppListener bound to the host activity and is shown
                // through this fragment's FragmentManager.
                ShareBottomDialog dialog = new ShareBottomDialog();
                dialog.setListener(new ShareAppListener(getActivity()));
                dialog.show(getFragmentManager());
                break;
            case R.id.menu_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Shows a toast and returns if ShareUtil reports WeChat is not installed; otherwise it starts
     * a view intent.
     */
    final void openShareTarget() {
        if (!me.shaohui.shareutil.ShareUtil.isWeiXinInstalled(JalmeRelApplication.instance)) {
            ToastUtils.show(JalmeRelApplication.instance, "");
            return;
        }

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
    }

}
