// Stand-in for okhttputils (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): url and tag shared by the builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;

    protected Object tag;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** OkHttpUtils.getInstance().cancelTag(tag) cancels the request. */
    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().tag(tag);
        return new RequestCall(makeRequest(builder));
    }

    /** Sets url and method on the builder, which already holds the tag. */
    protected abstract okhttp3.Request makeRequest(Request.Builder builder);
}
