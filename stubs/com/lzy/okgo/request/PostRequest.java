// Stand-in for OkGo's com.lzy.okgo.request.PostRequest: a POST sending the params as a form,
// or as multipart/form-data when files are added or multipart is forced.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final List<Map.Entry<String, File>> files = new ArrayList<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> list) {
        for (File file : list) {
            params(key, file);
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected void prepare(okhttp3.Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty() && !multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                parts.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files) {
                File file = e.getValue();
                // Every file goes out as application/octet-stream in this stub, whereas OkGo
                // guesses each file's content type from its name.
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = parts.build();
        }
        builder.url(url).post(body);
    }
}
