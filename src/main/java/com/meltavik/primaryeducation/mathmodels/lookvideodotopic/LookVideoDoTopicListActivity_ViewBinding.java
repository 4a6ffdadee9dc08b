// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LookVideoDoTopicListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it, so a repeated unbind throws.
   */
  private LookVideoDoTopicListActivity target;

  @UiThread
  public LookVideoDoTopicListActivity_ViewBinding(LookVideoDoTopicListActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVideoDoTopicListActivity_ViewBinding(LookVideoDoTopicListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // The list is bound last; a failure on an earlier lookup leaves it unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVideoDoTopicListActivity target = this.target;
    // Prevents a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used until a new binding is
    // made.
    target.titleBar = null;
    target.barLayout = null;
    target.recyclerView = null;
  }
}
