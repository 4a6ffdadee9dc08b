/*
 * Looks up the activity's title bar, bar layout, tab strip and pager by id and stores them in its
 * fields, then clears them again on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails when an id is missing or the view has a different type.
 * Only one unbind is allowed per binding.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SelectedArticlesActivity_ViewBinding implements Unbinder {
  private SelectedArticlesActivity target;

  public SelectedArticlesActivity_ViewBinding(SelectedArticlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedArticlesActivity_ViewBinding(SelectedArticlesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
