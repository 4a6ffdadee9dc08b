// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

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

/**
 * Binds the bar layout, title bar and recycler view of SelectTopicActivity's layout to its fields
 * by id and nulls them in unbind. No listeners are attached.
 */
public class SelectTopicActivity_ViewBinding implements Unbinder {
  private SelectTopicActivity target;

  /**
   * Uses the window's decor view as the search root, so it works only once the activity's content
   * view is set.
   */
  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException when called a second time. After it, the activity's three bound
   * fields are null, so code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.recyclerview = null;
  }
}
