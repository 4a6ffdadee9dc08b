/*
 * Binds GoodWorksActivity's title bar, bar layout, tab strip and pager fields to views under a
 * root view, by default the window's decor view. unbind nulls those four fields and drops the
 * activity reference. Each lookup is required and typed, so a missing or mismatched view fails
 * when binding.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class GoodWorksActivity_ViewBinding implements Unbinder {
  private GoodWorksActivity target;

  @UiThread
  public GoodWorksActivity_ViewBinding(GoodWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodWorksActivity_ViewBinding(GoodWorksActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodWorksActivity target = this.target;
    // Guards against a second unbind; once the target is cleared, calling again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
  }
}
