/*
 * Drives the third-party recharge screen for a logged-in account and checks both the toast it
 * shows and the order that the recharge list then returns. Each paying test opens the screen with
 * a pay_channel extra: the expected type names tie 2 to Alipay and 1 to WeChat. It then picks or
 * types an amount, presses recharge, waits for a toast and reads the newest entry of the recharge
 * list. Both paying tests expect the failure toast and still find the order, so they require an
 * order to be recorded even when payment fails.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.RechargeRecordPageContent;
import cn.jalmerel.hexinli.bean.user.RechargeRecordRoot;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class ThirdPartRechargeActivityTest extends AppTestBase {

    private ThirdPartRechargeActivity open(int payChannel) throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(app, ThirdPartRechargeActivity.class).putExtra("pay_channel", payChannel);
        return controller(ThirdPartRechargeActivity.class, intent).get();
    }

    /**
     * Fetches the recharge list with no parameters and takes entry 0, so the checks rely on the
     * newest order being listed first; an empty list makes get(0) throw.
     */
    private RechargeRecordPageContent lastRecharge() throws Exception {
        return new Gson().fromJson(PageLoader.post(new ApiRequest(true, "SelfUserInfo.aspx?action=RechargeList",
                new String[0][0])), RechargeRecordRoot.class).getPageContent().get(0);
    }

    @Test
    public void alipayWithAChosenAmountIsAnsweredUnpaid() throws Exception {
        ThirdPartRechargeActivity activity = open(2);
        GridView grid = activity.findViewById(R.id.id_flowlayout);
        // Clicks the third amount option (position and id 2). The recorded 20000 follows the scale
        // the typed test shows, where 88 becomes 8800, so this option stands for 200.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        activity.findViewById(R.id.btn_recharge).performClick();

        // The toast comes after the request round trip, so the test waits for any toast before
        // reading its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // A failed payment must leave the recharge screen open.
        assertFalse(activity.isFinishing());
        assertEquals(20000, lastRecharge().getRechargeMoney());
        assertEquals("支付宝", lastRecharge().getRechargeTypeName());
    }

    @Test
    public void weixinTakesATypedAmount() throws Exception {
        ThirdPartRechargeActivity activity = open(1);
        EditText input = activity.findViewById(R.id.et_input_amount);
        input.setText("88");
        activity.findViewById(R.id.btn_recharge).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(8800, lastRecharge().getRechargeMoney());
        assertEquals("微信", lastRecharge().getRechargeTypeName());
    }

    @Test
    public void aClearedAmountWithNoOptionChosenAsksForOne() throws Exception {
        ThirdPartRechargeActivity activity = open(2);
        EditText input = activity.findViewById(R.id.et_input_amount);
        input.setText("88");
        // Typing and then clearing leaves the field empty with no grid option chosen. The toast is
        // read without waiting, so this check has to happen on the click itself.
        input.setText("");
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }
}
