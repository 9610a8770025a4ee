/*
 * Offers to consult the author of the shown article through a two-button dialog. The phone-consult
 * button opens the calling dialog when logged in and otherwise goes to login. The view-profile
 * button opens CounselorDetailActivity. The article's user info is turned into a
 * CounselorPageContent by a Gson round trip, so both buttons work with the counselor type.
 */
package cn.jalmerel.hexinli.find;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.dialog.BaseDialog;
import cn.jalmerel.hexinli.home.CounselorDetailActivity;
import cn.jalmerel.hexinli.utils.ActivityUtils;

/**
 * 咨询作者：看咨询师主页，或电话咨询（需登录）
 */
public class ConsultClickListener implements View.OnClickListener {
    private final ArticleDetailActivity activity;

    public ConsultClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        // The round trip matches fields by their JSON names, so only fields that share a name in
        // both classes carry over; the others stay unset.
        final CounselorPageContent counselor = gson.fromJson(gson.toJson(activity.article.getUserInfo()), CounselorPageContent.class);
        BaseDialog.getDialog(activity, "咨询TA", "向" + counselor.getShowUserName() + "咨询",
                "电话咨询", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // BaseDialog never closes on a button click, so each listener dismisses it
                        // before moving on.
                        dialog.dismiss();
                        if (ActivityUtils.isLogin()) {
                            activity.showCallingDialog(counselor);
                        } else {
                            ActivityUtils.toLogin(activity);
                        }
                    }
                }, "查看主页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, CounselorDetailActivity.class).putExtra("content", counselor));
                    }
                }).show();
    }
}
