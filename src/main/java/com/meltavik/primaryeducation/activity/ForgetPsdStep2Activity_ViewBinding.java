// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ForgetPsdStep2Activity's title bar, code and password inputs, get-code text, show image,
 * commit button, bar layout and phone-number text. Clicks on the get-code text, show image and
 * commit button go to the activity's onViewClicked. Each clickable view is fetched once, stored in
 * both an activity field and this class's own field, and given a listener. unbind nulls the
 * activity's fields, then detaches the listeners, and throws if called twice.
 */
public class ForgetPsdStep2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is null after unbind.
   */
  private ForgetPsdStep2Activity target;

  /**
   * Host of the get-code listener. The next two fields hold the show image and the commit button.
   */
  private View view2131427518;

  private View view2131427530;

  private View view2131427521;

  @UiThread
  public ForgetPsdStep2Activity_ViewBinding(ForgetPsdStep2Activity target) {
    // Searches from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdStep2Activity_ViewBinding(final ForgetPsdStep2Activity target, View source) {
    this.target = target;

    View view;
    // Required lookup; it throws if the id is missing or the view is not a CustomTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    // A single lookup fills tvGetCode and hosts the listener. The description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131427518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input field with no click handling.
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCommit must be a Button, and castView throws otherwise.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display views with no listeners, so no View field is kept for them.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes any later call fail at the check.
    ForgetPsdStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edittextCode = null;
    target.tvGetCode = null;
    target.edittextPassword = null;
    target.imgShow = null;
    target.btnCommit = null;
    target.barLayout = null;
    target.tvPhonenumber = null;

    // Listeners are removed through this class's fields after the activity's fields are cleared.
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
