/*
 * Connects MathFormulaActivity to three views of its layout and releases them again. The
 * one-argument constructor searches the activity's whole window, so it only finds the views once
 * the content view is set. The other constructor searches any view it is given. unbind nulls the
 * fields and can run once per binding.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/** Binds the title bar, its bar layout and the grouped list of MathFormulaActivity. */
public class MathFormulaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind.
   */
  private MathFormulaActivity target;

  /**
   * Delegates with the window's decor view, so ids anywhere in the activity's window can be found.
   */
  public MathFormulaActivity_ViewBinding(MathFormulaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, with the quoted field name, if source lacks the id or the view has another
   * type.
   */
  public MathFormulaActivity_ViewBinding(MathFormulaActivity target, View source) {
    this.target = target;

    // The title bar must be the app's CustomTitleBar class, not just any view with this id.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MathFormulaActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
