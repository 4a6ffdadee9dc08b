// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EssayQuestionView's stem, answer and parsing views and its left, right and commit buttons.
 * All three buttons report to the same onViewClicked.
 */
public class EssayQuestionView_ViewBinding implements Unbinder {
  private EssayQuestionView target;

  /**
   * These three fields hold the buttons that got listeners, so unbind can detach them. Each is
   * assigned as soon as its listener is attached.
   */
  private View view2131428104;

  private View view2131428105;

  private View view2131427521;

  @UiThread
  public EssayQuestionView_ViewBinding(EssayQuestionView target) {
    // The custom view is its own lookup root, so every id bound below must lie inside this view's
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public EssayQuestionView_ViewBinding(final EssayQuestionView target, View source) {
    this.target = target;

    View view;
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent. The description string
    // names both the field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView then checks the found view is a Button before storing it, so a different widget
    // under this id fails here rather than at first use.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131428104 = view;
    // One handler serves left, right and commit. It receives the clicked view p0, which is what
    // tells the three presses apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131428105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer and parsing views are plain lookups with no listener, so unbind only nulls them.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayQuestionView target = this.target;
    // this.target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStem = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnCommit = null;
    target.tvAnswer = null;
    target.llTrueAnswer = null;
    target.tvParsing = null;
    target.llParsing = null;

    // Removing the listeners drops the anonymous classes, which captured target, so the buttons no
    // longer keep the question view reachable.
    view2131428104.setOnClickListener(null);
    view2131428104 = null;
    view2131428105.setOnClickListener(null);
    view2131428105 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
