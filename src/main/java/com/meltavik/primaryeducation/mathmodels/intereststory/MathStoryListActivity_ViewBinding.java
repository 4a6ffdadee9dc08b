/*
 * Connects MathStoryListActivity's four view fields to views in its layout by id, and clears them
 * again on unbind. One constructor searches the activity window's decor view; the other searches
 * any given root view.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathStoryListActivity_ViewBinding implements Unbinder {
  private MathStoryListActivity target;

  public MathStoryListActivity_ViewBinding(MathStoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathStoryListActivity_ViewBinding(MathStoryListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. If one is missing, the lookup fails with
    // the quoted field name in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MathStoryListActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
