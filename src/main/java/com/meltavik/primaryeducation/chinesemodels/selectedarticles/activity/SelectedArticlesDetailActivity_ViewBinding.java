/*
 * Looks up the title bar, header layout, text views and tag flow layout of
 * SelectedArticlesDetailActivity and stores them in the activity's fields, then nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so it needs the content
 * view already set, or the lookups throw IllegalStateException for the missing id. No click
 * listeners are attached, so unbind only clears fields, and a second call fails on the null target
 * check.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class SelectedArticlesDetailActivity_ViewBinding implements Unbinder {
  private SelectedArticlesDetailActivity target;

  public SelectedArticlesDetailActivity_ViewBinding(SelectedArticlesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedArticlesDetailActivity_ViewBinding(SelectedArticlesDetailActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout where this id is not a CustomTitleBar
    // fails here rather than at use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvReadNum = null;
    target.id_flowlayout = null;
    target.tvContent = null;
  }
}
