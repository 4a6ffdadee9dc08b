// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the list fragment's recycler view, empty-state layout and swipe-refresh wrapper in the
 * given root view and assigns them to its fields. The fragment must pass in its inflated view,
 * since there is no window to search instead.
 */
public class ChineseYueDuListFragment_ViewBinding implements Unbinder {
  private ChineseYueDuListFragment target;

  @UiThread
  public ChineseYueDuListFragment_ViewBinding(ChineseYueDuListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // This lookup throws if srcl is missing or is not a SwipeRefreshRecyclerView, so the fragment
    // never sees a null here.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.srcl, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseYueDuListFragment target = this.target;
    // Rejects a second call: target is cleared before the fields are, so unbind works once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llEmpty = null;
    target.swipeRefreshRecyclerView = null;
  }
}
