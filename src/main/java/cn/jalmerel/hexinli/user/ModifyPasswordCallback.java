/*
 * Uses SubmitResultCallback unchanged for the password change and only fixes the activity type.
 */
package cn.jalmerel.hexinli.user;

/**
 * 修改密码结果：成功关闭页面，登录失效去登录
 */
public class ModifyPasswordCallback extends SubmitResultCallback {

    public ModifyPasswordCallback(ModifyPasswordActivity activity) {
        super(activity);
    }
}
