/*
 * Binds ClassListSecondActivity's title bar and grid by looking up each required view by id and
 * storing it in the activity's fields; unbind clears them again.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ClassListSecondActivity_ViewBinding implements Unbinder {
  private ClassListSecondActivity target;

  @UiThread
  public ClassListSecondActivity_ViewBinding(ClassListSecondActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassListSecondActivity_ViewBinding(ClassListSecondActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.classCyclerView = Utils.findRequiredViewAsType(source, R.id.class_cyclerView, "field 'classCyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListSecondActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.classCyclerView = null;
  }
}
