/*
 * Paged recharge history with pull-to-refresh, built on `MVCSwipeRefreshHelper`.
 * `RechargeRecordPagingListener` supplies pages and the inner adapter receives them. The header
 * area and the section line are revealed on the first refresh that returns records. A balance line
 * is shown as well and refreshed when EventBus delivers an Integer message of 1. `initViews` must
 * create the pager before `loadRecords` configures it.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.user.RechargeRecordPageContent;
import cn.jalmerel.hexinli.datasource.RechargeRecordPagingListener;
import cn.jalmerel.hexinli.utils.Logger;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeRecordActivity extends BaseActivity {

    private ListView listView;

    private com.shizhefei.mvc.MVCHelper pager;

    private View headLayout;

    private View sectionLine;

    private int balance;

    private TextView balanceText;


    /**
     * Acts both as the ListView adapter and as the helper's data sink. `notifyDataChanged`
     * replaces the list on a refresh and appends to it when a later page arrives.
     */
    class RechargeRecordAdapter extends BaseAdapter implements IDataAdapter<List<RechargeRecordPageContent>> {

        private List<RechargeRecordPageContent> records = new ArrayList<RechargeRecordPageContent>();

        @Override
        public void notifyDataChanged(List<RechargeRecordPageContent> content, boolean refresh) {
            if (refresh) {
                // The header and line are only ever made visible here, never hidden again, and
                // only when a refresh brings at least one record.
                if (content != null && content.size() > 0) {
                    headLayout.setVisibility(View.VISIBLE);
                    sectionLine.setVisibility(View.VISIBLE);
                }
                records.clear();
            }
            // `content` must not be null, because `addAll` throws `NullPointerException` on a null
            // collection.
            records.addAll(content);
            notifyDataSetChanged();
        }

        @Override
        public List<RechargeRecordPageContent> getData() {
            return records;
        }

        @Override
        public int getCount() {
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, but its three TextViews are looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_recharge_record_list_item, parent, false);
            }
            TextView platformText = (TextView) convertView.findViewById(R.id.tv_platform);
            TextView amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            TextView timeText = (TextView) convertView.findViewById(R.id.tv_time);

            // A null record leaves the reused row showing whatever text it had before.
            if (records.get(position) != null) {
                platformText.setText(records.get(position).getRechargeTypeName() + " - " + records.get(position).getRechargeStateName());
                // Integer division turns the stored hundredths back into whole units, the reverse
                // of the ×100 applied when a card payment is sent. For example, 5000 shows "+50"
                // and 5050 also shows "+50".
                amountText.setText("+" + records.get(position).getRechargeMoney()/100);
                timeText.setText(records.get(position).getRechargeDate());
            }
            return convertView;
        }
    }


    /**
     * Any balance that is not positive is displayed as zero.
     */
    private void refreshBalance() {
        balance = JalmeRelApplication.instance.getUserInfo().getAccountBi();
        if (balance > 0) {
            balanceText.setText("余额：" + balance + "金币");
        } else {
            balanceText.setText("余额：0金币");
        }
    }

    private void loadRecords() {
        // The data source receives this activity. The adapter is created fresh here, and `refresh`
        // then triggers the first page load.
        pager.setDataSource(new RechargeRecordPagingListener(this));
        pager.setAdapter(new RechargeRecordAdapter());
        pager.refresh();
    }

    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        pager = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(swipeRefreshLayout);
        headLayout =  findViewById(R.id.ll_head_layout);
        sectionLine = findViewById(R.id.line_section);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        findViewById(R.id.btn_recharge).setOnClickListener(new RecordRechargeListener(this));
        refreshBalance();
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值记录");
        findViewById(R.id.btn_back).setOnClickListener(new RecordBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recharge_record);
        initTitleBar();
        initViews();
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A value of 1 re-reads the balance from the application's user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.log("RechargeRecordActivity receive msg[update account]>>>>" + msg);
        if (msg.intValue() == 1) {
            refreshBalance();
        }
    }

}
