/*
 * Finds the SwipeRefreshRecyclerView of MyClassDongTaiFragment by id, stores it in the fragment's
 * field, and nulls it on unbind. The fragment creates this binding through ButterKnife.bind in
 * onCreateView.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class MyClassDongTaiFragment_ViewBinding implements Unbinder {
  private MyClassDongTaiFragment target;

  @UiThread
  public MyClassDongTaiFragment_ViewBinding(MyClassDongTaiFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is of another class.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassDongTaiFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
