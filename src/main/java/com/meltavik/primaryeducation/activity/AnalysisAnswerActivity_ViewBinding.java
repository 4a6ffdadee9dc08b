/*
 * Connects AnalysisAnswerActivity's fields to the views in a layout root by id. Clicks on the
 * analysis text and on the last and next images go to the activity's onViewClicked. Each lookup is
 * required, so a missing view or a wrong type fails while binding. The clickable views are kept so
 * unbind can detach their listeners and then clear every field.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class AnalysisAnswerActivity_ViewBinding implements Unbinder {
  private AnalysisAnswerActivity target;

  private View view2131231734;

  private View view2131231054;

  private View view2131231061;

  public AnalysisAnswerActivity_ViewBinding(AnalysisAnswerActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisAnswerActivity_ViewBinding(final AnalysisAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    view2131231734 = view;
    // Debouncing drops repeated clicks that arrive before the current click is handled, so a
    // double tap moves one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisAnswerActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
    target.tvAnalysis = null;
    target.imgLast = null;
    target.imgNext = null;

    // Detaching the listeners removes the view's reference back to the activity.
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
  }
}
