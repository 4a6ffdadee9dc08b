// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClassicProblemSingleTest_0Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose views this binding sets. It is cleared by unbind, which is how a second unbind
   * is detected.
   */
  private ClassicProblemSingleTest_0Fragment target;

  /**
   * The commit button, kept so that unbind can remove the listener set in the constructor.
   */
  private View view2131427521;

  @UiThread
  public ClassicProblemSingleTest_0Fragment_ViewBinding(final ClassicProblemSingleTest_0Fragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If one throws because its id is missing or has the wrong type,
    // the fields after it stay unset.
    target.llrRoot = Utils.findRequiredViewAsType(source, R.id.llr_root, "field 'llrRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // One lookup feeds both the btnCommit field and the onViewClicked binding. castView then
    // checks for Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    // The debouncing listener drops taps that arrive before the previous one is handled, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvName is not a plain TextView here: the view with this id must be a FlexibleRichTextView,
    // or the type check throws. It is bound after the listener, so a failure here leaves the
    // button wired.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicProblemSingleTest_0Fragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llrRoot = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvType = null;
    target.btnCommit = null;
    target.tvName = null;

    // Removing the listener drops the button's link to the fragment held by the anonymous class.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
