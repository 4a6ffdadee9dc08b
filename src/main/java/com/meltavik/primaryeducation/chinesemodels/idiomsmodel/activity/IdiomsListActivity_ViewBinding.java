/*
 * Looks up the title bar, the bar layout and the list's RecyclerView by resource id and stores
 * them in the matching fields of IdiomsListActivity. unbind() sets those fields back to null. The
 * single-argument constructor searches the activity's window decor view, and unbind() may run only
 * once per binding.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class IdiomsListActivity_ViewBinding implements Unbinder {
  private IdiomsListActivity target;

  public IdiomsListActivity_ViewBinding(IdiomsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdiomsListActivity_ViewBinding(IdiomsListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IdiomsListActivity target = this.target;
    // Because target is set to null on the next line, a second unbind() call ends up here and
    // throws rather than clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
