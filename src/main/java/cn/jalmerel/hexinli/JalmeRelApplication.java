/*
 * Holds process-wide setup and the logged-in user's session. onCreate publishes this object in a
 * static field and copies server settings from string resources and device data into ServerConfig
 * and HttpUrls. It then creates the shared HTTP client, restores the cached user and token, and
 * initialises settings, sharing and storage. The session lives in several places at once: the
 * userInfo field, ServerConfig.token, the CacheUtils entries "user_info" and "token", the
 * inherited UserAuthCode, user base and login flag, and the "userauth" preferences. saveUserInfo
 * and clearUserInfo update these together.
 */
package cn.jalmerel.hexinli;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jalmerel.hexinli.api.ApiRequest.ServerConfig;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.helper.PreferenceHelper;
import cn.jalmerel.hexinli.model.UserBase;
import cn.jalmerel.hexinli.utils.AppUtils;
import cn.jalmerel.hexinli.utils.AppSettings;
import cn.jalmerel.hexinli.utils.CacheUtils;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;

import me.shaohui.shareutil.ShareConfig;
import me.shaohui.shareutil.ShareManager;
import okhttp3.OkHttpClient;

/**
 * 继承application，实现全局
 *
 */
public class JalmeRelApplication extends BaseApplication {
    /**
     * Assigned at the start of onCreate and read by clearUserInfo; it is null before onCreate
     * runs.
     */
    public static JalmeRelApplication instance;

    private UserAllInfoContent userInfo;

    private void initShare() {
        ShareManager.init(ShareConfig.instance().wxId("").qqId("").weiboId(""));
    }



    private void initStorage() {
        PreferenceHelper storageHelper = PreferenceHelper.getInstance();
        storageHelper.init(this);

        storageHelper.setAudioPath("");
        storageHelper.setTempPath("");
        storageHelper.setPhotosPath("");
        storageHelper.setCachePath("");
    }


    private void initConfig() {
        Resources resources = getResources();

        ServerConfig.url = resources.getString(R.string.url);
        ServerConfig.channelId = resources.getString(R.string.channel_id);
        ServerConfig.deviceType = resources.getString(R.string.device_type);
        ServerConfig.appType = resources.getString(R.string.app_type);
        // The app and web server paths both get the same root_url value, which getRootUrl also
        // reads.
        HttpUrls.app_serverpath = HttpUrls.web_serverpath = resources.getString(R.string.root_url);

        ServerConfig.deviceId = AppUtils.getDeviceId(this);
        ServerConfig.appVersion = AppUtils.getAppVersion(this);


    }

    /**
     * 从缓存加载用户信息
     */
    public void loadUserInfo() {
        Logger.log("load userinfo start>>>>>: " + userInfo);
        // The token is read from its own cache entry and pushed into the restored object, so the
        // "token" entry wins over any token stored inside the cached user object.
        userInfo = (UserAllInfoContent) CacheUtils.readObject(this, "user_info");
        String token = CacheUtils.readString(this, "token");
        if (userInfo != null) {
            userInfo.setToken(token);
        }
        // 保存用户token
        ServerConfig.token = token;
        Logger.log("load userinfo end>>>>>: " + userInfo);
    }

    public void setUserInfo(UserAllInfoContent userInfo) {
        this.userInfo = userInfo;
    }

    public String getRootUrl() {
        return getResources().getString(R.string.root_url);
    }

    public UserAllInfoContent getUserInfo() {
        return userInfo;
    }

    /**
     * 登录或刷新后保存用户信息和 token；旧版本页面的登录状态同步设置
     */
    public void saveUserInfo(UserAllInfoContent content) {
        // A refresh result with an empty token keeps the session's current ServerConfig.token
        // instead of blanking it.
        if (StringUtils.isEmpty(content.getToken())) {
            content.setToken(ServerConfig.token);
        }
        setUserInfo(content);
        ServerConfig.token = content.getToken();
        CacheUtils.saveObject(this, "user_info", content);
        CacheUtils.saveString(this, "token", content.getToken());

        UserAuthCode = content.getToken();
        getSharedPreferences("userauth", MODE_PRIVATE).edit().putString("UserAuthCode", UserAuthCode).apply();
        try {
            // Round-trips the content through Gson into a JSONObject for UserBase; if that fails,
            // the error is only logged and the login flag below is still set to true.
            setUserBase(new UserBase(new JSONObject(new Gson().toJson(content))));
        } catch (JSONException e) {
            Logger.log("user info to json failed: " + e);
        }
        setUserIsLogin(true);
    }

    public void clearUserInfo() {
        setUserInfo(null);
        setUserBase(null);
        setUserIsLogin(false);
        UserAuthCode = "";
        getSharedPreferences("userauth", MODE_PRIVATE).edit().clear().apply();

        // 清空token
        ServerConfig.token = "";

        // Empties the whole CacheUtils storage, not only the "user_info" and "token" entries.
        CacheUtils.clear(CacheUtils.getStorage(JalmeRelApplication.instance));
    }

    /**
     * 退出登录：清除用户信息，通知页面刷新
     */
    public void logoutApp() {
        clearUserInfo();
        // Posted after clearUserInfo, so subscribers that react to the event see the cleared
        // state.
        EventBus.getDefault().post(JalmeRelContants.Event.UPDATE_USER_INFO);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        initConfig();

        OkHttpUtils.initClient(new OkHttpClient());

        // Runs after initConfig, so the restored token is stored in ServerConfig next to the
        // server settings loaded just before.
        loadUserInfo();

        AppSettings.getInstance().init(this);

        initShare();

        initStorage();
    }
}
