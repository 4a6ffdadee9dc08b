/*
 * Looks up a ParentReadDetailActivity's title bar, bar layout and two text views under a root view
 * and stores them in its fields, and unbind clears them again; no click handlers are attached.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class ParentReadDetailActivity_ViewBinding implements Unbinder {
  private ParentReadDetailActivity target;

  /**
   * Starts the lookups at the window's decor view, so it must run after the content view is set.
   */
  public ParentReadDetailActivity_ViewBinding(ParentReadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentReadDetailActivity_ViewBinding(ParentReadDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view is not of the given type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentReadDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
