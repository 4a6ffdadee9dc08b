// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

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
 * Looks up the search activity's four views by id and stores them in its fields, and unbind later
 * clears them. Each lookup throws when its id is missing, so binding has to happen after the
 * layout is in the window.
 */
public class ChineseYueDuSearchActivity_ViewBinding implements Unbinder {
  private ChineseYueDuSearchActivity target;

  @UiThread
  public ChineseYueDuSearchActivity_ViewBinding(ChineseYueDuSearchActivity target) {
    // Searches the whole window, using its decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseYueDuSearchActivity_ViewBinding(ChineseYueDuSearchActivity target, View source) {
    this.target = target;

    // The found view must be a ChineseShiCiSearchView. The type check inside this lookup throws
    // otherwise, so the activity's field and the layout must agree.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", ChineseShiCiSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseYueDuSearchActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycleview = null;
    target.reRoot = null;
    target.rlEmpty = null;
  }
}
