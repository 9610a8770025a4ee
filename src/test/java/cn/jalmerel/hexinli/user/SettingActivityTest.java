/*
 * Covers the settings screen, logout, the about screen and feedback. clicked performs a click and
 * takes the intent it started, which most checks use to see where each item leads. The logout test
 * keeps a main screen alive on its me tab, cancels the confirmation once and then confirms. It
 * checks that the session is cleared in the app and in the request config, and that both screens
 * switch to their logged-out views.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.zixun.HelpeActivity;

public class SettingActivityTest extends AppTestBase {

    /**
     * Returns the next started intent, or null if the click started nothing; each call consumes
     * that intent.
     */
    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsShowTheVersionAndOpenTheirScreens() throws Exception {
        login("13800000001", "123456");
        SettingActivity setting = start(SettingActivity.class);
        // The version label shows the version name, here 1.0.
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_version_name)).getText().toString());
        // This item starts a market intent for the app's package instead of an app screen.
        assertEquals("market://details?id=cn.jalmerel.hexinli", clicked(setting, R.id.menu_item2).getDataString());
        assertEquals(HelpeActivity.class.getName(), clicked(setting, R.id.menu_item3).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), clicked(setting, R.id.menu_item4).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clicked(setting, R.id.menu_item5).getComponent().getClassName());
        assertEquals(ModifyPasswordActivity.class.getName(), clicked(setting, R.id.menu_item6).getComponent().getClassName());
        setting.findViewById(R.id.menu_item1).performClick();
        // Clearing the cache reports success with a toast.
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsBothSessionsAndTheMeTab() throws Exception {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        // Opens the me tab, where the login button stays hidden while a session exists.
        main.findViewById(R.id.rb_wode).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.btn_to_login).getVisibility());
        SettingActivity setting = start(SettingActivity.class);
        View logout = setting.findViewById(R.id.btn_logout);

        logout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录吗", shadowOf(dialog).getMessage().toString());
        // The negative button cancels, so the session and the change-password item stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(app.getUserIsLogin());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.menu_item6).getVisibility());

        logout.performClick();
        // The positive button confirms logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(app.getUserInfo());
        assertFalse(app.getUserIsLogin());
        // Logout leaves empty strings, not null, in UserAuthCode and the ApiRequest token.
        assertEquals("", app.UserAuthCode);
        assertEquals("", ApiRequest.ServerConfig.token);
        assertEquals(View.GONE, setting.findViewById(R.id.menu_item6).getVisibility());
        // The main screen started before logout also switches its me tab to show the login button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_to_login).getVisibility());
    }

    @Test
    public void aboutOffersMailWebsiteAndHotline() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        Intent chooser = clicked(about, R.id.menu_item1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Mail goes through a chooser wrapping a message/rfc822 intent, so the user can pick any
        // mail app.
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Intent dial = clicked(about, R.id.menu_item3);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        about.findViewById(R.id.menu_item2).performClick();
        // The website item opens an in-app web screen loaded with the root URL.
        OffcialWebsiteActivity website = (OffcialWebsiteActivity) follow(about);
        assertEquals(app.getRootUrl() + "/", shadowOf((WebView) website.findViewById(R.id.webview)).getLastLoadedUrl());
        website.findViewById(R.id.btn_back).performClick();
        assertTrue(website.isFinishing());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() throws Exception {
        login("13800000001", "123456");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // Records the log size after the screen's start-up requests, so the refusal below can be
        // checked by comparison.
        int calls = server.log().size();
        feedback.findViewById(R.id.tv_second_title).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.log().size());

        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000001");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_second_title).performClick();
        waitFor(feedback::isFinishing);
        // The screen finishes only after sending, so the feedback request is the last entry in the
        // log.
        assertTrue(server.log().get(server.log().size() - 1).contains("msg=200"));
    }
}
