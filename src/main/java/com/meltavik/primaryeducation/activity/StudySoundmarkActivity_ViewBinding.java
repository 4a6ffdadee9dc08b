// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.MyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of a StudySoundmarkActivity. img_back, tv_one_next, tv_last and tv_next send
 * clicks to one onViewClicked(View); the other six are fields only.
 */
public class StudySoundmarkActivity_ViewBinding implements Unbinder {
  private StudySoundmarkActivity target;

  /**
   * Holds img_back so its listener survives long enough to be detached in unbind.
   */
  private View view2131427530;

  /**
   * Holds tv_one_next for the same reason.
   */
  private View view2131427667;

  /**
   * Holds tv_last for the same reason.
   */
  private View view2131427666;

  /**
   * Holds tv_next for the same reason.
   */
  private View view2131427645;

  @UiThread
  public StudySoundmarkActivity_ViewBinding(StudySoundmarkActivity target) {
    // Searches from the decor view, so the activity must have set its layout already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudySoundmarkActivity_ViewBinding(final StudySoundmarkActivity target, View source) {
    this.target = target;

    View view;
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // The untyped view is stored for the listener, and castView checks that it is an ImageView
    // before it fills imgBack.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners make this same call, so p0 is the only thing that tells which of them
        // fired.
        target.onViewClicked(p0);
      }
    });
    // tvTitle, sdmarkMyviewpager, tvPageIndex and progressBar are bound without listeners. Each
    // throws if its id is missing or its type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sdmarkMyviewpager = Utils.findRequiredViewAsType(source, R.id.sdmark_myviewpager, "field 'sdmarkMyviewpager'", MyViewPager.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tv_one_next, tv_last and tv_next are separate ids, each with its own listener and private
    // field, all feeding the same handler.
    view = Utils.findRequiredView(source, R.id.tv_one_next, "field 'tvOneNext' and method 'onViewClicked'");
    target.tvOneNext = Utils.castView(view, R.id.tv_one_next, "field 'tvOneNext'", TextView.class);
    view2131427667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    view2131427666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131427645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup, so a failure anywhere above leaves tvTitleSoundmark unset.
    target.tvTitleSoundmark = Utils.findRequiredViewAsType(source, R.id.tv_title_soundmark, "field 'tvTitleSoundmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySoundmarkActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten fields so the activity no longer references these views.
    target.reRoot = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.sdmarkMyviewpager = null;
    target.tvPageIndex = null;
    target.progressBar = null;
    target.tvOneNext = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvTitleSoundmark = null;

    // Each listener is detached through its private field, since the target fields are already
    // null. This ends each view's reference to the activity.
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131427645.setOnClickListener(null);
    view2131427645 = null;
  }
}
