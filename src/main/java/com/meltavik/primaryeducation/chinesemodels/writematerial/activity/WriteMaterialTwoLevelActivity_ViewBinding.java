/*
 * Butter Knife binding for WriteMaterialTwoLevelActivity. The constructors find the title bar, bar
 * layout and RecyclerView by id, using the window's decor view as the default root, and write them
 * into the activity's fields. unbind sets them back to null.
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

public class WriteMaterialTwoLevelActivity_ViewBinding implements Unbinder {
  private WriteMaterialTwoLevelActivity target;

  @UiThread
  public WriteMaterialTwoLevelActivity_ViewBinding(WriteMaterialTwoLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMaterialTwoLevelActivity_ViewBinding(WriteMaterialTwoLevelActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is of another type, so the
    // layout must contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMaterialTwoLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
