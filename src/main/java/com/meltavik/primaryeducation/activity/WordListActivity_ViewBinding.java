/*
 * Connects WordListActivity's fields to its layout: the title bar, the tab strip, the ViewPager,
 * and the study and dictation text views. Clicks on the two text views go to onViewClicked, which
 * picks the screen to open by the view id. The constructor finds each view under a root view,
 * checks its type and stores it in the activity's package-visible field. unbind clears those
 * fields and listeners once.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  private View buttomWordStudyTvView;
  private View buttomWordListenTvView;

  @UiThread
  public WordListActivity_ViewBinding(WordListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type. The string names the field in that
    // error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv' and method 'onViewClicked'");
    target.buttomWordStudyTv = Utils.castView(view, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv'", TextView.class);
    buttomWordStudyTvView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv' and method 'onViewClicked'");
    target.buttomWordListenTv = Utils.castView(view, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv'", TextView.class);
    buttomWordListenTvView = view;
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
    WordListActivity target = this.target;
    // Unbinding is allowed once, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.buttomWordStudyTv = null;
    target.buttomWordListenTv = null;

    // Detaching the listeners ends the views' references to the activity, and nulling the fields
    // lets the views be released.
    buttomWordStudyTvView.setOnClickListener(null);
    buttomWordStudyTvView = null;
    buttomWordListenTvView.setOnClickListener(null);
    buttomWordListenTvView = null;
  }
}
