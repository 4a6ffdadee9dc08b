// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ErrorQuestionActivity's title bar, swipe-refresh list and empty-state layout into its
 * fields, with no click handling. unbind clears those fields and the target, so a second call
 * throws.
 */
public class ErrorQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is null once unbind has run.
   */
  private ErrorQuestionActivity target;

  @UiThread
  public ErrorQuestionActivity_ViewBinding(ErrorQuestionActivity target) {
    // Binds against the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorQuestionActivity_ViewBinding(ErrorQuestionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The list view comes from the crlayout library's SwipeRefreshRecyclerView. The cast fails if
    // the layout holds another class.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes any repeated call throw.
    ErrorQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
