/*
 * Fills WriteSkillsActivity's title bar, bar layout and RecyclerView fields by view id, and clears
 * them again on unbind.
 */
package com.meltavik.primaryeducation.chinesemodels.writeskills.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WriteSkillsActivity_ViewBinding implements Unbinder {
  private WriteSkillsActivity target;

  public WriteSkillsActivity_ViewBinding(WriteSkillsActivity target) {
    // The window's decor view is used as the root when searching for the three views.
    this(target, target.getWindow().getDecorView());
  }

  public WriteSkillsActivity_ViewBinding(WriteSkillsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteSkillsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
