/*
 * Checks the recharge menu after login: the balance label, the screens and pay_channel extras that
 * two menu items start, and that the title-bar action opens the recharge records. Each started
 * intent is taken before the next click, so they are read in order.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;

public class RechargeActivityTest extends AppTestBase {

    @Test
    public void showsBalanceAndOpensChannelsAndRecords() throws Exception {
        login("13800000001", "123456");
        RechargeActivity activity = start(RechargeActivity.class);
        // The first test account starts with a balance of 50 coins.
        assertEquals("余额：50金币", ((TextView) activity.findViewById(R.id.tv_yue)).getText().toString());

        activity.findViewById(R.id.menu_item2).performClick();
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThirdPartRechargeActivity.class.getName(), alipay.getComponent().getClassName());
        // A missing extra would read as the default -1.
        assertEquals(2, alipay.getIntExtra("pay_channel", -1));

        activity.findViewById(R.id.menu_item4).performClick();
        Intent telecom = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneCardRechargeActivity.class.getName(), telecom.getComponent().getClassName());
        assertEquals(3, telecom.getIntExtra("pay_channel", -1));

        activity.findViewById(R.id.tv_second_title).performClick();
        assertEquals(RechargeRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
