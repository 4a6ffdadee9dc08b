// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the poem list screen's empty-state layout, refreshable list, recycler view, title bar and
 * bar layout into the activity.
 */
public class ChineseShiCiListActivity_ViewBinding implements Unbinder {
  private ChineseShiCiListActivity target;

  @UiThread
  public ChineseShiCiListActivity_ViewBinding(ChineseShiCiListActivity target) {
    // Searches the window's decor view, so the content view must already be set. Any id not found
    // throws IllegalStateException naming its field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseShiCiListActivity_ViewBinding(ChineseShiCiListActivity target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    // The refresh widget is found under R.id.btrv_bj_jiande, not an id that matches the field
    // name, so renaming that id in the layout breaks this lookup.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.btrv_bj_jiande, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    // mRecyclerView is a separate lookup by its own id and is not taken from the refresh widget
    // above.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseShiCiListActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.swipeRefreshRecyclerView = null;
    target.mRecyclerView = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
