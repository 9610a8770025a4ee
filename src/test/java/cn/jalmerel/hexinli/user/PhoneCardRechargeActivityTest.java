/*
 * Checks the phone-card recharge flow for pay channel 3: pick the second of two amounts, enter a
 * card number and password, and submit. The test server answers the card payment as unpaid, so the
 * screen stays open with a toast starting with the unpaid word. Two direct API calls then confirm
 * that a recharge record was stored and that the coin balance did not change.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.RechargeRecordRoot;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class PhoneCardRechargeActivityTest extends AppTestBase {

    @Test
    public void cardRechargeIsAnsweredUnpaidAndLeavesTheBalance() throws Exception {
        login("13800000001", "123456");
        // pay_channel 3 matches the extra the recharge menu passes for this screen in
        // RechargeActivityTest.
        Intent intent = new Intent(app, PhoneCardRechargeActivity.class).putExtra("pay_channel", 3);
        PhoneCardRechargeActivity chooser = controller(PhoneCardRechargeActivity.class, intent).get();
        GridView grid = chooser.findViewById(R.id.id_flowlayout);
        assertEquals(2, grid.getAdapter().getCount());
        // Selects grid position 1, the second amount, which the record below shows as 10000.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        chooser.findViewById(R.id.btn_next_step).performClick();

        PhoneCardRecharge2Activity card = (PhoneCardRecharge2Activity) follow(chooser);
        // The next button stays disabled until both card fields are filled.
        assertFalse(card.findViewById(R.id.btn_next_step).isEnabled());
        ((EditText) card.findViewById(R.id.et_card_no)).setText("1234567890");
        ((EditText) card.findViewById(R.id.et_card_pwd)).setText("0987654321");
        assertTrue(card.findViewById(R.id.btn_next_step).isEnabled());
        card.findViewById(R.id.btn_next_step).performClick();

        // Any toast ends the wait, and the prefix check then tells the unpaid answer apart from
        // other messages.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未支付"));
        assertFalse(card.isFinishing());

        // Fetches the recharge list straight from the server and parses it with Gson.
        RechargeRecordRoot records = new Gson().fromJson(PageLoader.post(new ApiRequest(true,
                "SelfUserInfo.aspx?action=RechargeList", new String[0][0])), RechargeRecordRoot.class);
        // The first record holds the chosen amount 10000 and BossType "3", the channel passed in.
        assertEquals(10000, records.getPageContent().get(0).getRechargeMoney());
        assertEquals("3", records.getPageContent().get(0).getBossType());
        UserAllInfoRoot me = new Gson().fromJson(PageLoader.post(new ApiRequest(true,
                "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][0])), UserAllInfoRoot.class);
        // The balance is still 50 coins, so the unpaid card recharge added nothing.
        assertEquals(50, me.getOtherContent().getAccountBi());
    }
}
