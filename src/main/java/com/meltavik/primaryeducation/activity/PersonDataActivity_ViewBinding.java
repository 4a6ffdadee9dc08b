/*
 * Connects PersonDataActivity's view fields to the views in a given layout root and wires click
 * handling for six rows. Each view is looked up by id and cast to the field's type. The six
 * clickable rows get listeners that forward to onViewClicked, and are kept in fields so unbind can
 * detach them later. unbind clears the activity's fields and listeners and may run only once per
 * binding.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

/**
 * 个人信息
 */

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private PersonDataActivity target;

  /**
   * References to the six clickable rows, kept only so unbind can remove their click listeners.
   */
  private View view2131231446;
  private View view2131231447;
  private View view2131231448;
  private View view2131231450;
  private View view2131231445;
  private View view2131231449;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * change that drops one of these ids fails at bind time.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imgright01 = Utils.findRequiredViewAsType(source, R.id.imgright01, "field 'imgright01'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_head, "field 'reChangeHead' and method 'onViewClicked'");
    target.reChangeHead = Utils.castView(view, R.id.re_change_head, "field 'reChangeHead'", RelativeLayout.class);
    view2131231446 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the avatar
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright02 = Utils.findRequiredViewAsType(source, R.id.imgright02, "field 'imgright02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_nickname, "field 'reChangeNickname' and method 'onViewClicked'");
    target.reChangeNickname = Utils.castView(view, R.id.re_change_nickname, "field 'reChangeNickname'", RelativeLayout.class);
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row forwards clicks too, but onViewClicked has no case for its id, so a tap does
    // nothing.
    view = Utils.findRequiredView(source, R.id.re_change_phonenumber, "field 'reChangePhonenumber' and method 'onViewClicked'");
    target.reChangePhonenumber = Utils.castView(view, R.id.re_change_phonenumber, "field 'reChangePhonenumber'", RelativeLayout.class);
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright04 = Utils.findRequiredViewAsType(source, R.id.imgright04, "field 'imgright04'", ImageView.class);
    // The school row is wired the same way, and its clicks also reach no case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.re_change_shool, "field 'reChangeShool' and method 'onViewClicked'");
    target.reChangeShool = Utils.castView(view, R.id.re_change_shool, "field 'reChangeShool'", RelativeLayout.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright05 = Utils.findRequiredViewAsType(source, R.id.imgright05, "field 'imgright05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_class, "field 'reChangeClass' and method 'onViewClicked'");
    target.reChangeClass = Utils.castView(view, R.id.re_change_class, "field 'reChangeClass'", RelativeLayout.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.tvShool = Utils.findRequiredViewAsType(source, R.id.tv_shool, "field 'tvShool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.imgright06 = Utils.findRequiredViewAsType(source, R.id.imgright06, "field 'imgright06'", ImageView.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_change_psd, "field 'reChangePsd' and method 'onViewClicked'");
    target.reChangePsd = Utils.castView(view, R.id.re_change_psd, "field 'reChangePsd'", RelativeLayout.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super so these fields and listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first releases the activity reference even before the views are cleared.
    this.target = null;

    target.titleBar = null;
    target.imgright01 = null;
    target.userIcon = null;
    target.reChangeHead = null;
    target.imgright02 = null;
    target.reChangeNickname = null;
    target.reChangePhonenumber = null;
    target.imgright04 = null;
    target.reChangeShool = null;
    target.imgright05 = null;
    target.reChangeClass = null;
    target.tvNickname = null;
    target.tvPhonenumber = null;
    target.tvShool = null;
    target.tvClass = null;
    target.imgright06 = null;
    target.tvPsd = null;
    target.reChangePsd = null;

    // Listeners are removed so the row views no longer hold anonymous listeners that reference the
    // activity.
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
  }
}
