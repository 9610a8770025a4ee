/*
 * Tests MessageActivity's two message tabs, private at index 0 and all messages at index 1, each a
 * MessageItemFragment. tab() lets pending work run and then finds the fragment by its index field,
 * throwing an AssertionError if that tab is not attached. The first test lists, opens and deletes
 * a message after confirmation; the second delivers an activity result before the second tab has
 * been opened.
 */
package cn.jalmerel.hexinli.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.MessageActivity;

public class MessageItemFragmentTest extends HomeTestBase {

    private static MessageItemFragment tab(MessageActivity activity, int index) {
        // Idles first so that fragment transactions from the start or from a tab click are
        // committed before the search.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageItemFragment && ((MessageItemFragment) fragment).index == index) {
                return (MessageItemFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void listsPrivateAndAllMessagesOpensOneAndDeletesOneAfterConfirming() throws Exception {
        login("13800000001", "123456");
        MessageActivity activity = start(MessageActivity.class);
        MessageItemFragment privateTab = tab(activity, 0);
        waitFor(() -> privateTab.messageAdapter.getData().size() == 1);
        // The private tab's only entry has message type 10.
        assertEquals(10, privateTab.messageAdapter.getData().get(0).getMessageType());

        activity.findViewById(R.id.rb_right).performClick();
        // The all-messages tab is found only after rb_right has been clicked.
        MessageItemFragment allTab = tab(activity, 1);
        waitFor(() -> allTab.messageAdapter.getData().size() == 2);
        ListView list = (ListView) allTab.getView().findViewById(R.id.list_view);
        // Clicking a message shows a dialog rather than starting a screen.
        list.performItemClick(null, 1, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Saved before the delete so the check below can show that a different message is the one
        // left.
        int firstId = allTab.messageAdapter.getData().get(0).getUserMessageId();
        // Calls the long-click listener directly for position 0 with a null view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming sends the delete; the list then shrinks from 2 to 1 and a success toast
        // follows.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> allTab.messageAdapter.getData().size() == 1);
        assertTrue(allTab.messageAdapter.getData().get(0).getUserMessageId() != firstId);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultBeforeTheSecondTabIsOpenedKeepsTheScreen() throws Exception {
        login("13800000001", "123456");
        MessageActivity activity = start(MessageActivity.class);
        Intent sent = new Intent(activity, MessageActivity.class);
        // The fragment starts an activity for a result, and the shadow delivers RESULT_OK back to
        // the activity; the screen must not finish.
        tab(activity, 0).startActivityForResult(sent, 1);
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
    }
}
