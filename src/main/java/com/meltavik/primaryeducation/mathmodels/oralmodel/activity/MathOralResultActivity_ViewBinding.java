/*
 * Connects MathOralResultActivity's annotated view fields to views found in a layout, and routes
 * clicks on the error-book and do-again views to its onViewClicked. The one-argument constructor
 * uses the window's decor view as the search root. Each lookup fails at once if a required view id
 * is missing or has the wrong type. unbind undoes all of it: it nulls the fields, detaches both
 * click listeners and throws if called a second time.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathOralResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind's null check relies on this.
   */
  private MathOralResultActivity target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View view2131231784;

  private View view2131231793;

  @UiThread
  public MathOralResultActivity_ViewBinding(MathOralResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathOralResultActivity_ViewBinding(final MathOralResultActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvTotalTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_total_topic_num, "field 'tvTotalTopicNum'", TextView.class);
    target.tvTrueTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_true_topic_num, "field 'tvTrueTopicNum'", TextView.class);
    target.tvErrorTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_error_topic_num, "field 'tvErrorTopicNum'", TextView.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_error_book, "field 'tvErrorBook' and method 'onViewClicked'");
    target.tvErrorBook = Utils.castView(view, R.id.tv_error_book, "field 'tvErrorBook'", TextView.class);
    view2131231793 = view;
    // The debouncing listener drops rapid repeat taps, so one gesture does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_again, "field 'tvDoAgain' and method 'onViewClicked'");
    target.tvDoAgain = Utils.castView(view, R.id.tv_do_again, "field 'tvDoAgain'", TextView.class);
    view2131231784 = view;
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
    MathOralResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a second unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvTotalTopicNum = null;
    target.tvTrueTopicNum = null;
    target.tvErrorTopicNum = null;
    target.tvLessonName = null;
    target.tvComment = null;
    target.mRecyclerView = null;
    target.tvErrorBook = null;
    target.tvDoAgain = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
  }
}
