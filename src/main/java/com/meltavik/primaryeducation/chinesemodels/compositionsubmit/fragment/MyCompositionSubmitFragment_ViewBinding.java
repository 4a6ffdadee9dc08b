// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's mRecyclerView and llEmpty fields from a source view and clears them in
 * unbind; no click handlers are bound.
 */
public class MyCompositionSubmitFragment_ViewBinding implements Unbinder {
  private MyCompositionSubmitFragment target;

  /**
   * Takes the fragment's view as source, with no window-based overload, so source must be a view
   * that contains both ids.
   */
  @UiThread
  public MyCompositionSubmitFragment_ViewBinding(MyCompositionSubmitFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompositionSubmitFragment target = this.target;
    // unbind runs once; clearing target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llEmpty = null;
  }
}
