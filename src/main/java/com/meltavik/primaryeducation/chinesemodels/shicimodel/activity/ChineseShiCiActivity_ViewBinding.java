/*
 * Assigns the poetry activity's recycler, title bar and bar layout fields from views found by id,
 * and sets them back to null on unbind. Without an explicit root, the lookups start at the
 * window's decor view.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseShiCiActivity_ViewBinding implements Unbinder {
  private ChineseShiCiActivity target;

  public ChineseShiCiActivity_ViewBinding(ChineseShiCiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseShiCiActivity_ViewBinding(ChineseShiCiActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecyclerViewList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChineseShiCiActivity target = this.target;
    // Because target is cleared on the first unbind, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewList = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
