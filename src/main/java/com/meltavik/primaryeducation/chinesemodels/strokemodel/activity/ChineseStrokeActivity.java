/*
 * Shows one stroke-practice lesson inside a WebView that loads a local HTML page and talks to Java
 * through a JavaScriptinterface registered as "JsCall". initView reads the lesson id from the
 * launching Intent and gives the interface the tips TextView, the WebView and that id before the
 * page is set up. initData posts the id to the server; onSuccess decrypts and parses the reply
 * into a ChineseLesson, hands it to the interface, then pushes the word list into the page. The
 * page is then told which item to open from a saved per-lesson index. JavaScript is turned off in
 * onStop and back on in onResume, and onDestroy stops playback before tearing the WebView down.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseLesson;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.js.JavaScriptinterface;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 中文练习
 *
 */
public class ChineseStrokeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Filled in by ChineseStrokeActivity_ViewBinding; initView recolours its bar_layout child and
     * listens for its left button.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    private WebView mWebView;
    private JavaScriptinterface javaScriptinterface;
    /**
     * Lesson id from the "cl_id" extra, -1 when absent; it is sent to the server, passed to the
     * interface and used in the preference key "CL_ID"+cl_id.
     */
    private int cl_id;
    /**
     * Set only by onSuccess from the parsed server reply.
     */
    private ChineseLesson bean;
    private TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_stroke;
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> mhashMap = new HashMap<>();
        // Relies on initView having read cl_id already; otherwise the field still holds its
        // default 0.
        mhashMap.put("cl_id",cl_id+"");
        // The reply comes back through onSuccess with this same URL, so the string here and its
        // case label there must match exactly.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_lesson_word/",mhashMap,this);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        cl_id = getIntent().getIntExtra("cl_id", -1);
        //修改背景颜色
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        titleBar.setLeftClickListener(this);
        // Every setter below runs before initWebView registers the interface, so calls from the
        // page find the views and id already set.
        javaScriptinterface = new JavaScriptinterface(this, this);
        mWebView = (WebView)findViewById(R.id.webView);
        tvTips = (TextView)findViewById(R.id.tv_tips);
        javaScriptinterface.setTvTips(tvTips);
        javaScriptinterface.setWebView(mWebView);
        javaScriptinterface.setClId(cl_id+"");
        initWebView(javaScriptinterface);

    }

    private void initWebView(JavaScriptinterface javaScriptinterface){
        mWebView.loadUrl("file:///android_asset/html/bihua2.html");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //把html中的内容放大webview等宽的一列中
        webSettings.setUseWideViewPort(true);
        //初始化时缩放页面以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //添加js交互接口类，并起别名 JsCall
        mWebView.addJavascriptInterface(javaScriptinterface, "JsCall");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Turns JavaScript back on after onStop switched it off; the null check covers the
            // WebView already being destroyed.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }
    @Override
    protected void onDestroy() {
        // Playback is stopped before the WebView it drives is destroyed.
        javaScriptinterface.stopPlay();
        try {
            if (mWebView != null) {
                // 退出时移除并销毁WebView
                ViewGroup parent = (ViewGroup)mWebView.getParent();
                if(parent != null){
                    // The view is detached from its parent before destroy, which WebView requires.
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                // Cleared so the null checks in onResume and onStop skip the destroyed view.
                mWebView = null;
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by their request URL; any other URL is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_lesson_word/":
                try {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("数据返回:").e(decrypt);
                    bean = GsonUtil.GsonToBean(decrypt, ChineseLesson.class);
                    // The interface gets the lesson before the page is filled, so page callbacks
                    // can already reach it.
                    javaScriptinterface.setBean(bean);

                    bindRegisterData(bean);
                } finally {
                    // The loading dialog is dismissed whether or not the body parses.
                    loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serializes the word list to JSON and posts the page calls to the WebView's queue so they run
     * on the UI thread. On KitKat and later it calls justSize(2), then createPreviewTarget with
     * the JSON inside a single-quoted string, then itemClick with the saved index; on older
     * versions none of these run.
     */
    private void bindRegisterData(ChineseLesson bean) {
        final List<ChineseLesson.ListBean> list = bean.getList();
        final String gsonString = GsonUtil.GsonString(list);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("justSize(2)", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("MainActivity", "justSize = " + value);
                        }
                    });
                    // The JSON is full of double quotes and may hold single quotes, so it is
                    // escaped before being placed between '...' or the literal would end early.
                    mWebView.evaluateJavascript("createPreviewTarget('" + escapeJsString(gsonString) + "')", null);
                    // The saved position for this lesson defaults to 0 when nothing was stored.
                    int clid = SharedPreferencesUtil.getInt(context,"CL_ID"+cl_id,0);
                    // A saved index equal to the list size starts over: with 5 words a stored 5
                    // gives itemClick(0), while a stored 3 gives itemClick('3'), passed as a
                    // string.
                    if (list.size()==clid) {
                        mWebView.evaluateJavascript("itemClick(0)", null);
                    } else {
                        mWebView.evaluateJavascript("itemClick('"+clid+"')", null);
                    }

                }

            }
        });
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // The extra 16 leaves room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }


}
