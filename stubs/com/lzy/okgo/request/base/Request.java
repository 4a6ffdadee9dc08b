// Stand-in for OkGo's com.lzy.okgo.request.base.Request: the chainable request builder. It
// builds an okhttp3.Request and runs it on OkGo's client, retrying on IOException.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int retryCount = OkGo.getInstance().getRetryCount();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int count) {
        retryCount = count;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets method, URL and body on the builder (GET puts the params in the query). */
    protected abstract void prepare(okhttp3.Request.Builder builder);

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        prepare(builder);
        return builder.build();
    }

    /** Runs the request on the calling thread; the caller closes the response. */
    public okhttp3.Response execute() throws IOException {
        okhttp3.Request request = build();
        for (int i = 0; ; i++) {
            try {
                return OkGo.getInstance().getOkHttpClient().newCall(request).execute();
            } catch (IOException e) {
                if (i >= retryCount) {
                    throw e;
                }
            }
        }
    }

    /**
     * Runs the request in the background; onStart runs at once, the other callbacks on the main
     * thread. A non-2xx answer is an error. A cancelled call reports nothing.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                // Any IOException other than a cancel is retried here, whereas OkGo's callback
                // path retries only a SocketTimeoutException.
                if (tries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    deliver(main, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every non-2xx answer is an error in this stub, whereas OkGo reports only 404
                    // and 5xx as errors and hands other codes to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(main, callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliver(main, callback, null, e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler main, final AbsCallback<T> callback, final T body, final Throwable e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onSuccess(new com.lzy.okgo.model.Response<>(body, null));
                } else {
                    callback.onError(new com.lzy.okgo.model.Response<T>(null, e));
                }
                callback.onFinish();
            }
        });
    }
}
