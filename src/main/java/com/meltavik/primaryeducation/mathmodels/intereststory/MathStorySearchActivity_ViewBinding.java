// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.intereststory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.mathmodels.intereststory.widget.MathSearchView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MathStorySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose four view fields this binding sets. It is null after unbind.
   */
  private MathStorySearchActivity target;

  @UiThread
  public MathStorySearchActivity_ViewBinding(MathStorySearchActivity target) {
    // The one-argument form looks up views in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathStorySearchActivity_ViewBinding(MathStorySearchActivity target, View source) {
    this.target = target;

    // searchView must be the app's MathSearchView class, or the type check in the lookup throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MathSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // rlEmpty and reRoot are both RelativeLayouts, and both ids are required.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathStorySearchActivity target = this.target;
    // A second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.searchView = null;
    target.recycleview = null;
    target.rlEmpty = null;
    target.reRoot = null;
  }
}
