// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.intereststory;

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

public class MathStoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving five views. unbind nulls it, and a second call then fails.
   */
  private MathStoryDetailActivity target;

  @UiThread
  public MathStoryDetailActivity_ViewBinding(MathStoryDetailActivity target) {
    // Searches the whole window via the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathStoryDetailActivity_ViewBinding(MathStoryDetailActivity target, View source) {
    this.target = target;

    // Every lookup throws, with the field name in the message, when the id is missing from source
    // or the view is not of the given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvReadNum is a plain TextView; whatever sets its text must convert the number itself.
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The bar layout and title bar are separate views, both required to exist.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathStoryDetailActivity target = this.target;
    // Throws on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so that the activity keeps no views from the released layout.
    target.tvName = null;
    target.tvReadNum = null;
    target.tvContent = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
