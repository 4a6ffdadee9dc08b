/*
 * Wraps the OkGo HTTP library behind a process-wide singleton: init configures the shared
 * OkHttpClient and global OkGo settings, and the request methods build on that configuration. Most
 * POST helpers check connectivity, serialize the caller's map to JSON, encrypt it with AesUtils
 * and send it as the form field "data", usually alongside a stored "token", then hand successful
 * responses to a PostCallBack. The sync helpers return raw OkHttp responses, download saves a file
 * to disk and reports through HttpCallBack, and postFrom sends an unencrypted form directly on the
 * underlying client.
 */
package com.meltavik.primaryeducation.utils;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.callback.PostCallBack;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/**
 * Okgo网络请求的工具类
 */

public class OkgoUtil {

    /**
     * volatile is what makes the double-checked locking in getInstance work, so no thread sees a
     * half-constructed instance.
     */
    private static volatile OkgoUtil instance = null;

    /**
     * Checks once without the lock for the common case and again inside it, so two threads racing
     * on first use still create only one instance.
     */
    public static OkgoUtil getInstance() {
        if (instance == null) {
            synchronized (OkgoUtil.class) {
                if (instance == null) {
                    instance = new OkgoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {

        // Must run before any request helper, because every later request, postFrom included, uses
        // the client built here. The global settings below disable caching (NO_CACHE, cache time
        // -1) and set a retry count of 3.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("@拦截器@");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.HEADERS);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        //添加拦截器
        builder.addInterceptor(loggingInterceptor);
        // All three timeouts are 1000 * 60 ms = 60 seconds.
        builder.readTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        builder.writeTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        builder.connectTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));

        //全局的缓存策略
        OkGo.getInstance().init(application)                           //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);
    }

    /**
     * post方法提交字符串
     *
     * @param url
     * @param map
     * @param postCallBack
     */
    public void postSendMsg(final String url, Map<String, String> map, final PostCallBack postCallBack) {
        // Without a connection it shows a toast and returns at once; postCallBack is never called,
        // so the caller sees neither success nor failure.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        // Differs from post(url, map, callback) in sending no token field and not overriding
        // onError.
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            // Only the encrypted JSON goes over the wire, e.g. {"id":"5"} becomes data=<AES
            // output>; the plain map itself is never sent.
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("data", mapStirng);

            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        // Callback exceptions are caught and printed so they don't escape into
                        // OkGo's dispatch; failed requests never reach postCallBack because only
                        // onSuccess is overridden.
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    });

        } catch (Exception e) {
            // Serialization or encryption failures land here: nothing is sent and postCallBack is
            // not called.
            e.printStackTrace();
        }

    }

    /**
     * post方法提交字符串
     *
     * @param url
     * @param map
     * @param postCallBack
     */
    public void post(final String url, Map<String, String> map, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            // The token is read from the SharedPreferences key User_Token; when the key is absent
            // it falls back to an empty string and the request is still sent.
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Overridden only to call super, so errors behave as in a plain
                        // StringCallback and postCallBack is not informed.
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * post方法提交Object对象
     *
     * @param url
     * @param map
     * @param postCallBack
     */
    public void postObject(final String url, Map<String, Object> map, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        // Same as post(url, map, callback) except that the map holds Object values, which
        // GsonUtil.mapToJson serializes before encryption.
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * post上传文件
     *
     * @param url
     */
    public void post(final String url, Map<String, String> map, File file, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            // The file travels as its own parameter under the key "file", outside the encrypted
            // data field; only the map is encrypted.
            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .params("file", file)//添加文件参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post上传文件
     *
     * @param url
     */
    public void post(final String url, Map<String, String> map, String fileKey, List<File> files, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            // Every file in the list is added under the same caller-chosen fileKey, while the map
            // is encrypted as in the other posts.
            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .addFileParams(fileKey, files)
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post方法提交空的加密参数
     *
     * @param url
     * @param postCallBack
     */
    public void post(final String url, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            // A literal empty JSON object is encrypted, so the server still receives a data field
            // alongside the token.
            String mapStirng = "{}";

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post方法提交空参数
     *
     * @param url
     * @param postCallBack
     */
    public void postEmpty(final String url, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            // Unlike post(url, callback), this sends no data and no token, only the fixed headers.
            Map<String, String> postMap = new HashMap<String, String>();

            OkGo.<String>post(url)//
                    .headers("app_type", "en")
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.1.1")
                    .params(postMap) //参数
                    .retryCount(3) //重试次数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                postCallBack.onSuccess(response, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装okgo方法获取同步Http 返回结果
     *
     * @param url
     * @param map
     * @return
     */
    public okhttp3.Response getSync(String url, Map<String, String> map) {
        //使用同步方法
        try {
            // Blocking call, so on Android it must run off the main thread. The map goes
            // unencrypted as query parameters, with no connectivity check. Returns null when the
            // request throws IOException, so callers must null-check and close the response.
            okhttp3.Response response = OkGo.<String>get(url)//
                    .params(map)
                    .retryCount(3)//
                    .execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同步请求数据
     *
     * @param url
     * @param map
     * @return
     */
    public okhttp3.Response postSync(String url, Map<String, String> map) {
        //使用同步方法
        try {
            // Same blocking pattern as getSync but as a POST form: no token, no encryption, no
            // connectivity check, and null on IOException.
            okhttp3.Response response = OkGo.<String>post(url)//
                    .params(map)
                    .retryCount(3)//
                    .execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 封装okgo方法获取Http 返回结果
     *
     * @param url
     * @param stringCallback
     */
    public void get(String url, StringCallback stringCallback) {
        // Plain GET with no parameters and no connectivity check; results go straight to the
        // caller's StringCallback.
        OkGo.<String>get(url)//
                .retryCount(3)//
                .execute(stringCallback);
    }

    /**
     * 封装okgo方法获取Http 返回结果
     *
     * @param url
     * @param stringCallback
     */
    public void get(String url, Map<String, String> map, StringCallback stringCallback) {
        // Encrypts the map into a single data query parameter without a token; if serialization or
        // encryption throws, the request is skipped and stringCallback is never called.
        try {
            //Map转换成Json
            String mapStirng = GsonUtil.mapToJson(map);

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("data", mapStirng);

            OkGo.<String>get(url)//
                    .params(postMap)
                    .retryCount(3)//
                    .execute(stringCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 封装okgo方法上传文件
     *
     * @param url
     * @param file
     */
    public void uploadFiles(String url, File file, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            String mapStirng = "{}";

            //加密
            mapStirng = AesUtils.encrypt(mapStirng);
            Map<String, String> postMap = new HashMap<String, String>();
            postMap.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            postMap.put("data", mapStirng);

            // Tagged with this singleton, forced to multipart, and sent with only the
            // phone_system_type header rather than the full header set of the post helpers.
            OkGo.<String>post(url)
                    .tag(this)
                    .headers("phone_system_type", "android")
                    .params("file", file)
                    .params(postMap)
                    .isMultipart(true)     //强制使用 multipart/form-data 表单上传
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            // Unlike the post helpers, exceptions thrown by postCallBack are not
                            // caught here.
                            postCallBack.onSuccess(response, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 封装okgo方法下载文件
     *
     * @param context     请求的上下文对象
     * @param httpUrl     请求的url
     * @param destFileDir 保存文件的路径
     * @param destFileName 要下载的文件名称
     */
    public void download(final Activity context, final String httpUrl, String destFileDir, final String destFileName, final HttpCallBack callBack) {
        // Connectivity is checked with the given Activity; when offline only a toast is shown and
        // callBack receives nothing.
        if (!NetConnectUtil.isNetConnected(context)) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        // Tagged with the Activity so the download can be cancelled by that tag; FileCallback
        // writes the body to destFileName inside destFileDir.
        OkGo.<File>get(httpUrl)//
                .tag(context)
                .execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        if (callBack != null) {
                            // Passes the request URL, not a message.
                            callBack.onStartDownload(request.getUrl());
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        // file 即为文件数据，文件保存在指定目录
                        String filePath = response.body().getAbsolutePath();
                        // Passes the absolute path of the saved file.
                        if (callBack != null) {
                            callBack.onResponse(filePath);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish once the request ends, so onEndDownload follows
                        // onResponse or onFailure with a fixed text.
                        super.onFinish();
                        if (callBack != null) {
                            callBack.onEndDownload("下载文件完成");
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        super.onError(response);
                        // onFailure receives the exception's toString, i.e. its class name plus
                        // message.
                        String error = response.getException().toString();
                        if (callBack != null) {
                            callBack.onFailure(error);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1; it is not a percentage.
                        float dLProgress = progress.fraction;
                        if (callBack != null) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");  //保留小数点后两位
                            // Rounds to two decimals; replacing commas keeps parsing working in
                            // locales whose DecimalFormat uses a comma separator, e.g. 0.4567 ->
                            // "0,46" -> "0.46" -> 0.46f.
                            String p = decimalFormat.format(dLProgress).replaceAll(",", ".");//format 返回的是字符串
                            callBack.onSchedule(Float.valueOf(p));
                            Double.valueOf(p).doubleValue();
                        }
                    }
                });

    }

    /**
     * post方法提交表单
     *
     * @param httpUrl    请求的url
     * @param stringMap  要传入的map参数
     * @param callback   回调
     */
    public void postFrom(final String httpUrl, Map<String, String> stringMap, final Callback callback) {
        // Builds a plain, unencrypted form from every map entry, adding no headers and no token.
        FormBody.Builder formBody = new FormBody.Builder();		//创建表单参数
        Iterator iterator = stringMap.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            formBody.add((String) key, stringMap.get(key));
        }
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(httpUrl)
                .post(formBody.build())
                .build();
        // Uses OkGo's shared client, so the logging interceptor, timeouts and cookie jar from init
        // apply; OkHttp runs the callback on a background thread, not the main thread.
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Cancels every pending OkGo request, including downloads started by download.
        OkGo.getInstance().cancelAll();
    }

    /**
     * 定义回调接口
     */
    public interface HttpCallBack {

        /**
         * Receives the request URL when the download starts.
         */
        void onStartDownload(String message);

        /**
         * SUCCESS
         *
         * @param response 下载得到的文件路径
         */
        void onResponse(String response);

        /**
         * Receives the downloaded fraction between 0 and 1, rounded to two decimals.
         */
        void onSchedule(float pro);

        /**
         * FAILURE
         *
         * @param error 请求失败时,捕捉到的异常错误信息
         */
        void onFailure(String error);

        /**
         * 结束下载
         *
         * @param message
         */
        void onEndDownload(String message);

    }

}
