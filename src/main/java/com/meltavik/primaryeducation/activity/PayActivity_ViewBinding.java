// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of a PayActivity and sends taps on ll_ali, ll_wchat and btn_open to one
 * onViewClicked(View). unbind clears the fields and listeners, once.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Holds ll_ali. The next two fields hold ll_wchat and btn_open, so unbind can detach their
   * listeners.
   */
  private View view2131427824;

  private View view2131427825;

  private View view2131427782;

  /**
   * Searches the window decor view, which holds the views only after the layout is set.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are bound first, so a missing one throws IllegalStateException before
    // the image and text fields are set.
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view2131427824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so which of ll_ali, ll_wchat or btn_open was
        // tapped is decided inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wchat, "field 'llWchat' and method 'onViewClicked'");
    target.llWchat = Utils.castView(view, R.id.ll_wchat, "field 'llWchat'", LinearLayout.class);
    view2131427825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131427782 = view;
    // The shared debouncing flag ignores further debounced clicks until the first click's queued
    // reset runs, so a double tap on btn_open reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_ali and img_wchat are bound without listeners.
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    target.imgWchat = Utils.findRequiredViewAsType(source, R.id.img_wchat, "field 'imgWchat'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, as the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAli = null;
    target.llWchat = null;
    target.btnOpen = null;
    target.imgAli = null;
    target.imgWchat = null;
    target.tvMoney = null;
    target.tvName = null;
    target.titleBar = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    view2131427824.setOnClickListener(null);
    view2131427824 = null;
    view2131427825.setOnClickListener(null);
    view2131427825 = null;
    view2131427782.setOnClickListener(null);
    view2131427782 = null;
  }
}
