/*
 * Abstract Android service that requests version information from the URL held in versionParams
 * through OkGo, and passes each response to the shared requestCallback. The request builder is
 * chosen by HttpRequestMethod. For POSTJSON, the URL parameters are first flattened into a JSON
 * string. Subclasses get a result through onVersionInfo, and versionParams must be set before
 * checkVersion is called.
 */
package com.allenliu.versionchecklib;

import android.app.Service;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * version checker service
 * 版本检验service
 */
public abstract class AVersionService extends Service {

    VersionParams versionParams;

    com.lzy.okgo.b.d requestCallback = new a_2(this);

    /**
     * Keeps only the first value of each key. For example, key v with values 1 and 2 becomes
     * {"v":"1"}. A JSONException on a key is printed, that key is skipped, and the loop continues.
     */
    private String paramsToJson(HttpParams params) {
        JSONObject object = new JSONObject();
        // 取到HttpParams中的url请求参数
        Map<String, List<String>> urlParamsMap = params.urlParamsMap;
        // 遍历urlParamsMap中的键
        for (String key : urlParamsMap.keySet()) {
            String value = null;
            try {
                value = urlParamsMap.get(key).get(0);
                object.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    private void requestVersionInfo() {
        //okgo请求
        OkGo.init(getApplication());
        OkGo.getInstance().debug("AVersionService", Level.SEVERE, true);
        String url = versionParams.getUrl();

        HttpRequestMethod method = versionParams.getRequestMethod();
        HttpParams params = versionParams.getParams();
        HttpHeaders headers = versionParams.getHeaders();
        // requestMethod must be non-null here, because a switch on a null enum throws
        // NullPointerException.
        switch (method) {
            case POST:
                OkGo.b(url)
                        .params(params)
                        .headers(headers)
                        .execute(requestCallback);
                break;
            case GET:
                OkGo.a(url)
                        .params(params)
                        .headers(headers)
                        .execute(requestCallback);
                break;
            case POSTJSON:
                // The parameters go in the body as JSON text instead of being attached through
                // params().
                String value = paramsToJson(params);
                if (value != null)
                    OkGo.b(url)
                            .a(value)
                            .headers(headers)
                            .execute(requestCallback);
                else
                    OkGo.b(url)
                            .headers(headers)
                            .execute(requestCallback);
                break;

        }
    }


    /**
     * Abstract hook that subclasses implement; it receives this service and the version result as
     * a string.
     */
    public abstract void onVersionInfo(AVersionService service, String result);

    final void checkVersion() {
        requestVersionInfo();
    }
}
