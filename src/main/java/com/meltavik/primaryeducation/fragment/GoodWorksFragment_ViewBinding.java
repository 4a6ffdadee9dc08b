/*
 * Binds GoodWorksFragment's single list view by id into its swipeRefreshRecyclerView field and
 * clears that field on unbind; a second unbind throws IllegalStateException.
 */
package com.meltavik.primaryeducation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class GoodWorksFragment_ViewBinding implements Unbinder {
  private GoodWorksFragment target;

  public GoodWorksFragment_ViewBinding(GoodWorksFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
