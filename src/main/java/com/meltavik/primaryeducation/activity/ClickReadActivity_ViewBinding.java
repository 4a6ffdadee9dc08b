// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up ClickReadActivity's views by id, stores them in the activity's fields, and routes
 * clicks on the play, left and menu images to the activity's onViewClicked. unbind undoes all of
 * this. Every lookup is a required one, so the constructor must run after the activity's layout is
 * set, or it throws. The three View fields keep the clickable views apart from the activity, so
 * unbind can still detach their listeners after the activity's fields are nulled. unbind works
 * only once.
 */
public class ClickReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private ClickReadActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The next two fields serve the same
   * purpose for the left and menu images.
   */
  private View view2131427587;

  private View view2131427588;

  private View view2131427590;

  /**
   * Searches from the window's decor view, so any view in the activity's whole hierarchy can be
   * found.
   */
  @UiThread
  public ClickReadActivity_ViewBinding(ClickReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickReadActivity_ViewBinding(final ClickReadActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description text names both uses so
    // the exception thrown for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131427587 = view;
    // The debouncing listener suppresses rapid repeated taps before calling doClick. All three
    // clickable images share the single onViewClicked handler, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131427588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRange gets no listener, so no View field is kept for it.
    target.ivRange = Utils.findRequiredViewAsType(source, R.id.iv_range, "field 'ivRange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131427590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", ViewPager.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawer_layout, "field 'rootDrawerLayout'", DrawerLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RelativeLayout.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field before any other work means a repeated call hits
    // the check below and throws, instead of clearing views a second time.
    ClickReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivLeft = null;
    target.ivRange = null;
    target.ivMenu = null;
    target.titleBar = null;
    target.vViewpager = null;
    target.rootDrawerLayout = null;
    target.right = null;
    target.rightRecyclerView = null;

    // Listeners are removed through this class's own fields, because the activity's references
    // were nulled just above.
    view2131427587.setOnClickListener(null);
    view2131427587 = null;
    view2131427588.setOnClickListener(null);
    view2131427588 = null;
    view2131427590.setOnClickListener(null);
    view2131427590 = null;
  }
}
