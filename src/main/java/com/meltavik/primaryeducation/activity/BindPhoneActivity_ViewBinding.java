// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131427518;

  private View view2131427521;

  private View view2131427522;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is found without a type check, cast
    // for its field, stored for unbind, then given a listener.
    View view;
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textUserphone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131427518 = view;
    // All three clicks go to the same onViewClicked, which receives the clicked view and so can
    // tell tv_get_code, btn_commit and img_back apart. The debouncing listener ignores a click
    // that comes right after one it has just accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", TextInputLayout.class);
    // btn_commit is bound the same way and shares onViewClicked with the other two clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_root, like img_top and the two text input layouts, is only a typed lookup with no
    // handler.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131427522 = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.imgTop = null;
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.tvGetCode = null;
    target.edittextCode = null;
    target.textCode = null;
    target.btnCommit = null;
    target.reRoot = null;
    target.imgBack = null;

    // Listeners are removed as well as the fields nulled, so the views no longer hold callbacks
    // that reference the activity.
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
  }
}
