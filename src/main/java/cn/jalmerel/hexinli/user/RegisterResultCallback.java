/*
 * On successful registration, opens MainActivity and then lets LoginCallback handle the response
 * as a login, using the phone number with its spaces removed.
 */
package cn.jalmerel.hexinli.user;

import android.content.Intent;

import cn.jalmerel.hexinli.MainActivity;

/**
 * 注册结果：提示服务器的答复；成功即登录（保存用户信息和 token，记住账号），回到主界面
 */
public class RegisterResultCallback extends LoginCallback {

    public RegisterResultCallback(RegisterActivity activity, String phone) {
        // Removing spaces turns a formatted entry such as "123 4567 8901" into "12345678901"
        // before LoginCallback receives it.
        super(activity, phone.replace(" ", ""), true);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        // MainActivity is started before the inherited login handling runs; CLEAR_TOP with
        // SINGLE_TOP drops pages above an existing MainActivity.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        super.onSuccess(response, msgbox);
    }

    @Override
    protected void onUnauthorized(String msgbox) {
    }
}
