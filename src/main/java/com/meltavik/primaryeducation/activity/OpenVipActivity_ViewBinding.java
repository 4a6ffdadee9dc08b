/*
 * Binds OpenVipActivity's 33 view fields to views found under a given root, and sends clicks on
 * nine of them to the activity's single onViewClicked handler. The one-argument constructor
 * searches the window's decor view, so it only finds views after the activity's content view is
 * set. Each lookup fails with an exception if its view is missing or has the wrong type. Clickable
 * views are also kept in fields of this class. unbind() can then detach their listeners and null
 * every target field, and it throws if called a second time.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RoundImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Points to the activity being bound until unbind() clears it; unbind() treats null here as
   * already unbound.
   */
  private OpenVipActivity target;

  /**
   * This field and the eight like it below keep each clickable view so unbind() can remove its
   * listener without searching the layout again.
   */
  private View view2131231923;

  private View view2131230823;

  private View view2131231275;

  private View view2131231302;

  private View view2131231295;

  private View view2131231318;

  private View view2131230838;

  private View view2131231732;

  private View view2131231032;

  /**
   * Uses the activity's whole window as the search root, so views anywhere in its content can be
   * found.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in a fixed order and writes each into the activity. If one lookup throws, the
   * fields assigned before it stay set and no later ones are.
   */
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view, because the raw view is needed both to
    // store it and to attach a listener.
    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvIsopen = Utils.findRequiredViewAsType(source, R.id.tv_isopen, "field 'tvIsopen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView and castView are split here so the uncast view can be kept and given a
    // listener. The description names both the field and the method, so an error message tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tvRecover' and method 'onViewClicked'");
    target.tvRecover = Utils.castView(view, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    view2131231923 = view;
    // The debouncing listener ignores rapid repeat clicks. It passes the clicked view on, so
    // onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The one-month, three-month, six-month and year rows all share the same handler as the
    // buttons; only the view id tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llOneMonth' and method 'onViewClicked'");
    target.llOneMonth = Utils.castView(view, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_month, "field 'llThreeMonth' and method 'onViewClicked'");
    target.llThreeMonth = Utils.castView(view, R.id.ll_three_month, "field 'llThreeMonth'", LinearLayout.class);
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_six_month, "field 'llSixMonth' and method 'onViewClicked'");
    target.llSixMonth = Utils.castView(view, R.id.ll_six_month, "field 'llSixMonth'", LinearLayout.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as btn_commit: the field is cast to Button and clicks go to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text is clickable too and routes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, most lookups only assign fields and attach no listener; img_back below is the
    // one exception.
    target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.bounceScrollView, "field 'bounceScrollView'", BounceScrollView.class);
    target.tvOnemonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_onemonth_money, "field 'tvOnemonthMoney'", TextView.class);
    target.tvThreemonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_threemonth_money, "field 'tvThreemonthMoney'", TextView.class);
    target.tvDiscountsThreemonth = Utils.findRequiredViewAsType(source, R.id.tv_discounts_threemonth, "field 'tvDiscountsThreemonth'", TextView.class);
    target.tvSixmonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_sixmonth_money, "field 'tvSixmonthMoney'", TextView.class);
    target.tvDiscountsSixmonth = Utils.findRequiredViewAsType(source, R.id.tv_discounts_sixmonth, "field 'tvDiscountsSixmonth'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.tvDiscountsYear = Utils.findRequiredViewAsType(source, R.id.tv_discounts_year, "field 'tvDiscountsYear'", TextView.class);
    // The back image is the last clickable view bound and the ninth stored for listener removal.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The original-price and time text views follow in four numbered groups, one, two, three and
    // four.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.tvOneOriginal = Utils.findRequiredViewAsType(source, R.id.tv_one_original, "field 'tvOneOriginal'", TextView.class);
    target.tvTwoOriginal = Utils.findRequiredViewAsType(source, R.id.tv_two_original, "field 'tvTwoOriginal'", TextView.class);
    target.tvThreeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_three_original, "field 'tvThreeOriginal'", TextView.class);
    target.tvFourOriginal = Utils.findRequiredViewAsType(source, R.id.tv_four_original, "field 'tvFourOriginal'", TextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
    target.tvFourTime = Utils.findRequiredViewAsType(source, R.id.tv_four_time, "field 'tvFourTime'", TextView.class);
    // The three ViewPagers are only bound here; their adapters are not set in this class.
    target.vpEnglish = Utils.findRequiredViewAsType(source, R.id.vp_english, "field 'vpEnglish'", ViewPager.class);
    target.vpChinese = Utils.findRequiredViewAsType(source, R.id.vp_chinese, "field 'vpChinese'", ViewPager.class);
    target.vpMath = Utils.findRequiredViewAsType(source, R.id.vp_math, "field 'vpMath'", ViewPager.class);
  }

  /**
   * Releases the bindings. It must be called at most once per binding object.
   */
  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before any field is touched.
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer holds these views
    // after unbinding.
    target.userIcon = null;
    target.username = null;
    target.tvIsopen = null;
    target.tvTime = null;
    target.tvRecover = null;
    target.btnCommit = null;
    target.llOneMonth = null;
    target.llThreeMonth = null;
    target.llSixMonth = null;
    target.llYear = null;
    target.btnOpen = null;
    target.tvAgreement = null;
    target.bounceScrollView = null;
    target.tvOnemonthMoney = null;
    target.tvThreemonthMoney = null;
    target.tvDiscountsThreemonth = null;
    target.tvSixmonthMoney = null;
    target.tvDiscountsSixmonth = null;
    target.tvYearMoney = null;
    target.tvDiscountsYear = null;
    target.imgBack = null;
    target.reRoot = null;
    target.tvOneOriginal = null;
    target.tvTwoOriginal = null;
    target.tvThreeOriginal = null;
    target.tvFourOriginal = null;
    target.tvOneTime = null;
    target.tvTwoTime = null;
    target.tvThreeTime = null;
    target.tvFourTime = null;
    target.vpEnglish = null;
    target.vpChinese = null;
    target.vpMath = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable through their click listeners.
    view2131231923.setOnClickListener(null);
    view2131231923 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
