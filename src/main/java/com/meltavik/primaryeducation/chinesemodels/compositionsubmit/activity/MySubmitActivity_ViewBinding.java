/*
 * Binds four views of MySubmitActivity by resource id into its fields and clears them again on
 * unbind. Each lookup fails at once if the view is missing or has the wrong type. unbind may run
 * only once, because the first call drops the target reference.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MySubmitActivity_ViewBinding implements Unbinder {
  private MySubmitActivity target;

  public MySubmitActivity_ViewBinding(MySubmitActivity target) {
    // Searches from the decor view so that any view in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MySubmitActivity_ViewBinding(MySubmitActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MySubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
