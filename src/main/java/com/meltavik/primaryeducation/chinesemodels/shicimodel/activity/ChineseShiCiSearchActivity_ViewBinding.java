// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the search screen's root layout, its ChineseShiCiSearchView and the result RecyclerView
 * into the activity.
 */
public class ChineseShiCiSearchActivity_ViewBinding implements Unbinder {
  private ChineseShiCiSearchActivity target;

  @UiThread
  public ChineseShiCiSearchActivity_ViewBinding(ChineseShiCiSearchActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseShiCiSearchActivity_ViewBinding(ChineseShiCiSearchActivity target, View source) {
    this.target = target;

    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // The lookup checks the class, so the layout's searchView must be a ChineseShiCiSearchView or
    // construction throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", ChineseShiCiSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseShiCiSearchActivity target = this.target;
    // this.target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
    target.recycleview = null;
  }
}
