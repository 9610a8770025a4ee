/*
 * Turns a counselor detail response into the page content the detail activity reads, then starts
 * that activity with it as extra "content". The conversion is a Gson round trip: the detail object
 * is written to JSON and read back as CounselorPageContent. Fields with matching JSON names carry
 * over and the rest keep their defaults.
 */
package cn.jalmerel.hexinli.home;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import cn.jalmerel.hexinli.api.ResultCallback;
import cn.jalmerel.hexinli.bean.counselor.CounselorDetailInfoContent;
import cn.jalmerel.hexinli.bean.counselor.CounselorDetailInfoRoot;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;

/**
 * 咨询师详情取到后打开咨询师主页（extra "content"），等级取自账户的 Grade
 */
public class CounselorInfoCallback extends ResultCallback<Activity> {

    public CounselorInfoCallback(Activity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(String response, String msgbox) {
        Gson gson = new Gson();
        CounselorDetailInfoContent info = gson.fromJson(response, CounselorDetailInfoRoot.class).getOtherContent();
        CounselorPageContent content = gson.fromJson(gson.toJson(info), CounselorPageContent.class);
        // Grade comes from the nested account. When there is no account, grade keeps whatever
        // value the round trip gave it.
        if (info.getUserAccount() != null) {
            content.setGrade(info.getUserAccount().getGrade());
        }
        activity.startActivity(new Intent(activity, CounselorDetailActivity.class).putExtra("content", content));
    }
}
