/*
 * Connects MathTestResultActivity's fields to its layout and wires the redo, next and ranking
 * buttons to onViewClicked through debounced listeners. The three clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind clears every view field, removes
 * those listeners and drops the target. A second unbind call throws IllegalStateException.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathTestResultActivity_ViewBinding implements Unbinder {
  private MathTestResultActivity target;

  /**
   * Kept separately from the activity's fields so their listeners can still be removed after the
   * activity's view fields are nulled.
   */
  private View tvAgainView;

  private View tvNextView;

  private View tvRankingView;

  public MathTestResultActivity_ViewBinding(MathTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathTestResultActivity_ViewBinding(final MathTestResultActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    // findRequiredView and then castView let the same view serve as the typed field and as the
    // click source. The description text names both in any error.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    // The anonymous listener captures the final target and forwards each accepted click with the
    // view, so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    MathTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvTotalNum = null;
    target.tvRightNumber = null;
    target.resultRecyclerView = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.tvRanking = null;
    target.tvScore = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity through their captured target.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
  }
}
