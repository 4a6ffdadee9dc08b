/*
 * Fills the three view fields of MyClassMemberListActivity from the layout by id and nulls them in
 * unbind. The lookups run in the constructor, so the content view must already be set, and unbind
 * may run only once.
 */
package com.meltavik.primaryeducation.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MyClassMemberListActivity_ViewBinding implements Unbinder {
  private MyClassMemberListActivity target;

  @UiThread
  public MyClassMemberListActivity_ViewBinding(MyClassMemberListActivity target) {
    // Searches from the window's decor view so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassMemberListActivity_ViewBinding(MyClassMemberListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // The RecyclerView is looked up by the school_friend_member id, and it throws if that view is
    // absent or not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_friend_member, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassMemberListActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
