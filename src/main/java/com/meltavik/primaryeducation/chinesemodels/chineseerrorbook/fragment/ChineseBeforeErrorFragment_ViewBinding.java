/*
 * Connects a ChineseBeforeErrorFragment to its layout: the constructor finds the
 * swipeRefresh_recyclerView view in source as a SwipeRefreshRecyclerView and stores it, and unbind
 * nulls both that field and target.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class ChineseBeforeErrorFragment_ViewBinding implements Unbinder {
  private ChineseBeforeErrorFragment target;

  public ChineseBeforeErrorFragment_ViewBinding(ChineseBeforeErrorFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseBeforeErrorFragment target = this.target;
    // Guards against calling unbind twice, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
