/*
 * Binds SpecialDoAnswerActivity's title bar and view pager from a root view and clears both fields
 * again in unbind. Both lookups are required, so a missing id or wrong view type fails during
 * construction.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class SpecialDoAnswerActivity_ViewBinding implements Unbinder {
  private SpecialDoAnswerActivity target;

  public SpecialDoAnswerActivity_ViewBinding(SpecialDoAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDoAnswerActivity_ViewBinding(SpecialDoAnswerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    SpecialDoAnswerActivity target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
  }
}
