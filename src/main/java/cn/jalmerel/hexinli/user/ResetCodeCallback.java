/*
 * Reuses RegisterCodeCallback unchanged for codes sent during a password reset.
 */
package cn.jalmerel.hexinli.user;

/**
 * 重置密码验证码的发送结果
 */
public class ResetCodeCallback extends RegisterCodeCallback {

    public ResetCodeCallback(ResetPasswordActivity activity) {
        super(activity);
    }
}
