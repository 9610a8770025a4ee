/*
 * Forwards only the picked position to UserInfoActivity.pickPhoto, so the order of options in the
 * picker decides which photo source is used; the item text is ignored.
 */
package cn.jalmerel.hexinli.user.info;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 头像来源：0 拍照，1 从相册选择
 */
public class PhotoSourceListener implements OptionPicker.OnOptionPickListener {
    private final UserInfoActivity activity;

    public PhotoSourceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index, String item) {
        activity.pickPhoto(index);
    }
}
