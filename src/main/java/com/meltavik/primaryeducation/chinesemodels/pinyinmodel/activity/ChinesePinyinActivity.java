/*
 * Shows the pinyin chart as a bundled HTML page in a WebView and lets the title bar's left button
 * close the screen.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.webkit.WebView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.js.PinyinJS;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * The pinyin chart: a local page whose items call PinyinJS ("JsCall") to open the letter, knowledge
 * point and compare screens.
 */
public class ChinesePinyinActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_pinyin;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("汉语拼音");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on and the bridge added before loadUrl, because an object added
        // with addJavascriptInterface only appears to pages loaded after that call; the page
        // reaches the PinyinJS object as JsCall.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PinyinJS(this, this), "JsCall");
        webView.loadUrl("file:///android_asset/html/pinyin.html");
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
