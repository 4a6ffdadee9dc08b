package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * Looks up the title bar and the text view of WebTextviewMainActivity by id under a root view and
 * stores them in its fields; unbind sets both back to null. The one-argument constructor takes the
 * window's decor view as root. A missing or mistyped view fails at bind time, and a second unbind
 * throws IllegalStateException.
 */
public class WebTextviewMainActivity_ViewBinding implements Unbinder {
  private WebTextviewMainActivity target;

  @UiThread
  public WebTextviewMainActivity_ViewBinding(WebTextviewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebTextviewMainActivity_ViewBinding(WebTextviewMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTextviewMainActivity target = this.target;
    // Guards against a repeated unbind after the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvWeb = null;
  }
}
