/*
 * Binds CompositionSubmitActivity's view fields to the views with matching ids under a root view,
 * and wires the submit view's click to onViewClicked; unbind reverses both. The one-argument
 * constructor uses the activity window's decor view as the root. Lookups use the findRequired
 * calls, which fail when a view is missing or has the wrong type, and put the quoted field or
 * method name in the message.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class CompositionSubmitActivity_ViewBinding implements Unbinder {
  private CompositionSubmitActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131231648;

  @UiThread
  public CompositionSubmitActivity_ViewBinding(CompositionSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositionSubmitActivity_ViewBinding(final CompositionSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131231648 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens the submit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionSubmitActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
    target.rlEmpty = null;

    view2131231648.setOnClickListener(null);
    view2131231648 = null;
  }
}
