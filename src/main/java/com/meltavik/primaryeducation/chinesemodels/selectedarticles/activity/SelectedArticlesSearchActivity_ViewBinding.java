/*
 * Looks up the search activity's root layout, search view and tag flow layout by id and stores
 * them in its fields, then clears them on unbind. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType fails when an id is missing or the view has a
 * different type. A binding can be unbound only once.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectedArticlesSearchActivity_ViewBinding implements Unbinder {
  private SelectedArticlesSearchActivity target;

  public SelectedArticlesSearchActivity_ViewBinding(SelectedArticlesSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedArticlesSearchActivity_ViewBinding(SelectedArticlesSearchActivity target,
      View source) {
    this.target = target;

    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ChineseShiCiSearchView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
    target.mFlowLayout = null;
  }
}
