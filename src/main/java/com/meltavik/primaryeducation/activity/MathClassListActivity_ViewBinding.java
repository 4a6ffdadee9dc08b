/*
 * Binds the two view fields of MathClassListActivity. The constructors look up the title bar and
 * the recycler view by id in the given root and assign them, and unbind sets both back to null.
 * Only one unbind is allowed: a second call finds target null and throws.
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

public class MathClassListActivity_ViewBinding implements Unbinder {
  private MathClassListActivity target;

  @UiThread
  public MathClassListActivity_ViewBinding(MathClassListActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathClassListActivity_ViewBinding(MathClassListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.classCyclerView = Utils.findRequiredViewAsType(source, R.id.class_cyclerView, "field 'classCyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.classCyclerView = null;
  }
}
