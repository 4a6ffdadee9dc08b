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
 * Binds sixteen views of a LoginActivity into its fields and wires eight of them to a single
 * onViewClicked(View). unbind clears all of it and throws if called twice.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can detach its listener. This one holds
   * tv_agreement. The seven below hold, in order, tv_privacy, tv_register, tv_forget_psd,
   * btn_login, img_wchat, tv_experience and img_show, matching the assignments in the constructor.
   */
  private View view2131427706;

  private View view2131427707;

  private View view2131427705;

  private View view2131427704;

  private View view2131427708;

  private View view2131427709;

  private View view2131427710;

  private View view2131427538;

  /**
   * Requires the content layout to be in the window already, since every lookup starts at the
   * decor view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The TextInputLayout wrappers and their EditText children are bound as separate fields, each
    // by its own id.
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextInputLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextInputLayout.class);
    // tongyi gets a field but no click listener from this binding.
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", CheckBox.class);
    // Clickable views use findRequiredView and then castView, so the same view object can be both
    // stored in the field and kept for unbind. Either call throws IllegalStateException on a
    // missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131427706 = view;
    // The debouncing flag is shared by every debounced listener. After one click, any debounced
    // click, on this view or another, is ignored until the queued reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the tapped view, so telling login,
        // register, agreement and the rest apart is left to that method.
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131427705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    view2131427704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131427708 = view;
    // For example, a double tap on btn_login reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wchat, "field 'imgWchat' and method 'onViewClicked'");
    target.imgWchat = Utils.castView(view, R.id.img_wchat, "field 'imgWchat'", ImageView.class);
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_qq is looked up like the others but gets no listener, so taps on it reach no handler
    // from this binding.
    target.imgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view2131427710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131427538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen fields cleared here match the sixteen assigned in the constructor. A field added
    // to one list must be added to the other.
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.edittextPassword = null;
    target.textPassword = null;
    target.tongyi = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.tvRegister = null;
    target.tvForgetPsd = null;
    target.btnLogin = null;
    target.imgWchat = null;
    target.imgQq = null;
    target.tvExperience = null;
    target.imgShow = null;
    target.imgTop = null;
    target.reRoot = null;

    // Listeners are cleared through the kept views. Each listener captures target and would
    // otherwise keep the activity reachable from its view.
    view2131427706.setOnClickListener(null);
    view2131427706 = null;
    view2131427707.setOnClickListener(null);
    view2131427707 = null;
    view2131427705.setOnClickListener(null);
    view2131427705 = null;
    view2131427704.setOnClickListener(null);
    view2131427704 = null;
    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427710.setOnClickListener(null);
    view2131427710 = null;
    view2131427538.setOnClickListener(null);
    view2131427538 = null;
  }
}
