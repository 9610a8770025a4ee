// Stand-in for ShareUtil (me.shaohui.shareutil.ShareManager), a share and sign-in service: keeps the config.
package me.shaohui.shareutil;

public class ShareManager {

    static ShareConfig config;

    public static void init(ShareConfig shareConfig) {
        config = shareConfig;
    }
}
