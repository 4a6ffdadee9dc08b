/*
 * Assigns the four view fields of ChineseAllTestDetailActivity from its layout by resource id, and
 * unbind sets them back to null. No click handlers are attached here.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseAllTestDetailActivity_ViewBinding implements Unbinder {
  private ChineseAllTestDetailActivity target;

  public ChineseAllTestDetailActivity_ViewBinding(ChineseAllTestDetailActivity target) {
    // This constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseAllTestDetailActivity_ViewBinding(ChineseAllTestDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SegmentTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChineseAllTestDetailActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
  }
}
