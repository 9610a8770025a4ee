/*
 * Builds a form-encoded request for a server action. The caller's pairs come first, then the
 * shared client fields from ServerConfig and, when asked, the token, all URL-encoded into one
 * string. The url is ServerConfig.url followed by the action, and the same encoded string is
 * stored in params, urlParams and content.
 */
package cn.jalmerel.hexinli.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求：服务器地址 + action，参数加上全局参数（渠道、设备、版本，需要时加 token）
 */
public class ApiRequest {

    /**
     * 全局请求配置，由 JalmeRelApplication 启动时设置
     */
    public static class ServerConfig {
        /**
         * Static and read when a request is constructed, so a value changed later only affects
         * requests built afterwards.
         */
        public static String url = "";
        public static String channelId = "";
        public static String deviceType = "";
        public static String appType = "";
        public static String deviceId = "";
        public static String appVersion = "";
        public static String token = "";
    }

    public String url;

    /**
     * 编码后的参数（postString 的内容）
     */
    public String params;

    public String urlParams;

    public String content;

    /**
     * LinkedHashMap keeps insertion order, so caller keys are encoded before the shared fields. A
     * caller key equal to a shared field name keeps its position but takes the shared value.
     */
    private final Map<String, String> paramMap = new LinkedHashMap<>();

    public ApiRequest(String action, String[][] keyValues) {
        this(false, action, keyValues);
    }

    public ApiRequest(boolean needToken, String action, String[][] keyValues) {
        url = ServerConfig.url + action;
        // Each inner array must hold at least a key and a value. A later duplicate key overwrites
        // an earlier one.
        for (String[] keyValue : keyValues) {
            paramMap.put(keyValue[0], keyValue[1]);
        }
        paramMap.put("channelId", ServerConfig.channelId);
        paramMap.put("deviceType", ServerConfig.deviceType);
        paramMap.put("appType", ServerConfig.appType);
        paramMap.put("deviceId", ServerConfig.deviceId);
        paramMap.put("appVersion", ServerConfig.appVersion);
        if (needToken) {
            paramMap.put("token", ServerConfig.token);
        }
        params = urlParams = content = encodeParams(paramMap);
    }

    /**
     * Returns the live map; changing it does not re-encode params.
     */
    public Map<String, String> getParams() {
        return paramMap;
    }

    public String encodeParams(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (builder.length() > 0) builder.append('&');
                // A null value is encoded as an empty one, so {"a", null} gives "a=", and
                // URLEncoder turns a space into "+".
                String value = entry.getValue() == null ? "" : entry.getValue();
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
