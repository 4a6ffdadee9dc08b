// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LookPictureWriteView_ViewBinding implements Unbinder {
  private LookPictureWriteView target;

  private View view2131428104;

  private View view2131428105;

  private View view2131427521;

  @UiThread
  public LookPictureWriteView_ViewBinding(LookPictureWriteView target) {
    // The view itself is the lookup root, so the three button ids must be inside it.
    this(target, target);
  }

  @UiThread
  public LookPictureWriteView_ViewBinding(final LookPictureWriteView target, View source) {
    this.target = target;

    View view;
    // Only click methods are bound here, with no fields. The buttons are kept solely in this
    // binding, and the target never gets a reference to them.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view2131428104 = view;
    // All three buttons share one debounced handler, and the clicked view p0 is passed so
    // onViewClicked can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131428105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no target fields to null, so unbind only clears target and then detaches the
    // listeners. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The anonymous listeners captured target, and clearing them is why the buttons have to be
    // kept in these fields.
    view2131428104.setOnClickListener(null);
    view2131428104 = null;
    view2131428105.setOnClickListener(null);
    view2131428105 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
