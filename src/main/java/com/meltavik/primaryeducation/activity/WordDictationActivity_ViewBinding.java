/*
 * Connects WordDictationActivity's fields to the views in its layout and sends clicks on the
 * shuffle and dictation text views to onViewClicked. The constructor looks each view up in a root
 * view, checks its type, stores it in the activity's package-visible field and attaches a click
 * listener where needed. unbind reverses all of this exactly once.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WordDictationActivity_ViewBinding implements Unbinder {
  private WordDictationActivity target;

  private View chaoticWordTvView;
  private View buttomWordListenTvView;

  @UiThread
  public WordDictationActivity_ViewBinding(WordDictationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDictationActivity_ViewBinding(final WordDictationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the description string names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.chaotic_word_tv, "field 'chaoticWordTv' and method 'onViewClicked'");
    target.chaoticWordTv = Utils.castView(view, R.id.chaotic_word_tv, "field 'chaoticWordTv'", TextView.class);
    chaoticWordTvView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap launches onViewClicked once.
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
    target.mrecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerView, "field 'mrecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDictationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.chaoticWordTv = null;
    target.buttomWordListenTv = null;
    target.mrecyclerView = null;

    // Listeners are detached so the views stop holding a reference to the activity.
    chaoticWordTvView.setOnClickListener(null);
    chaoticWordTvView = null;
    buttomWordListenTvView.setOnClickListener(null);
    buttomWordListenTvView = null;
  }
}
