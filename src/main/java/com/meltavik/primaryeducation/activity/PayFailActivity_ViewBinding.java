/*
 * Binds PayFailActivity's title bar and button fields to their views and makes the button call
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity window's
 * decor view, and each missing id or wrong type throws during binding.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View view2131230838;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    // The button is also kept here so unbind can remove its listener after the activity's field is
    // cleared.
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.titleBar = null;
    target.btnOpen = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // class.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
