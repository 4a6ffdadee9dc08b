/*
 * Connects ChildSongActivity's six view fields to the views in its layout by resource id, and
 * sends clicks on the "more" layout to onViewClicked. unbind reverses both: it clears the fields
 * and detaches the listener.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChildSongActivity_ViewBinding implements Unbinder {
  private ChildSongActivity target;

  private View childSongMoreView;

  /**
   * This constructor uses the window's decor view as the root, so the id lookups search the whole
   * activity layout.
   */
  public ChildSongActivity_ViewBinding(ChildSongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildSongActivity_ViewBinding(final ChildSongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all six views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.modeCyclerview = Utils.findRequiredViewAsType(source, R.id.mode_cyclerview, "field 'modeCyclerview'", RecyclerView.class);
    target.headerTvMore = Utils.findRequiredViewAsType(source, R.id.header_tv_more, "field 'headerTvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.child_song_more, "field 'childSongMore' and method 'onViewClicked'");
    target.childSongMore = Utils.castView(view, R.id.child_song_more, "field 'childSongMore'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener after the target's field has been
    // cleared.
    childSongMoreView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.songRecyclerview = Utils.findRequiredViewAsType(source, R.id.song_recyclerview, "field 'songRecyclerview'", RecyclerView.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    ChildSongActivity target = this.target;
    // A second call to unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.modeCyclerview = null;
    target.headerTvMore = null;
    target.childSongMore = null;
    target.songRecyclerview = null;
    target.itemDetailContainer = null;

    childSongMoreView.setOnClickListener(null);
    childSongMoreView = null;
  }
}
