/*
 * Connects ClassicProblemTestResultActivity's view fields and click handler to its layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. For the count text, redo and done views it also installs a debouncing click listener that
 * calls onViewClicked, and it keeps those three views in fields. unbind reverses this by clearing
 * the activity's fields and the three listeners, and it can succeed only once per instance.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ClassicProblemTestResultActivity_ViewBinding implements Unbinder {
  private ClassicProblemTestResultActivity target;

  /**
   * Holds the redo view so unbind can remove its listener; the two fields below do the same for
   * the count text and done views.
   */
  private View view2131231730;

  private View view2131231520;

  private View view2131231872;

  public ClassicProblemTestResultActivity_ViewBinding(ClassicProblemTestResultActivity target) {
    // When no root is given, the activity window's decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClassicProblemTestResultActivity_ViewBinding(final ClassicProblemTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted field name appears in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.result_tv_number, "field 'resultTvNumber' and method 'onViewClicked'");
    target.resultTvNumber = Utils.castView(view, R.id.result_tv_number, "field 'resultTvNumber'", TextView.class);
    view2131231520 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // here calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassicProblemTestResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.myProgressBar = null;
    target.imgRight = null;
    target.resultTvNumber = null;
    target.resultRecyclerView = null;
    target.llEmpty = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.llRanking = null;

    // The anonymous listeners capture the activity through target, so removing them here drops
    // those references.
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231872.setOnClickListener(null);
    view2131231872 = null;
  }
}
