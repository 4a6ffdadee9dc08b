// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the back image, the list and the root layout of DoInternationalListActivity and stores
 * them in its fields. No click listeners are attached. unbind nulls the three fields and the
 * target, so calling it twice throws.
 */
public class DoInternationalListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is null after unbind.
   */
  private DoInternationalListActivity target;

  @UiThread
  public DoInternationalListActivity_ViewBinding(DoInternationalListActivity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoInternationalListActivity_ViewBinding(DoInternationalListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class throws here.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing the target first is what makes a second call fail at the check.
    DoInternationalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.recyclerView = null;
    target.reRoot = null;
  }
}
