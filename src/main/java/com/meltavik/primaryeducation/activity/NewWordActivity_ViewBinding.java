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
 * Binds three views of a NewWordActivity into its fields: a SwipeRefreshRecyclerView, the titleBar
 * and the ll_empty layout. It adds no listeners, so unbind only clears fields.
 */
public class NewWordActivity_ViewBinding implements Unbinder {
  private NewWordActivity target;

  /**
   * The decor view is the search root, so call this after the layout is set.
   */
  @UiThread
  public NewWordActivity_ViewBinding(NewWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWordActivity_ViewBinding(NewWordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException on a missing id or a wrong type, naming the field in its
    // message.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw on the line above.
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.titleBar = null;
    target.llEmpty = null;
  }
}
