/*
 * Binds the fragment's swipe-refresh list from the inflated root view into the fragment's field
 * when constructed, and clears that field on unbind so the fragment stops holding the view.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class MyClassHomeWorkFragment_ViewBinding implements Unbinder {
  private MyClassHomeWorkFragment target;

  public MyClassHomeWorkFragment_ViewBinding(MyClassHomeWorkFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClassHomeWorkFragment target = this.target;
    // unbind works once: a second call finds target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
