/*
 * Assigns GuideActivity's loadingPager from the view with id loading_pager. The lookup uses the
 * window's decor view unless a source view is given, and fails if that view is absent or has the
 * wrong type. unbind clears both the field and the held activity, so a second call throws
 * IllegalStateException.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.loadingPager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loadingPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // The target is nulled before the field, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingPager = null;
  }
}
