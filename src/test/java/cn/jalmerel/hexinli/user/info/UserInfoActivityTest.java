/*
 * Edits a profile through UserInfoActivity and checks what reaches the app's stored user info. The
 * first test enters from the me tab, checks the loaded fields and changes gender, marital state,
 * job, birthday, nickname and photo. It then presses the save title and waits for the saved
 * nickname. The second test saves the secrecy gender. Option pickers are dialogs: wheels and
 * submit find their NumberPicker wheels and the 确定 button by walking the dialog's view tree
 * through collect, and pick chains opening, turning and submitting.
 */
package cn.jalmerel.hexinli.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.MainActivity;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;

public class UserInfoActivityTest extends AppTestBase {

    @Test
    public void editsProfileAndPhotoFromTheMeTab() throws Exception {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_wode).performClick();
        idle();
        main.findViewById(R.id.iv_head_image).performClick();
        UserInfoActivity info = (UserInfoActivity) follow(main);
        EditText nickname = info.findViewById(R.id.et_nickname);
        assertEquals("小雨", nickname.getText().toString());
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("1995-04-18", text(info, R.id.tv_birthday));
        assertEquals("单身", text(info, R.id.tv_marray));
        assertEquals("上班族", text(info, R.id.tv_job));

        // Wheel indices follow each picker's option order: gender 1 gives 男, marital state 2 gives
        // 已婚 and job 3 gives 商人, as the next assertions check.
        pick(info, R.id.menu_item3, 1);
        pick(info, R.id.menu_item5, 2);
        pick(info, R.id.menu_item6, 3);
        assertEquals("男", text(info, R.id.tv_gender));
        assertEquals("已婚", text(info, R.id.tv_marray));
        assertEquals("商人", text(info, R.id.tv_job));
        info.findViewById(R.id.menu_item4).performClick();
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog());
        // Only the year wheel is turned. The expected 1990-01-01 shows that the month and day
        // wheels start on their first values, not on the stored 04-18.
        wheels.get(0).setValue(1990);
        submit(ShadowDialog.getLatestDialog());
        assertEquals("1990-01-01", text(info, R.id.tv_birthday));
        nickname.setText("小雨同学");

        // Option 1 of the head-image row opens the gallery, captured here as an ACTION_PICK
        // request for a result.
        pick(info, R.id.menu_item1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 64 by 64 red PNG in the cache dir gives the activity a decodable file behind the
        // Uri it receives.
        File photo = new File(info.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A set compressPath is the only sign checked that the picked image was handled before
        // saving.
        assertNotNull(info.compressPath);

        // The second title acts as save. Saving is asynchronous, so the test waits on the nickname
        // and then reads the other fields once.
        info.findViewById(R.id.tv_second_title).performClick();
        waitFor(() -> "小雨同学".equals(app.getUserInfo().getShowUserName()));
        UserAllInfoContent user = app.getUserInfo();
        assertEquals("男", user.getUserSexName());
        assertEquals("1990-01-01", user.getBirthday());
        assertEquals("已婚", user.getEmotionalState());
        assertEquals("商人", user.getCareer());
        // A non-empty small photo shows the photo change reached the stored info.
        assertFalse(user.getUserPhotoSmall().isEmpty());
    }

    @Test
    public void secrecyIsSavedAsSecrecy() throws Exception {
        login("13800000001", "123456");
        UserInfoActivity info = start(UserInfoActivity.class);
        pick(info, R.id.menu_item3, 0);
        assertEquals("保密", text(info, R.id.tv_gender));
        info.findViewById(R.id.tv_second_title).performClick();
        // The wait only ends if the stored gender name is 保密 as well, so secrecy has to survive
        // the save as that same text.
        waitFor(() -> "保密".equals(app.getUserInfo().getUserSexName()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the row's option picker, turns its wheel to the index and presses submit. */
    private static void pick(Activity activity, int row, int index) {
        activity.findViewById(row).performClick();
        // The dialog is read right after the click, so the row must show its picker synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        wheels(dialog).get(0).setValue(index);
        submit(dialog);
    }

    /**
     * Wheels come back in depth-first layout order, so index 0 is the first wheel in the dialog;
     * in the birthday dialog that is the year.
     */
    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found, null);
        return found;
    }

    /**
     * Clicks the first view labelled 确定; with none, get(0) throws. idle then lets the dialog's
     * result reach the activity.
     */
    private static void submit(Dialog dialog) {
        List<View> submit = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), null, submit);
        submit.get(0).performClick();
        idle();
    }

    /**
     * Walks the tree depth first; either list may be null to skip that kind. A NumberPicker is not
     * entered, so its inner text field is never taken for a button. A Button is a TextView, so a
     * labelled button matches too.
     */
    private static void collect(View view, List<NumberPicker> wheels, List<View> submit) {
        if (view instanceof NumberPicker) {
            if (wheels != null) wheels.add((NumberPicker) view);
            return;
        }
        if (submit != null && view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            submit.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, submit);
            }
        }
    }
}
