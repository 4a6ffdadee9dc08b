// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.mathvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of MathVideoPlayActivity's layout to the activity's fields by id and clears
 * them again in unbind. It attaches no listeners, so unbinding only nulls the fields.
 */
public class MathVideoPlayActivity_ViewBinding implements Unbinder {
  private MathVideoPlayActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set; otherwise the required lookups below throw.
   */
  @UiThread
  public MathVideoPlayActivity_ViewBinding(MathVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathVideoPlayActivity_ViewBinding(MathVideoPlayActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the layout or the view is not of the given class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.recyclerview = null;
    target.titleBar = null;
  }
}
