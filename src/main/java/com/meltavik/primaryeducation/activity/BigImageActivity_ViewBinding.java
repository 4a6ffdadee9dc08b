// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BigImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what stops a second unbind.
   */
  private BigImageActivity target;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups find no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type. The string names the field for
    // the error raised if the view is absent or of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageview = null;
  }
}
