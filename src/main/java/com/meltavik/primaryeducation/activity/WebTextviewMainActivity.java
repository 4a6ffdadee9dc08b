/*
 * Shows an HTML document, downloaded from Alibaba Cloud OSS, as styled text in a TextView. gotoWeb
 * packs a title and an object key into the intent. initView reads them back and, when both are
 * present, starts a background thread that builds an OSS client from STS values kept in
 * SharedPreferences and fetches the object asynchronously. The downloaded bytes become stringhtml,
 * and a message to mHandler on the main thread then renders it with Html.fromHtml.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WebTextviewMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    /**
     * Intent extra keys; both must be present or the activity finishes without loading.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";

    private String web_title = "";
    private String web_url = "";
    /**
     * Written in the OSS callback and read in mHandler after message 1 arrives.
     */
    private String stringhtml;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    /**
     * Starts this screen with the given title; the url argument is later used as the OSS object
     * key.
     */
    public static void gotoWeb(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_TITLE, title);
        bundle.putString(WEB_URL, url);
        Intent intent = new Intent(context, WebTextviewMainActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_textview_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without both keys the activity finishes instead of loading, and the title bar setup
        // below still runs.
        if (bundle.containsKey(WEB_TITLE) && bundle.containsKey(WEB_URL)) {
            web_title = bundle.getString(WEB_TITLE);
            web_url = bundle.getString(WEB_URL);
            showWebView();
        } else {
            this.finish();
        }
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle(web_title);
        titleBar.setLeftClickListener(this);
    }

    private void showWebView() {
        // web_url is passed on as the object name to fetch.
        initOSS(web_url, Environment.getExternalStorageDirectory() + "config");
    }

    private void initOSS(String objectName, String url) {
        // Client setup and the request run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 在移动端建议使用STS的方式初始化OSSClient。
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";

                // STS credentials come from three preference entries, each defaulting to an empty
                // string.
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(context, "AccessKeyId", ""), SharedPreferencesUtil.getString(context, "AccessKeySecret", ""), SharedPreferencesUtil.getString(context, "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒。
                conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒。
                conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个。
                conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次。
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);

                GetObjectRequest get = new GetObjectRequest("your-bucket-name", objectName);
                // The result arrives on an SDK callback thread, so the view is updated through
                // mHandler rather than directly.
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordDetailFragment_length:" + length);
                        // The buffer is sized from the declared content length, e.g. 2048 bytes
                        // for a 2048-byte object.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        // read may return fewer bytes than asked, so the offset advances until the
                        // length is reached; for 2048 bytes, reads of 1500 and 548 fill it.
                        while (readCount < length) {
                            try {
                                int read = result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                                // stream ended before the announced length
                                if (read < 0) {
                                    break;
                                }
                                readCount += read;
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                                break;
                            }
                        }
                        try {
                            // The stream is closed even when the loop stopped early.
                            result.getObjectContent().close();
                        } catch (Exception e) {
                            OSSLog.logInfo(e.toString());
                        }
                        // Bytes are decoded with the platform default charset; bytes never read
                        // stay zero.
                        stringhtml = new String(buffer).toString();
                        // Message 1 tells the main-thread handler to render stringhtml, 100 ms
                        // later.
                        mHandler.sendEmptyMessageDelayed(1, 100);
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        LogUtil.getInstense().e("WordDetailFragment_onFailure:" + clientException + " " + serviceException);
                        // On failure only a toast is shown, and tvWeb keeps its previous text.
                        ToastUtil.showTextToast("加载失败");
                    }
                });
            }
        }).start();

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent after a successful download, is acted on.
            if (msg.what == 1) {
                tvWeb.setText(Html.fromHtml(stringhtml));
            }
        }
    };
    @BindView(R.id.tv_web)
    TextView tvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
