// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that assigns eight views of PricticeBeforeParsingActivity from the given
 * root, and clears them in unbind.
 */
public class PricticeBeforeParsingActivity_ViewBinding implements Unbinder {
  private PricticeBeforeParsingActivity target;

  @UiThread
  public PricticeBeforeParsingActivity_ViewBinding(PricticeBeforeParsingActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PricticeBeforeParsingActivity_ViewBinding(PricticeBeforeParsingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_contents, "field 'mViewPager'", ViewPager.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivFalse = Utils.findRequiredViewAsType(source, R.id.iv_falser, "field 'ivFalse'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_bg_rl, "field 'barLayout'", RelativeLayout.class);
    // layoutBase is bound as a ConstraintLayout, so the layout_base view in the layout must be
    // one.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricticeBeforeParsingActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mViewPager = null;
    target.tvPageIndex = null;
    target.progressBar = null;
    target.titleBar = null;
    target.ivFalse = null;
    target.ivRight = null;
    target.barLayout = null;
    target.layoutBase = null;
  }
}
