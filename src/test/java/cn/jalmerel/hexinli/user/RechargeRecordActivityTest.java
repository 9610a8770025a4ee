/*
 * Checks the recharge records screen for an account with one card recharge and for one with none.
 * The list adapter wraps the records with extra rows, so records() unwraps it to count data rows
 * only. The header with the balance is visible when there are records and gone when there are
 * none.
 */
package cn.jalmerel.hexinli.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.jalmerel.hexinli.AppTestBase;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.datasource.PageLoader;

public class RechargeRecordActivityTest extends AppTestBase {

    private static ListAdapter records(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void listsMyRecharges() throws Exception {
        login("13800000001", "123456");
        // Creates one unpaid card recharge of 5000 before the screen starts, so its first load
        // includes it.
        PageLoader.post(new ApiRequest(true, "PayCenter.aspx?action=CardPay", new String[][]{
                {"RechargeMoney", "5000"}, {"BossType", "0"}, {"cardNum", "1"}, {"cardPwd", "2"}}));
        RechargeRecordActivity activity = start(RechargeRecordActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> records(list).getCount() == 1);

        View row = records(list).getView(0, null, list);
        assertEquals("充值卡 - 未支付", ((TextView) row.findViewById(R.id.tv_platform)).getText().toString());
        // The stored amount 5000 is shown as +50, that is, divided by 100.
        assertEquals("+50", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_head_layout).getVisibility());
        // The balance stays at 50 coins because the card recharge is unpaid.
        assertEquals("余额：50金币", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void noRechargesShowAnEmptyList() throws Exception {
        login("13800000002", "123456");
        RechargeRecordActivity activity = start(RechargeRecordActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        ListAdapter all = list.getAdapter();
        // The row second from the end of the full adapter holds the state label, which shows the
        // no-data text once loading ends with no records.
        TextView state = (TextView) ((ViewGroup) all.getView(all.getCount() - 2, null, list)).getChildAt(0);
        waitFor(() -> "暂无数据".equals(state.getText().toString()));

        assertEquals(0, records(list).getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_head_layout).getVisibility());
    }
}
