// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a title TextView and a RecyclerView into StudySoundMark_7Fragment with no click wiring.
 * unbind therefore has nothing to detach and only clears the two fragment fields.
 */
public class StudySoundMark_7Fragment_ViewBinding implements Unbinder {
  private StudySoundMark_7Fragment target;

  @UiThread
  public StudySoundMark_7Fragment_ViewBinding(StudySoundMark_7Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The RecyclerView is found by R.id.recyclerView and cast-checked against RecyclerView.class;
    // a mismatch throws during construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySoundMark_7Fragment target = this.target;
    // target being null here means this binding was already unbound, and that case is rejected
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
  }
}
