/*
 * Connects ChoosePublishClassActivity's four view fields to views in its layout. The constructor
 * looks up each view by id and assigns it, and unbind clears the fields again. unbind may succeed
 * only once.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChoosePublishClassActivity_ViewBinding implements Unbinder {
  private ChoosePublishClassActivity target;

  @UiThread
  public ChoosePublishClassActivity_ViewBinding(ChoosePublishClassActivity target) {
    // With no explicit root view, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePublishClassActivity_ViewBinding(ChoosePublishClassActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong class makes the lookup throw. The quoted field name
    // is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePublishClassActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
  }
}
