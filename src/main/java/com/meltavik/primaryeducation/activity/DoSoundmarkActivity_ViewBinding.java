// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.MyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DoSoundmarkActivity's progress bar, page-index text, paging view and root layout. It also
 * wires the back, one-next, last and next controls to the activity's shared onViewClicked handler.
 * Each lookup is required, so the layout must already be set. The four View fields hold the
 * clickable views only so unbind can remove their listeners after the activity's fields are
 * nulled. unbind runs once; a second call throws.
 */
public class DoSoundmarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is null after unbind.
   */
  private DoSoundmarkActivity target;

  /**
   * Holds the back image for listener removal. The next three fields hold tv_one_next, tv_last and
   * tv_next for the same purpose.
   */
  private View view2131427530;

  private View view2131427667;

  private View view2131427666;

  private View view2131427645;

  @UiThread
  public DoSoundmarkActivity_ViewBinding(DoSoundmarkActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoSoundmarkActivity_ViewBinding(final DoSoundmarkActivity target, View source) {
    this.target = target;

    View view;
    // These views are display-only and get no listeners.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.sdmarkMyviewpager = Utils.findRequiredViewAsType(source, R.id.sdmark_myviewpager, "field 'sdmarkMyviewpager'", MyViewPager.class);
    // A single lookup feeds both the imgBack field and the listener. The description names both so
    // a missing-id error is specific.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The one-next, last and next controls are bound the same way, each storing its view for
    // unbind.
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
    // reRoot is required and must be a LinearLayout.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a repeated unbind throws at the check.
    DoSoundmarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvPageIndex = null;
    target.sdmarkMyviewpager = null;
    target.imgBack = null;
    target.tvOneNext = null;
    target.tvLast = null;
    target.tvNext = null;
    target.reRoot = null;

    // Listeners are detached through this class's fields, since the activity's view fields are
    // already null.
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
