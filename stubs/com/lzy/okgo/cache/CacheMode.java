// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (OkGo is not served by Maven).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
