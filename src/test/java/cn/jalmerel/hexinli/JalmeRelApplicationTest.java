/*
 * Checks that startup copies the url and channel_id string resources into ServerConfig and starts
 * with no user. It then checks that loadUserInfo rebuilds the user from the cached object plus the
 * separately cached token, and pushes that token into ServerConfig.
 */
package cn.jalmerel.hexinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        // The token is saved apart from the user object, which has none set, so getToken passing
        // shows loadUserInfo merges the two.
        app.loadUserInfo();

        assertEquals("小明", app.getUserInfo().getShowUserName());
        assertEquals("t-123", app.getUserInfo().getToken());
        assertEquals("t-123", ServerConfig.token);
    }
}
