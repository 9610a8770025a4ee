/*
 * Reads the body of the newest message in the device SMS inbox through the content resolver,
 * falling back to an empty string.
 */
package cn.jalmerel.hexinli.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 短信读取
 */
public class SMSUtils {

    /**
     * 收件箱中最新一条短信的内容，读不到时返回 ""
     */
    public static String ReadInboxNewMsg(Context context) {
        String body = "";
        Cursor cursor = null;
        try {
            // Asks only for the body column, sorted by date with the newest first, so the first
            // row is the latest message.
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                body = cursor.getString(0);
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException without SMS permission, is logged and
            // leaves body as the empty string.
            Logger.log("read sms failed: " + e);
        } finally {
            // Closing in finally releases the cursor on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        // A null body value also becomes "", so callers never receive null.
        return body == null ? "" : body;
    }
}
