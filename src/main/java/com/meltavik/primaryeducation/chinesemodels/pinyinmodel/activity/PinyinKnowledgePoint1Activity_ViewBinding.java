/*
 * Binds PinyinKnowledgePoint1Activity's views with Butter Knife. The constructor looks up the
 * title bar, bar layout and two rhyme rows in the source view and assigns them to the activity's
 * fields. Clicks on both rows go to onViewClicked through debounced listeners. unbind clears the
 * fields and listeners and can run only once.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinKnowledgePoint1Activity_ViewBinding implements Unbinder {
  private PinyinKnowledgePoint1Activity target;

  /**
   * The first rhyme row, kept so unbind can remove its click listener.
   */
  private View view2131231261;

  /**
   * The second rhyme row, kept so unbind can remove its click listener.
   */
  private View view2131231262;

  public PinyinKnowledgePoint1Activity_ViewBinding(PinyinKnowledgePoint1Activity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinKnowledgePoint1Activity_ViewBinding(final PinyinKnowledgePoint1Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_erge1, "field 'llErge1' and method 'onViewClicked'");
    target.llErge1 = Utils.castView(view, R.id.ll_erge1, "field 'llErge1'", LinearLayout.class);
    view2131231261 = view;
    // A debounced listener, so quick repeat taps do not start the same audio several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_erge2, "field 'llErge2' and method 'onViewClicked'");
    target.llErge2 = Utils.castView(view, R.id.ll_erge2, "field 'llErge2'", LinearLayout.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinKnowledgePoint1Activity target = this.target;
    // Guards against a second unbind, which throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llErge1 = null;
    target.llErge2 = null;

    // Removing the listeners drops their references to the activity.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
  }
}
