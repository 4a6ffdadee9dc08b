/*
 * Finds the activity's title bar and pager in a given view, by default the window's decor view,
 * and assigns them to its fields. The lookup fails if either view is absent or of the wrong type.
 * unbind sets both fields back to null.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class DoAnswerActivity_ViewBinding implements Unbinder {
  private DoAnswerActivity target;

  @UiThread
  public DoAnswerActivity_ViewBinding(DoAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoAnswerActivity_ViewBinding(DoAnswerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoAnswerActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
  }
}
