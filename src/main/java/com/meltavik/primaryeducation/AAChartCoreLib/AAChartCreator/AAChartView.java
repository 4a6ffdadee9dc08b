package com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

/**
 * A WebView showing the chart page from assets (AAChartView.html); the options of an
 * AAChartModel go to the page's drawChart(options) once it has loaded.
 */
public class AAChartView extends WebView {

    private static final String PAGE = "file:///android_asset/AAChartView.html";
    private boolean pageLoaded;
    private String optionsJson;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                draw();
            }
        });
    }

    /**
     * Draws the chart, loading the page first if needed; a later call redraws with new options.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        optionsJson = new Gson().toJson(chartModel);
        if (pageLoaded) {
            draw();
        } else {
            loadUrl(PAGE);
        }
    }

    private void draw() {
        if (optionsJson != null) {
            evaluateJavascript("drawChart(" + optionsJson + ")", null);
        }
    }
}
