/*
 * Click listener that forwards the clicked view to MathTestResultActivity.onViewClicked, which
 * switches on the view id. Because it extends DebouncingOnClickListener, clicks arriving in quick
 * succession are suppressed before doClick runs. It holds both the binding and the activity.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MathTestResultActivityClickListener extends DebouncingOnClickListener {
  final MathTestResultActivity_ViewBinding outer;

  final MathTestResultActivity target;

  MathTestResultActivityClickListener(MathTestResultActivity_ViewBinding outer,
      MathTestResultActivity target) {
    this.outer = outer;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onViewClicked(p0);
  }
}
