package cn.jalmerel.hexinli;

import android.app.Application;
import android.content.res.Resources;

import cn.jalmerel.hexinli.api.ApiRequest.ServerConfig;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.helper.PreferenceHelper;
import cn.jalmerel.hexinli.utils.AppUtils;
import cn.jalmerel.hexinli.utils.AppSettings;
import cn.jalmerel.hexinli.utils.CacheUtils;
import cn.jalmerel.hexinli.utils.Logger;

import me.shaohui.shareutil.c;
import me.shaohui.shareutil.e;

/**
 * 继承application，实现全局
 *
 */
public class JalmeRelApplication extends Application {
    public static JalmeRelApplication instance;

    private UserAllInfoContent userInfo;

    private void initShare() {
        e.a(c.a().c("").a("").b(""));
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

        ServerConfig.deviceId = AppUtils.getDeviceId(this);
        ServerConfig.appVersion = AppUtils.getAppVersion(this);


    }

    /**
     * 从缓存加载用户信息
     */
    public void loadUserInfo() {
        Logger.log("load userinfo start>>>>>: " + userInfo);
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

    public void clearUserInfo() {
        setUserInfo(null);

        // 清空token
        ServerConfig.token = "";

        CacheUtils.clear(CacheUtils.getStorage(JalmeRelApplication.instance));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        initConfig();

        com.zhy.a.a.a_2.a(this);

        loadUserInfo();

        AppSettings.getInstance().init(this);

        initShare();

        initStorage();
    }
}
