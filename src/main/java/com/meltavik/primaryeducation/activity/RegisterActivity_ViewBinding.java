// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Binds sixteen views of a RegisterActivity. Six of them, tv_agreement, tv_privacy, btn_register,
 * img_show, tv_get_code and img_back, route clicks to one onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these six fields keeps one clickable view. They are listed in binding order, which is
   * the same order unbind uses.
   */
  private View view2131427706;

  private View view2131427707;

  private View view2131427899;

  private View view2131427538;

  private View view2131427526;

  private View view2131427530;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so the layout must already be set, or the first lookup,
    // edittext_userphone, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each EditText and its TextInputLayout are found separately by their own ids. A missing or
    // mistyped view throws, and fields already filled stay set.
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextInputLayout.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    // This lookup uses the id textCode, written without an underscore, unlike its neighbours.
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", TextInputLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextInputLayout.class);
    // tongyi is bound as a CheckBox field only. No listener is attached to it here.
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", CheckBox.class);
    // findRequiredView keeps the untyped view for the listener, and castView checks that it is a
    // TextView before it goes into tvAgreement.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131427706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners make this same call, so p0 is the only thing that tells the sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view2131427707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_register must be a Button, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131427899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHaveAccount gets no listener, even though it sits between clickable views.
    target.tvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'tvHaveAccount'", TextView.class);
    // img_show must be an ImageView. Its clicks go to the shared handler like the rest.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131427538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131427526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reRoot is a RelativeLayout field only.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgTop is the last lookup, so any earlier failure leaves it unset.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Rejects a second unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen fields, including the six that also have private copies.
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.edittextCode = null;
    target.textCode = null;
    target.edittextPassword = null;
    target.textPassword = null;
    target.tongyi = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.btnRegister = null;
    target.tvHaveAccount = null;
    target.imgShow = null;
    target.tvGetCode = null;
    target.reRoot = null;
    target.imgBack = null;
    target.imgTop = null;

    // Each listener is removed through its private field, because the matching target fields were
    // nulled just above.
    view2131427706.setOnClickListener(null);
    view2131427706 = null;
    view2131427707.setOnClickListener(null);
    view2131427707 = null;
    view2131427899.setOnClickListener(null);
    view2131427899 = null;
    view2131427538.setOnClickListener(null);
    view2131427538 = null;
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
  }
}
