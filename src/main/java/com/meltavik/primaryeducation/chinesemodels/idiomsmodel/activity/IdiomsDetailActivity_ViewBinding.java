/*
 * Connects the four views IdiomsDetailActivity uses to its fields by looking each one up by id,
 * either in the window's decor view or in a given root. A lookup fails when a view is missing or
 * has the wrong type. unbind clears the same fields and may run once.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class IdiomsDetailActivity_ViewBinding implements Unbinder {
  private IdiomsDetailActivity target;

  @UiThread
  public IdiomsDetailActivity_ViewBinding(IdiomsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdiomsDetailActivity_ViewBinding(IdiomsDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomsDetailActivity target = this.target;
    // target doubles as the bound flag. null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mWebView = null;
    target.detailPlayer = null;
  }
}
