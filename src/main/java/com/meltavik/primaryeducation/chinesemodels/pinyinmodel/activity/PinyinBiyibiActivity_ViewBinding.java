/*
 * Binds PinyinBiyibiActivity's views with Butter Knife. The constructor looks up each view by id
 * in the source view and assigns it to the activity's fields. It also sends clicks on the two
 * arrow images to onViewClicked through debounced listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinBiyibiActivity_ViewBinding implements Unbinder {
  private PinyinBiyibiActivity target;

  /**
   * The previous-arrow view, kept so unbind can remove its click listener.
   */
  private View view2131231125;

  /**
   * The next-arrow view, kept so unbind can remove its click listener.
   */
  private View view2131231171;

  public PinyinBiyibiActivity_ViewBinding(PinyinBiyibiActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinBiyibiActivity_ViewBinding(final PinyinBiyibiActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field, and for the arrows the method as well, in the error
    // raised when a required view is absent.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_before_letter, "field 'ivBeforeLetter' and method 'onViewClicked'");
    target.ivBeforeLetter = Utils.castView(view, R.id.iv_before_letter, "field 'ivBeforeLetter'", ImageView.class);
    view2131231125 = view;
    // A debounced listener, so rapid repeat taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_letter, "field 'ivNextLetter' and method 'onViewClicked'");
    target.ivNextLetter = Utils.castView(view, R.id.iv_next_letter, "field 'ivNextLetter'", ImageView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinBiyibiActivity target = this.target;
    // A second unbind throws IllegalStateException because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.ivBeforeLetter = null;
    target.ivNextLetter = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // cleared.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
