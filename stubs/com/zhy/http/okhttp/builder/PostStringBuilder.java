// Stand-in for okhttputils (com.zhy.http.okhttp.builder.PostStringBuilder): POST of one string body.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Null content posts an empty body here; okhttputils rejects null content instead.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;

    private MediaType mediaType = MediaType.get("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request makeRequest(Request.Builder builder) {
        return builder.url(url).post(RequestBody.create(mediaType, content == null ? "" : content)).build();
    }
}
