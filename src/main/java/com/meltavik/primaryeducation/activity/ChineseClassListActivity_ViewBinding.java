/*
 * Assigns ChineseClassListActivity's title bar and grid RecyclerView from its layout by resource
 * id. unbind clears both fields and the stored target.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseClassListActivity_ViewBinding implements Unbinder {
  private ChineseClassListActivity target;

  public ChineseClassListActivity_ViewBinding(ChineseClassListActivity target) {
    // This constructor uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseClassListActivity_ViewBinding(ChineseClassListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.classCyclerView = Utils.findRequiredViewAsType(source, R.id.class_cyclerView, "field 'classCyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseClassListActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.classCyclerView = null;
  }
}
