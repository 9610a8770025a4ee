/*
 * Base for the list data sources. It builds each request from fixed key-value pairs plus CurPage
 * and PageSize, posts it synchronously, parses the shared paging fields and saves the returned
 * page number and page count. refresh asks for page 1, loadMore asks for the page after the last
 * one returned, and hasMore compares the two saved numbers. Subclasses pass the action and item
 * type, and may change a parameter with setParam or override parse when the list is nested
 * elsewhere.
 */
package cn.jalmerel.hexinli.datasource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.mvc.IDataSource;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * Page number the server returned last; 0 before any load.
     */
    private int curPage;

    private int pageCount;

    private final boolean needToken;

    private final String action;

    private final String[][] keyValues;

    /**
     * Page of itemClass built at runtime, so Gson fills PageContent with real item objects.
     */
    private final Type pageType;

    /** 请求 action，参数为 keyValues 加页码；返回的 PageContent 是 itemClass 的列表 */
    protected PageLoader(boolean needToken, String action, String[][] keyValues, Class<T> itemClass) {
        this.needToken = needToken;
        this.action = action;
        this.keyValues = keyValues;
        this.pageType = TypeToken.getParameterized(Page.class, itemClass).getType();
    }

    /** 改一个请求参数（下次请求起生效） */
    protected void setParam(String key, String value) {
        // Edits the stored pair in place. An unknown key changes nothing, since no new pair is
        // added.
        for (String[] keyValue : keyValues) {
            if (keyValue[0].equals(key)) {
                keyValue[1] = value;
            }
        }
    }

    /** 请求参数（页码除外）；每次请求时读取 */
    protected String[][] keyValues() {
        return keyValues;
    }

    /** 第 page 页的请求 */
    private ApiRequest buildRequest(int page) {
        String[][] fixed = keyValues();
        // Copies only the outer array and then appends two pairs, so the fixed list never gains
        // page fields. Example: {{"Keyword","x"}} at page 2 with size 10 sends Keyword, CurPage=2
        // and PageSize=10, followed by the shared fields.
        String[][] params = Arrays.copyOf(fixed, fixed.length + 2);
        params[fixed.length] = new String[]{"CurPage", "" + page};
        params[fixed.length + 1] = new String[]{"PageSize", "" + pageSize};
        return new ApiRequest(needToken, action, params);
    }

    /** 解析一页，返回时调用 page(...) */
    protected List<T> parse(String json) throws Exception {
        Page<T> root = new Gson().fromJson(json, pageType);
        return page(root.msg, root.msgbox, root.CurPage, root.PageCount, root.PageContent);
    }

    /** 各接口分页返回共有的字段（与 bean 里的 *Root 类同名） */
    private static class Page<T> {
        int msg;
        String msgbox;
        int CurPage;
        int PageCount;
        List<T> PageContent;
    }

    @Override
    public List<T> refresh() throws Exception {
        return load(1);
    }

    @Override
    public List<T> loadMore() throws Exception {
        // Uses the page number the server returned, so after page 3 it requests page 4.
        return load(curPage + 1);
    }

    @Override
    public boolean hasMore() {
        // Example: CurPage 2 of PageCount 3 leaves one more page, while 3 of 3 ends paging. Before
        // any load both are 0, so this is false.
        return curPage < pageCount;
    }

    private List<T> load(int page) throws Exception {
        return parse(post(buildRequest(page)));
    }

    /** 检查返回码并记下页码 */
    protected List<T> page(int msg, String msgbox, int curPage, int pageCount, List<T> list) throws Exception {
        if (msg != JalmeRelContants.StatusCode.SUCCESS) {
            // Throws before saving the counters, so a failed loadMore leaves curPage as it was and
            // the next attempt requests the same page.
            throw new Exception(msgbox);
        }
        this.curPage = curPage;
        this.pageCount = pageCount;
        // A null list becomes a new empty list, so callers never receive null.
        return list == null ? new ArrayList<T>() : list;
    }

    /** 同步发送（在 MVCHelper 的后台线程里） */
    public static String post(ApiRequest request) throws IOException {
        Request httpRequest = new Request.Builder().url(request.url)
                .post(RequestBody.create(FORM, request.params)).build();
        // try-with-resources closes the response even when the status check throws.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(httpRequest).execute()) {
            // Any status outside 200–299 is reported with the generic network error message.
            if (!response.isSuccessful()) {
                throw new IOException(JalmeRelContants.RequestError.MSG_NETWORK_ERROR);
            }
            return response.body().string();
        }
    }
}
