// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a GoodWorksDetailActivity into its fields and sends taps on tv_like and tv_go
 * to its onViewClicked. unbind undoes both, and an instance can be unbound only once.
 */
public class GoodWorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which is how a second unbind call is detected.
   */
  private GoodWorksDetailActivity target;

  /**
   * Keeps the tv_like view so unbind can remove the click listener set on it after target.tvLike
   * is nulled.
   */
  private View view2131427667;

  /**
   * Same role for the tv_go view.
   */
  private View view2131427669;

  /**
   * Searches the activity's whole window decor view, so the content layout must already be set or
   * the required lookups fail.
   */
  @UiThread
  public GoodWorksDetailActivity_ViewBinding(GoodWorksDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodWorksDetailActivity_ViewBinding(final GoodWorksDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing from source or the view has another type. Binding stops at
    // the first such view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'tvListenNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131427667 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it. The debouncing base ignores further debounced clicks until a reset it queued after the
    // first click has run, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked and pass the clicked view, so the choice
        // between tv_like and tv_go is left to that method.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131427669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodWorksDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer uses.
    target.titleBar = null;
    target.tvListenNum = null;
    target.tvLikeNum = null;
    target.tvLike = null;
    target.recyclerView = null;
    target.llGo = null;
    target.barLayout = null;
    target.tvGo = null;
    target.layoutBase = null;

    // Listeners are removed through the kept view references, since target.tvLike and target.tvGo
    // are already null by now.
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427669.setOnClickListener(null);
    view2131427669 = null;
  }
}
