// Stand-in for ShareUtil (me.shaohui.shareutil.ShareConfig), a share and sign-in service: holds the app ids.
package me.shaohui.shareutil;

public class ShareConfig {

    String qqId;

    String wxId;

    String weiboId;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String qqId) {
        this.qqId = qqId;
        return this;
    }

    public ShareConfig wxId(String wxId) {
        this.wxId = wxId;
        return this;
    }

    public ShareConfig weiboId(String weiboId) {
        this.weiboId = weiboId;
        return this;
    }
}
