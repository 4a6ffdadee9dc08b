/*
 * Binds each view field of CompositonDetailActivity to the view with the matching id under a root
 * view, and unbind nulls those fields again. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required, so a missing view, or one of another
 * type, raises an error that names the field. Only fields are bound here; the detail screen
 * attaches its own click listeners in bindData once the composition info arrives.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class CompositonDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeat call is detected.
   */
  private CompositonDetailActivity target;

  @UiThread
  public CompositonDetailActivity_ViewBinding(CompositonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositonDetailActivity_ViewBinding(CompositonDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvGiveLike = Utils.findRequiredViewAsType(source, R.id.tv_give_like, "field 'tvGiveLike'", TextView.class);
    target.rlGiveLike = Utils.findRequiredViewAsType(source, R.id.rl_give_like, "field 'rlGiveLike'", RelativeLayout.class);
    target.tvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'tvTeacherContent'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // mRecyclerView gets its adapter and layout manager later, in bindList, when the like-list
    // response arrives.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositonDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvGiveLike = null;
    target.rlGiveLike = null;
    target.tvTeacherContent = null;
    target.ivLike = null;
    target.mRecyclerView = null;
  }
}
