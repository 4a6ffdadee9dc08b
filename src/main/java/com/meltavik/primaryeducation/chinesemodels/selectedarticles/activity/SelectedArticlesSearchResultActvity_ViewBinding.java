/*
 * Binds the search-result activity's four view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the lookup root.
 * The two-argument constructor performs the lookups, and unbind may run only once per binding.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SelectedArticlesSearchResultActvity_ViewBinding implements Unbinder {
  private SelectedArticlesSearchResultActvity target;

  public SelectedArticlesSearchResultActvity_ViewBinding(
      SelectedArticlesSearchResultActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedArticlesSearchResultActvity_ViewBinding(SelectedArticlesSearchResultActvity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesSearchResultActvity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
