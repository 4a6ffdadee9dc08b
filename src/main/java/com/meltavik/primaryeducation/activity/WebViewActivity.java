/*
 * Shows a web page inside an in-app WebView, with the URL and title taken from intent extras.
 * gotoWeb packs them under WEB_TITLE and WEB_URL. initView reads the title and prepares the
 * WebView, then initData loads the URL, so initView must run first or webView is still null. Back
 * steps through page history before leaving, while the title bar's left button closes the screen
 * at once.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * Shows a web page (agreements, help, banners) under a title bar. Links open in the same view.
 */
public class WebViewActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    /**
     * These keys are shared by gotoWeb and both init methods, so an Intent built elsewhere must
     * use them.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";

    private WebView webView;

    public static void gotoWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle(getIntent().getStringExtra(WEB_TITLE));
        titleBar.setLeftClickListener(this);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(WEB_URL);
        // With no URL extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(ShortKeyUtil.getUrl(url));
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through the WebView's history first and only leaves the activity once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeftClick() {
        // Closes at once, skipping the history that the back key would walk.
        finish();
    }
}
