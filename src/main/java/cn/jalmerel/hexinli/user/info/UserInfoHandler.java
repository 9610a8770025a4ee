/*
 * Runs on the main looper. When message 22 arrives, Glide loads the file at the activity's
 * compressPath, crops it into a circle with AvatarTransform and shows it in the photo view.
 */
package cn.jalmerel.hexinli.user.info;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

import java.io.File;

import cn.jalmerel.hexinli.utils.AvatarTransform;

/**
 * 拍照/选图成功（消息 22）后显示压缩后的头像
 */
public class UserInfoHandler extends Handler {
    private final UserInfoActivity activity;

    public UserInfoHandler(UserInfoActivity activity) {
        // Binding to the main looper means handleMessage runs on the UI thread, whatever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 22) {
            // The current avatar drawable serves as the placeholder, so the old picture stays
            // visible until the new one has loaded.
            Glide.with(activity).load(new File(activity.compressPath)).placeholder(activity.photoView.getDrawable())
                    .bitmapTransform(new AvatarTransform(activity))
                    .into(activity.photoView);
        }
    }
}
