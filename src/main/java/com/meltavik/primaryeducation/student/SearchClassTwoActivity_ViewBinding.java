/*
 * Connects SearchClassTwoActivity's view fields to its layout's views and releases them later. The
 * one-argument constructor uses the window's decor view as the root, while the two-argument one
 * looks each id up under a given root and assigns it to its field with the expected type. unbind
 * drops the target and nulls each field so the activity no longer references those views.
 */
package com.meltavik.primaryeducation.student;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SearchClassTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private SearchClassTwoActivity target;

  @UiThread
  public SearchClassTwoActivity_ViewBinding(SearchClassTwoActivity target) {
    // The decor view spans the entire window, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClassTwoActivity_ViewBinding(SearchClassTwoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another view class, and the field
    // name in quotes appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchClassTwoActivity target = this.target;
    // Unbinding twice throws instead of quietly clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.searchEdittext = null;
    target.rlEmpty = null;
    target.mRecyclerView = null;
    target.layoutBase = null;
  }
}
