/*
 * Binds SpecialAnalysisActivity's title bar, pager, analysis text and previous/next arrow views
 * from a root view, and sends clicks on the last three to target.onViewClicked with the clicked
 * view. Each lookup is required, so a missing id or wrong view type fails during construction. The
 * three clickable views are kept in fields so that unbind can detach their listeners as well as
 * clear the activity's fields, and a second unbind throws.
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

public class SpecialAnalysisActivity_ViewBinding implements Unbinder {
  private SpecialAnalysisActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvAnalysisView;

  private View imgLastView;

  private View imgNextView;

  /**
   * The one-argument form searches the activity's whole window decor view for the ids.
   */
  public SpecialAnalysisActivity_ViewBinding(SpecialAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAnalysisActivity_ViewBinding(final SpecialAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    tvAnalysisView = view;
    // The debouncing listener drops rapid repeat clicks. All three views share the single
    // onViewClicked handler, which tells them apart by the view it receives.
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
  }

  @Override
  public void unbind() {
    SpecialAnalysisActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
    target.tvAnalysis = null;
    target.imgLast = null;
    target.imgNext = null;

    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
