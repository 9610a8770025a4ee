/*
 * Covers reporting a counselor and sending a counselor a message, both submitted with the
 * tv_second_title button. The first two tests check the empty-input toast and then a successful
 * submit that finishes the screen. The report test also inspects the server's request log for the
 * sent parameters. The third test opens both screens without a counselor extra, and the fourth
 * sends while logged out.
 */
package cn.jalmerel.hexinli.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.LoginActivity;

public class ReportAndSendMessageTest extends HomeTestBase {

    @Test
    public void reportNeedsContentThenSendsTheCheckedReasons() throws Exception {
        login("13800000001", "123456");
        ReportCounselorActivity report = controller(ReportCounselorActivity.class,
                withCounselor(ReportCounselorActivity.class, 102)).get();
        // Counselor 102's nickname comes from the "content" extra built by withCounselor.
        assertEquals("王磊", ((TextView) report.findViewById(R.id.tv_user_nickname)).getText().toString());
        report.findViewById(R.id.tv_second_title).performClick();
        // With no reason checked and no text, the submit stops at a toast.
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());

        ((CheckBox) report.findViewById(R.id.cb2)).setChecked(true);
        ((EditText) report.findViewById(R.id.et_content)).setText("反复发广告");
        report.findViewById(R.id.tv_second_title).performClick();
        waitFor(report::isFinishing);
        assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
        // Checking cb2 sends the reason "广告骚扰" as ReportTitle with a trailing '|' separator, along
        // with IsReport=1 on the AddBlank action.
        assertTrue(server.log().stream().anyMatch(line -> line.contains("action=AddBlank")
                && line.contains("ReportTitle=广告骚扰|") && line.contains("IsReport=1")));
    }

    @Test
    public void sendMessageRefusesEmptyTextThenSends() throws Exception {
        login("13800000001", "123456");
        SendMessageActivity send = controller(SendMessageActivity.class, withCounselor(SendMessageActivity.class, 101)).get();
        send.findViewById(R.id.tv_second_title).performClick();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
        // No SendMessage request was logged, so the empty check happens before any request.
        assertFalse(server.log().stream().anyMatch(line -> line.contains("action=SendMessage")));

        ((EditText) send.findViewById(R.id.et_content)).setText("老师您好");
        send.findViewById(R.id.tv_second_title).performClick();
        waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACounselorReportAndMessageGoToTheServer() throws Exception {
        login("13800000001", "123456");
        // Started with no "content" extra; the report still finishes, while the message request
        // ends with the server's "用户不存在" toast.
        ReportCounselorActivity report = start(ReportCounselorActivity.class);
        ((EditText) report.findViewById(R.id.et_content)).setText("反复发广告");
        report.findViewById(R.id.tv_second_title).performClick();
        waitFor(report::isFinishing);
        SendMessageActivity send = start(SendMessageActivity.class);
        ((EditText) send.findViewById(R.id.et_content)).setText("老师您好");
        send.findViewById(R.id.tv_second_title).performClick();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendingLoggedOutGoesToLogin() throws Exception {
        SendMessageActivity send = controller(SendMessageActivity.class, withCounselor(SendMessageActivity.class, 101)).get();
        ((EditText) send.findViewById(R.id.et_content)).setText("老师您好");
        send.findViewById(R.id.tv_second_title).performClick();
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the screen starts LoginActivity and stays open instead of sending.
        assertFalse(send.isFinishing());
    }
}
