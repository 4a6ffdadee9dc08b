// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.writeskills.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the writing-skill detail screen's title bar, name, read count and content views and its
 * bar layout into the activity.
 */
public class WriteSkillDetailActivity_ViewBinding implements Unbinder {
  private WriteSkillDetailActivity target;

  @UiThread
  public WriteSkillDetailActivity_ViewBinding(WriteSkillDetailActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSkillDetailActivity_ViewBinding(WriteSkillDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks the class as well as the id, so a mismatched widget type fails at
    // construction.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSkillDetailActivity target = this.target;
    // Nulling this.target after this check makes a repeated unbind throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvReadNum = null;
    target.tvContent = null;
    target.barLayout = null;
  }
}
