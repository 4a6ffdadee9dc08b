// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fl_content frame of ClassFragment's view to its field and nulls it again in unbind.
 */
public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Only this constructor exists because a fragment has no window of its own. The caller passes
   * the fragment's inflated root view as the search root, and each lookup throws if fl_content is
   * missing there.
   */
  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
