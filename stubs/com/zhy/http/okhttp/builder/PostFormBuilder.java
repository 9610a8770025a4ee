// Stand-in for okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): POST of form fields, multipart when a file is added.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private Map<String, String> params;

    private final List<Object[]> files = new ArrayList<Object[]>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /** Sends the file as the form part name, under filename. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    protected Request makeRequest(Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Object[] file : files) {
                // Each file part is sent as application/octet-stream in this stub. okhttputils
                // guesses the type from the file name and uses that type only as a fallback.
                multipart.addFormDataPart((String) file[0], (String) file[1],
                        RequestBody.create(MediaType.get("application/octet-stream"), (File) file[2]));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }
}
