/*
 * Callback for a finished POST request, given the response and its request URL.
 */
package com.meltavik.primaryeducation.callback;

import com.lzy.okgo.model.Response;

public interface PostCallBack {

    void onSuccess(Response<String> response, String url);
}
