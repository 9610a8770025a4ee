/*
 * One tab of a message list, chosen by the "index" argument. onCreate reads the index, and
 * onCreateView creates the swipe-refresh paging helper. onActivityCreated then picks the loader
 * type, attaches a MessageAdapter and the loader, and starts the first load. A long press asks for
 * confirmation through DialogUtils and DeleteConfirmListener, which leads to deleteMessage and
 * DeleteMessageCallback.
 */
package cn.jalmerel.hexinli.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.MessageAdapter;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.home.MessagePageContent;
import cn.jalmerel.hexinli.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.datasource.MessageListLoader;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.DialogUtils;
import cn.jalmerel.hexinli.utils.Logger;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 功能：tab页
 */

public class MessageItemFragment extends Fragment {

    /**
     * Tab position from the arguments, or -1 if missing; tabs 0 and 1 get special handling below.
     */
    int index;
    BaseActivity activity;
    private MVCHelper pagingHelper;
    MessageAdapter messageAdapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getArguments().getInt("index", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_item, container, false);
        listView = (ListView) view.findViewById(R.id.list_view);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        pagingHelper = new MVCSwipeRefreshHelper<>(refreshLayout);
        return view;
    }

    private void initMessageList() {
        UserAllInfoContent userInfo = JalmeRelApplication.instance.getUserInfo();
        MessageListLoader loader = new MessageListLoader(getActivity());
        // Type 10 is used only for tab 0 with a signed-in user. Every other case, including tab 0
        // with no user info, uses -1.
        if (index == 0 && userInfo != null) {
            loader.setType(10);
        } else {
            loader.setType(-1);
        }
        messageAdapter = new MessageAdapter(JalmeRelApplication.instance, index);
        pagingHelper.setAdapter(messageAdapter);
        pagingHelper.setDataSource(loader);
        pagingHelper.refresh();
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                confirmDelete(position);
                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                return true;
            }
        });
    }

    final void confirmDelete(final int position) {
        // Nothing happens when the adapter has no data.
        if (messageAdapter.getData() != null && messageAdapter.getData().size() > 0) {
            final MessagePageContent content = messageAdapter.getData().get(position);
            Logger.log("content.getUserMessageId()= " + content.getUserMessageId());
            // Only messages whose id is 0 or more are offered for deletion. The position is passed
            // along with the content to the confirm listener.
            if (content != null && content.getUserMessageId() > -1) {
                DialogUtils.getInstance().showConfirmDialog("确定要删除该条消息吗?", getActivity(),
                        new DeleteConfirmListener(this, content, position));
            }
        }
    }

    final void deleteMessage(int messageId, final int position) {
        ApiRequest apiRequest = new ApiRequest(true, "OtherUserInfo.aspx?action=DelMessage",
                new String[][]{{"UserMessageId", "" + messageId}});
        // Keeps the host activity in the field that onDestroy clears.
        activity = (BaseActivity) getActivity();
        // Unlike the other requests in this package, this one carries no tag.
        OkHttpUtils.postString()
                .url(apiRequest.url)
                .content(apiRequest.params)
                .build()
                .execute(new DeleteMessageCallback(this, position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMessageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("[onActivityResult]messageItemFragment receive msg");
        // Only tab 1 reloads when a started activity returns a result.
        if (index == 1) {
            pagingHelper.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }
}
