/*
 * Wires MathAnalysisAnswerActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and hooks the analysis text and the two arrow images to the
 * activity's onViewClicked. unbind undoes this by clearing the fields and listeners, and it may
 * run only once per binder.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class MathAnalysisAnswerActivity_ViewBinding implements Unbinder {
  private MathAnalysisAnswerActivity target;

  private View tvAnalysisView;
  private View imgLastView;
  private View imgNextView;

  public MathAnalysisAnswerActivity_ViewBinding(MathAnalysisAnswerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MathAnalysisAnswerActivity_ViewBinding(final MathAnalysisAnswerActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and its message
    // names the field.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    // Kept so that unbind can remove this view's listener later.
    tvAnalysisView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has moved
    // past the first one, so a fast double tap moves the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    imgLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    MathAnalysisAnswerActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.vViewpager = null;
    target.tvAnalysis = null;
    target.imgLast = null;
    target.imgNext = null;
    target.tvPageIndex = null;

    // Removes the listeners so these views no longer call back into the finished activity.
    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
