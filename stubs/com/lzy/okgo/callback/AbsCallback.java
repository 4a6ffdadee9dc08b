// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: what an async request reports to.
// convertResponse runs in the background; the other methods on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Turns the successful HTTP answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** Runs after onSuccess or onError. */
    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
