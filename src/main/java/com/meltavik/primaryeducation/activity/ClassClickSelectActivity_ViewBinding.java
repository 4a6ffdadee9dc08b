// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClassClickSelectActivity_ViewBinding implements Unbinder {
  private ClassClickSelectActivity target;

  /**
   * Kept only so unbind can clear btn_commit's listener.
   */
  private View view2131427521;

  @UiThread
  public ClassClickSelectActivity_ViewBinding(ClassClickSelectActivity target) {
    // Binds to the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassClickSelectActivity_ViewBinding(final ClassClickSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // class_recyclerView is only looked up; no adapter or layout manager is attached here.
    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_recyclerView, "field 'classRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here: btn_commit is the only clickable view, so the
        // handler has nothing to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassClickSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call hits the null check above and throws.
    this.target = null;

    target.titleBar = null;
    target.classRecyclerView = null;
    target.btnCommit = null;

    // Removing the listener releases the anonymous class that holds the activity as target.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
