/*
 * Looks up the swipe recycler view in the inflated layout and stores it in the fragment's field at
 * construction, then sets the field to null on unbind. unbind may run only once: a second call
 * throws IllegalStateException because the target has already been cleared.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class ChineseAfterErrorFragment_ViewBinding implements Unbinder {
  private ChineseAfterErrorFragment target;

  public ChineseAfterErrorFragment_ViewBinding(ChineseAfterErrorFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseAfterErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
