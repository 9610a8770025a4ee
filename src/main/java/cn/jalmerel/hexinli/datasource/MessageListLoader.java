package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.home.MessagePageContent;
import cn.jalmerel.hexinli.bean.home.MessageRoot;

/**
 * 我的消息：type -1 全部，10 私信，1 系统消息
 */
public class MessageListLoader extends PageLoader<MessagePageContent> {

    private int type = -1;

    public MessageListLoader(Activity activity) {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        return new ApiRequest(true, "SelfUserInfo.aspx?action=MessageList", new String[][]{
                {"MessageType", "" + type}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<MessagePageContent> parse(String json) throws Exception {
        MessageRoot root = new Gson().fromJson(json, MessageRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
