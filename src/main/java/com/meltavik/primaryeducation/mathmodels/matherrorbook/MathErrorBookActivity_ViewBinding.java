/*
 * Fills the activity's annotated view fields by looking up each id under a root view. It also
 * routes clicks on the delete view to onViewClicked through a debouncing listener. unbind reverses
 * both steps: it clears the fields and detaches the listener, and it can run only once.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathErrorBookActivity_ViewBinding implements Unbinder {
  private MathErrorBookActivity target;

  private View view7f08041f;

  @UiThread
  public MathErrorBookActivity_ViewBinding(MathErrorBookActivity target) {
    // With only the activity given, lookup starts from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathErrorBookActivity_ViewBinding(final MathErrorBookActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    // One lookup serves both the field and the click method. The description names both, so a
    // missing view fails with a message naming them.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    view7f08041f = view;
    // The debouncing listener ignores taps that follow each other too quickly, so a double tap
    // does not start deleteItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MathErrorBookActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.tvDelete = null;

    view7f08041f.setOnClickListener(null);
    view7f08041f = null;
  }
}
