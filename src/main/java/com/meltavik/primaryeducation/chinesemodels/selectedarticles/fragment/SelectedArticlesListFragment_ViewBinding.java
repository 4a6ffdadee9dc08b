// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's refreshable list and its empty-state layout from the root view it is
 * handed.
 */
public class SelectedArticlesListFragment_ViewBinding implements Unbinder {
  private SelectedArticlesListFragment target;

  /**
   * A fragment has no window decor view to fall back on, so there is no one-argument constructor
   * and the caller must supply the root view.
   */
  @UiThread
  public SelectedArticlesListFragment_ViewBinding(SelectedArticlesListFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedArticlesListFragment target = this.target;
    // unbind clears this.target first, so a second call throws here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
