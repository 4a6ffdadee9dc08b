/*
 * Binds BaseExamFragment's layoutBase to the R.id.layout_base view in the constructor and clears
 * it in unbind, which may run only once.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class BaseExamFragment_ViewBinding implements Unbinder {
  private BaseExamFragment target;

  public BaseExamFragment_ViewBinding(BaseExamFragment target, View source) {
    this.target = target;

    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaseExamFragment target = this.target;
    // target is cleared before the field, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBase = null;
  }
}
