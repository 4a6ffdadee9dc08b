/*
 * Binds ClickReadFragment's layout: five views are found by id and assigned to its fields, and
 * clicks on the textbook view are routed to onViewClicked. unbind reverses both steps, clearing
 * the fields and removing the click listener.
 */
package com.meltavik.primaryeducation.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;

public class ClickReadFragment_ViewBinding implements Unbinder {
  private ClickReadFragment target;

  private View textbookTvView;

  public ClickReadFragment_ViewBinding(final ClickReadFragment target, View source) {
    this.target = target;

    target.clickFragmentRoot = Utils.findRequiredViewAsType(source, R.id.click_fragment_root, "field 'clickFragmentRoot'", LinearLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    // The raw view is kept so that unbind can still remove the listener after the target field has
    // been cleared.
    textbookTvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reTopRoot = Utils.findRequiredViewAsType(source, R.id.re_top_root, "field 'reTopRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClickReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickFragmentRoot = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.textbookTv = null;
    target.reTopRoot = null;

    // The anonymous listener captures target, so removing it drops that reference from the view.
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
  }
}
