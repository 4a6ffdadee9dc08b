/*
 * Looks up four views of a ChineseIdiomsSearchActivity under a root view, casts them and stores
 * them in its fields; unbind sets those fields back to null. No listeners are attached, so
 * unbinding only drops view references.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;

public class ChineseIdiomsSearchActivity_ViewBinding implements Unbinder {
  private ChineseIdiomsSearchActivity target;

  /**
   * Needs the activity's content view to be set, since the lookups start at the window's decor
   * view.
   */
  public ChineseIdiomsSearchActivity_ViewBinding(ChineseIdiomsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseIdiomsSearchActivity_ViewBinding(ChineseIdiomsSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw an
    // IllegalStateException naming the field.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", ChineseShiCiSearchView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_hot_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.hot_recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseIdiomsSearchActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
    target.rlEmpty = null;
    target.recycleview = null;
  }
}
