package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * Looks up the three views that PictureBookClassActivity uses, starting from its window decor
 * view, and assigns them to its fields; unbind clears them again. findRequiredViewAsType takes a
 * field description string, which it uses when a view is absent or of the wrong type.
 */
public class PictureBookClassActivity_ViewBinding implements Unbinder {
  private PictureBookClassActivity target;

  @UiThread
  public PictureBookClassActivity_ViewBinding(PictureBookClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookClassActivity_ViewBinding(PictureBookClassActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookClassActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tlTablayout = null;
    target.vpager = null;
  }
}
