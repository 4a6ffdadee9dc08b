/*
 * Looks up the unit test list screen's four views by id and stores them on the activity; unbind
 * clears them again, with no listeners to detach.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class ChineseUnitTestListActivity_ViewBinding implements Unbinder {
  private ChineseUnitTestListActivity target;

  public ChineseUnitTestListActivity_ViewBinding(ChineseUnitTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has another class, so the
   * layout must contain all four.
   */
  public ChineseUnitTestListActivity_ViewBinding(ChineseUnitTestListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rv_unit_list, "field 'rvUnitList'", RecyclerView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    // barLayout comes from bar_layout here, unlike the result screen's bar_bg_rl.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChineseUnitTestListActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.rvUnitList = null;
    target.layoutBase = null;
    target.barLayout = null;
  }
}
