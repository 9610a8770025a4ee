// Stand-in for ShareUtil (me.shaohui.shareutil.share.ShareListener), a share and sign-in service: the share outcome.
package me.shaohui.shareutil.share;

public abstract class ShareListener {

    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();
}
