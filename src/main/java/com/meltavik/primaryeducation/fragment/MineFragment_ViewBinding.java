// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the profile fragment's views. It stores nineteen views in the fragment's fields and
 * attaches a debounced click listener to each of nine views, all calling the same onViewClicked.
 * Every listener passes the clicked view, and that argument is the only thing that tells the nine
 * clicks apart. Each clickable view is also kept in a field of this binding so unbind can remove
 * its listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * This field and the eight below hold the clickable views only for unbind. They stay set until
   * unbind clears them.
   */
  private View view2131428184;

  private View view2131428188;

  private View view2131428189;

  private View view2131428190;

  private View view2131427550;

  private View view2131428191;

  private View view2131428194;

  private View view2131428195;

  private View view2131428196;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found first, then cast into the target field
    // where one exists, then remembered and given its listener.
    View view;
    target.reIcon = Utils.findRequiredViewAsType(source, R.id.re_icon, "field 'reIcon'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usergrade = Utils.findRequiredViewAsType(source, R.id.usergrade, "field 'usergrade'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the method, since this view serves as both.
    view = Utils.findRequiredView(source, R.id.userIcon_setting, "field 'userIconSetting' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a change of this view's type
    // in the layout must be matched in MineFragment.
    target.userIconSetting = Utils.castView(view, R.id.userIcon_setting, "field 'userIconSetting'", RelativeLayout.class);
    view2131428184 = view;
    // DebouncingOnClickListener drops a quick repeated click, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as final, so the listener calls the fragment this binding was made
        // for. It also keeps that fragment reachable from the view until unbind.
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvSignInTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_total, "field 'tvSignInTotal'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131428188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131428189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131428190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_record, "field 'llVipRecord' and method 'onViewClicked'");
    target.llVipRecord = Utils.castView(view, R.id.ll_vip_record, "field 'llVipRecord'", LinearLayout.class);
    view2131428191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvIsvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tvIsvip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_open_vip, "field 'reOpenVip' and method 'onViewClicked'");
    target.reOpenVip = Utils.castView(view, R.id.re_open_vip, "field 'reOpenVip'", RelativeLayout.class);
    view2131428194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // re_integral and re_friend are needed only for clicks. The fragment has no field for them, so
    // the message names only the method.
    view = Utils.findRequiredView(source, R.id.re_integral, "method 'onViewClicked'");
    view2131428195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_friend, "method 'onViewClicked'");
    view2131428196 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind throw above instead of running the cleanup twice.
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment holds no views after this call.
    target.reIcon = null;
    target.userIcon = null;
    target.username = null;
    target.usergrade = null;
    target.userIconSetting = null;
    target.tvIntegral = null;
    target.tvSignInTotal = null;
    target.tvAttentionNumber = null;
    target.llService = null;
    target.llFeedback = null;
    target.llSetting = null;
    target.llShare = null;
    target.llVipRecord = null;
    target.mineBounceScrollView = null;
    target.imgVip = null;
    target.tvIsvip = null;
    target.reOpenVip = null;
    target.toolbar = null;
    target.barLayout = null;

    // Listeners are removed from all nine views, since each anonymous listener holds the fragment
    // and would keep it reachable through any view that outlives the binding.
    view2131428184.setOnClickListener(null);
    view2131428184 = null;
    view2131428188.setOnClickListener(null);
    view2131428188 = null;
    view2131428189.setOnClickListener(null);
    view2131428189 = null;
    view2131428190.setOnClickListener(null);
    view2131428190 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428191.setOnClickListener(null);
    view2131428191 = null;
    view2131428194.setOnClickListener(null);
    view2131428194 = null;
    // The two views without fragment fields are released the same way as the others, through the
    // fields of this binding.
    view2131428195.setOnClickListener(null);
    view2131428195 = null;
    view2131428196.setOnClickListener(null);
    view2131428196 = null;
  }
}
