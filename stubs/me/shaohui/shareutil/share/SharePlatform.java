// Stand-in for ShareUtil (me.shaohui.shareutil.share.SharePlatform), a share and sign-in service: share targets.
package me.shaohui.shareutil.share;

public interface SharePlatform {

    int QQ = 1;

    int QZONE = 2;

    int WEIBO = 3;

    int WX = 4;

    int WX_TIMELINE = 5;
}
