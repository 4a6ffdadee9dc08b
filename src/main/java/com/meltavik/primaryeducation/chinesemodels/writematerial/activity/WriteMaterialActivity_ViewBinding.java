/*
 * Butter Knife binding for WriteMaterialActivity. The constructor looks up the title bar, bar
 * layout and RecyclerView by id in the given view (by default the window's decor view) and assigns
 * them to the activity's package-visible fields. unbind clears them again.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WriteMaterialActivity_ViewBinding implements Unbinder {
  private WriteMaterialActivity target;

  @UiThread
  public WriteMaterialActivity_ViewBinding(WriteMaterialActivity target) {
    // Uses the decor view so that lookups cover the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMaterialActivity_ViewBinding(WriteMaterialActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMaterialActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
