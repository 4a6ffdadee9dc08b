/*
 * Binds the sentence view's annotated fields to views looked up by id, and clears them again on
 * unbind. Each lookup requires the view to exist with the declared type, or it throws.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class LineWordToSentencesView_ViewBinding implements Unbinder {
  private LineWordToSentencesView target;

  @UiThread
  public LineWordToSentencesView_ViewBinding(LineWordToSentencesView target) {
    // Uses the view itself as the place to search, because the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public LineWordToSentencesView_ViewBinding(LineWordToSentencesView target, View source) {
    this.target = target;

    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    target.recyclerViewChooseGrid = Utils.findRequiredViewAsType(source, R.id.recyclerView_grid, "field 'recyclerViewChooseGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineWordToSentencesView target = this.target;
    // A second unbind throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the fields no longer point at them once unbound.
    target.tvStem = null;
    target.tvContent = null;
    target.tvAnswer = null;
    target.tvParsing = null;
    target.llParsing = null;
    target.llTrueAnswer = null;
    target.recyclerViewChooseGrid = null;
  }
}
