/*
 * Binds MathDoAnswerActivity's five view fields to their layout views by id, in ButterKnife's
 * Unbinder form, and clears them again on unbind.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class MathDoAnswerActivity_ViewBinding implements Unbinder {
  private MathDoAnswerActivity target;

  public MathDoAnswerActivity_ViewBinding(MathDoAnswerActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MathDoAnswerActivity_ViewBinding(MathDoAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type, so the layout
    // must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    MathDoAnswerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.vViewpager = null;
    target.progressBar = null;
    target.tvPageIndex = null;
  }
}
