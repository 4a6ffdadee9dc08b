/*
 * Looks up the screen's title bar, bar layout and pager by id in a root view and assigns them to
 * the screen's fields; the one-argument constructor uses the window's decor view as that root.
 * unbind sets the fields back to null.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class ClassicProblemDoAnswerActivity_ViewBinding implements Unbinder {
  private ClassicProblemDoAnswerActivity target;

  public ClassicProblemDoAnswerActivity_ViewBinding(ClassicProblemDoAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassicProblemDoAnswerActivity_ViewBinding(ClassicProblemDoAnswerActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    ClassicProblemDoAnswerActivity target = this.target;
    // Only one unbind is allowed: the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.vViewpager = null;
  }
}
