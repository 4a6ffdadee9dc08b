// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ForgetPsdStep1Activity's title bar, bar layout and phone input into its fields. Clicks on
 * the commit button and the phone-delete view go to the activity's onViewClicked. Neither
 * clickable view has an activity field. Both are kept in this class only so unbind can detach
 * their listeners, and unbind throws if called twice.
 */
public class ForgetPsdStep1Activity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is null after unbind.
   */
  private ForgetPsdStep1Activity target;

  /**
   * Host of the commit button's listener. The next field holds the phone-delete view.
   */
  private View view2131427521;

  private View view2131427662;

  @UiThread
  public ForgetPsdStep1Activity_ViewBinding(ForgetPsdStep1Activity target) {
    // Uses the decor view as the search root for the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdStep1Activity_ViewBinding(final ForgetPsdStep1Activity target, View source) {
    this.target = target;

    View view;
    // Display and input views are required and cast to their declared classes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    // The lookup is only for the click; btn_commit is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view is likewise bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "method 'onViewClicked'");
    view2131427662 = view;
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
    // The target is copied and cleared first, so a repeated unbind throws at the check.
    ForgetPsdStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.edittextUserphone = null;

    // Listeners are detached through this class's own fields.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427662.setOnClickListener(null);
    view2131427662 = null;
  }
}
