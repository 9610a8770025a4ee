package cn.jalmerel.hexinli.datasource;

import com.shizhefei.mvc.IDataSource;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.JalmeRelContants;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 分页加载：按 CurPage / PageSize 请求一页，CurPage 小于 PageCount 时还有下一页
 */
public abstract class PageLoader<T> implements IDataSource<List<T>> {

    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    protected int pageSize = 10;

    private int curPage;

    private int pageCount;

    /** 第 page 页的请求 */
    protected abstract ApiRequest buildRequest(int page);

    /** 解析一页，返回时调用 page(...) */
    protected abstract List<T> parse(String json) throws Exception;

    @Override
    public List<T> refresh() throws Exception {
        return load(1);
    }

    @Override
    public List<T> loadMore() throws Exception {
        return load(curPage + 1);
    }

    @Override
    public boolean hasMore() {
        return curPage < pageCount;
    }

    private List<T> load(int page) throws Exception {
        return parse(post(buildRequest(page)));
    }

    /** 检查返回码并记下页码 */
    protected List<T> page(int msg, String msgbox, int curPage, int pageCount, List<T> list) throws Exception {
        if (msg != JalmeRelContants.StatusCode.SUCCESS) {
            throw new Exception(msgbox);
        }
        this.curPage = curPage;
        this.pageCount = pageCount;
        return list == null ? new ArrayList<T>() : list;
    }

    /** 同步发送（在 MVCHelper 的后台线程里） */
    public static String post(ApiRequest request) throws IOException {
        Request httpRequest = new Request.Builder().url(request.url)
                .post(RequestBody.create(FORM, request.params)).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
            }
            return response.body().string();
        }
    }
}
