// Stand-in for iFlytek MSC's com.iflytek.cloud.InitListener (the SDK is not served by Maven).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
