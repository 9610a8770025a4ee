/*
 * Holds the settings for one version check: server URL, app name, headers, timeout, request
 * method, parameters and dialog activity class. It offers chainable setters and can be passed
 * between Android components as a Parcelable. The defaults are POST, a 30000 timeout, empty
 * headers and params, and VersionDialogActivity. The parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.allenliu.versionchecklib;

import android.os.Parcel;
import android.os.Parcelable;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class VersionParams implements Parcelable{
    private String appName;
    private String url;
    private HttpHeaders headers;
    private long timeout;
    private HttpRequestMethod requestMethod;
    private HttpParams params;
    private Class dialogActivityClass;

    public VersionParams() {
        appName = e.a();
        headers = new HttpHeaders();
        timeout= 30000L;
        requestMethod = HttpRequestMethod.POST;
        params = new HttpParams();
        dialogActivityClass = VersionDialogActivity.class;
    }

    /**
     * 设置http请求方式
     *
     * @param method HttpRequestMethod
     * @return VersionParams
     */
    public VersionParams setRequestMethod(HttpRequestMethod method) {
        requestMethod = method;
        return this;
    }

    /**
     * 设置所有的http请求参数
     *
     * @param params
     * @return VersionParams
     */
    public VersionParams setParams(HttpParams params) {
        this.params = params;
        return this;
    }
    /**
     * 设置版本服务器地址
     *
     * @param url url
     * @return this
     */
    public VersionParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public Class getDialogActivityClass() {
        return dialogActivityClass;
    }
    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public long getTimeout() {
        return timeout;
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public HttpParams getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.appName);
        dest.writeSerializable(this.headers);
        dest.writeLong(this.timeout);
        // The method is stored by its ordinal, with -1 for null, so the writing and reading sides
        // must use the same HttpRequestMethod constant order.
        dest.writeInt(this.requestMethod == null ? -1 : this.requestMethod.ordinal());
        dest.writeSerializable(this.params);
        // java.lang.Class is Serializable, so the dialog activity class can travel through
        // writeSerializable.
        dest.writeSerializable(this.dialogActivityClass);
    }

    protected VersionParams(Parcel in) {
        // this() sets the defaults first, then each field is overwritten in the write order: url,
        // appName, headers, timeout, method, params and dialog class.
        this();
        this.url = in.readString();
        this.appName = in.readString();
        this.headers = (HttpHeaders) in.readSerializable();
        this.timeout = in.readLong();
        int tmpRequestMethod = in.readInt();
        // -1 restores null, and any other value indexes values(). An ordinal outside the enum's
        // range would throw ArrayIndexOutOfBoundsException.
        this.requestMethod = tmpRequestMethod == -1 ? null : HttpRequestMethod.values()[tmpRequestMethod];
        this.params = (HttpParams) in.readSerializable();
        this.dialogActivityClass= (Class) in.readSerializable();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<VersionParams> CREATOR = new m();
}
