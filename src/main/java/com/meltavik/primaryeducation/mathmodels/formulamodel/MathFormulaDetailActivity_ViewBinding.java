/*
 * Fills the five view fields of a MathFormulaDetailActivity from a view hierarchy, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails at bind time if the
 * view id is absent or has the wrong type.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathFormulaDetailActivity_ViewBinding implements Unbinder {
  private MathFormulaDetailActivity target;

  public MathFormulaDetailActivity_ViewBinding(MathFormulaDetailActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MathFormulaDetailActivity_ViewBinding(MathFormulaDetailActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of the
    // wrong type.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", FlexibleRichTextView.class);
  }

  @Override
  public void unbind() {
    MathFormulaDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.barLayout = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvSynopsis = null;
  }
}
