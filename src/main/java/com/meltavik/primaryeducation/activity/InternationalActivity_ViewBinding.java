/*
 * Looks up the views of an InternationalActivity by id, stores them in the activity's fields, and
 * wires the two image views to the activity's onViewClicked handler; unbind later reverses each
 * step. The one-argument constructor searches from the window's decor view, so the activity's
 * content view must already be set. Each lookup is required: a missing id or a view of the wrong
 * class throws at once, and the message names the field.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class InternationalActivity_ViewBinding implements Unbinder {
  private InternationalActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view after the activity's field
   * has been cleared.
   */
  private View imgGoExerciseView;

  private View imgGotextView;

  public InternationalActivity_ViewBinding(InternationalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternationalActivity_ViewBinding(final InternationalActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_go_exercise, "field 'imgGoExercise' and method 'onViewClicked'");
    target.imgGoExercise = Utils.castView(view, R.id.img_go_exercise, "field 'imgGoExercise'", ImageView.class);
    imgGoExerciseView = view;
    // Both image views forward to the same activity method and pass the clicked view. The
    // debouncing listener drops extra taps that arrive before the first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_gotext, "field 'imgGotext' and method 'onViewClicked'");
    target.imgGotext = Utils.castView(view, R.id.img_gotext, "field 'imgGotext'", ImageView.class);
    imgGotextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCompareHeader = Utils.findRequiredViewAsType(source, R.id.rl_compare_header, "field 'rlCompareHeader'", RelativeLayout.class);
    target.rvCompare = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'rvCompare'", RecyclerView.class);
    target.ivArraw = Utils.findRequiredViewAsType(source, R.id.iv_arraw, "field 'ivArraw'", ImageView.class);
  }

  @Override
  public void unbind() {
    InternationalActivity target = this.target;
    // A second call to unbind fails here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.imgGoExercise = null;
    target.rvList = null;
    target.imgGotext = null;
    target.rlCompareHeader = null;
    target.rvCompare = null;
    target.ivArraw = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    imgGoExerciseView.setOnClickListener(null);
    imgGoExerciseView = null;
    imgGotextView.setOnClickListener(null);
    imgGotextView = null;
  }
}
