/*
 * Looks up the four views that VideoPlayingActivity annotates by id under a root view, stores them
 * in its fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root. A missing view or one of the wrong type fails at bind time, and the
 * string argument names the field in that error. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayingActivity_ViewBinding implements Unbinder {
  private VideoPlayingActivity target;

  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayingActivity target = this.target;
    // Guards against a repeated unbind after the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.detailPlayer = null;
    target.tlTablayout = null;
    target.vpager = null;
  }
}
