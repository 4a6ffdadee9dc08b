// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.writematerial.activity;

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
 * Binds the material detail screen's title bar, bar layout, two name views, read count view and
 * content view into the activity.
 */
public class WriteMaterialDetailActivity_ViewBinding implements Unbinder {
  private WriteMaterialDetailActivity target;

  @UiThread
  public WriteMaterialDetailActivity_ViewBinding(WriteMaterialDetailActivity target) {
    // The decor view is the lookup root, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMaterialDetailActivity_ViewBinding(WriteMaterialDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvName2 is a second TextView with its own id. Both name views must exist in the layout, or
    // construction throws IllegalStateException.
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMaterialDetailActivity target = this.target;
    // this.target is cleared right after, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvName2 = null;
    target.tvReadNum = null;
    target.tvContent = null;
  }
}
