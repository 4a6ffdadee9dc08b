// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.student;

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
 * Binds ten views of MyClassInfoActivity's layout, from the title bar and bar layout down to the
 * class member row, to the activity's fields by id. It attaches no listeners, so unbind has
 * nothing to detach.
 */
public class MyClassInfoActivity_ViewBinding implements Unbinder {
  private MyClassInfoActivity target;

  /**
   * Looks up views from the window's decor view, which holds the content only after the activity
   * has set its layout.
   */
  @UiThread
  public MyClassInfoActivity_ViewBinding(MyClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassInfoActivity_ViewBinding(MyClassInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is absent or the view's class
    // differs. A layout missing any of these ten ids therefore fails here at bind time rather than
    // later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvChangeClass = Utils.findRequiredViewAsType(source, R.id.tv_change_class, "field 'tvChangeClass'", TextView.class);
    target.tvClassPre = Utils.findRequiredViewAsType(source, R.id.tv_class_pre, "field 'tvClassPre'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlClassMember = Utils.findRequiredViewAsType(source, R.id.rl_class_member, "field 'rlClassMember'", RelativeLayout.class);
  }

  /**
   * A second call throws, since the first call nulls target. Afterwards every bound field is null,
   * so the activity must not use them once unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyClassInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvChangeClass = null;
    target.tvClassPre = null;
    target.tvName = null;
    target.tvId = null;
    target.tvTeacher = null;
    target.tvCount = null;
    target.tvUserName = null;
    target.rlClassMember = null;
  }
}
