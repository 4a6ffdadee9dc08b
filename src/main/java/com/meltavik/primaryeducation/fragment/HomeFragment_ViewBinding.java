/*
 * Connects a HomeFragment to its inflated layout: it finds each required view by id, stores it in
 * the fragment's fields and routes clicks on the textbook label to onViewClicked. unbind reverses
 * all of this and may be called only once.
 */
package com.meltavik.primaryeducation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View textbookTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, so a layout without
    // these views fails at bind time.
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    // Kept here so unbind can still remove the click listener after the fragment's field has been
    // cleared.
    textbookTvView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open the chooser
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nothingImgPull = Utils.findRequiredViewAsType(source, R.id.nothing_img_pull, "field 'nothingImgPull'", ImageView.class);
    target.reTopRoot = Utils.findRequiredViewAsType(source, R.id.re_top_root, "field 'reTopRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTabLayout = null;
    target.vPager = null;
    target.textbookTv = null;
    target.nothingImgPull = null;
    target.reTopRoot = null;

    // Detaching the listener stops clicks from reaching a fragment whose view is gone.
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
  }
}
