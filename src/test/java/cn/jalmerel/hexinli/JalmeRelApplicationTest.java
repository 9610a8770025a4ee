package cn.jalmerel.hexinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalmerel.hexinli.api.ApiRequest.ServerConfig;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.utils.CacheUtils;

@RunWith(RobolectricTestRunner.class)
public class JalmeRelApplicationTest {

    @Test
    public void startReadsConfigAndRestoresCachedUser() {
        JalmeRelApplication app = JalmeRelApplication.instance;
        assertEquals(app.getString(R.string.url), ServerConfig.url);
        assertEquals(app.getString(R.string.channel_id), ServerConfig.channelId);
        assertNull(app.getUserInfo());

        UserAllInfoContent user = new UserAllInfoContent();
        user.setShowUserName("小明");
        CacheUtils.saveObject(app, "user_info", user);
        CacheUtils.saveString(app, "token", "t-123");
        app.loadUserInfo();

        assertEquals("小明", app.getUserInfo().getShowUserName());
        assertEquals("t-123", app.getUserInfo().getToken());
        assertEquals("t-123", ServerConfig.token);
    }

    @Test
    public void loginFillsBothSessionsAndLogoutClearsThem() {
        JalmeRelApplication app = JalmeRelApplication.instance;
        UserAllInfoContent user = new UserAllInfoContent();
        user.setToken("t-9");
        user.setShowUserName("小红");
        app.saveUserInfo(user);

        assertTrue(app.getUserIsLogin());
        assertEquals("t-9", app.UserAuthCode);
        assertEquals("小红", app.getUserBase().ShowUserName);
        app.loadUserInfo();
        assertEquals("小红", app.getUserInfo().getShowUserName());

        app.clearUserInfo();
        assertFalse(app.getUserIsLogin());
        assertNull(app.getUserBase());
        assertEquals("", ServerConfig.token);
        app.loadUserInfo();
        assertNull(app.getUserInfo());
    }
}
