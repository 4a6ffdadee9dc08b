// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VideoListFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. It is cleared by unbind, which makes a second call throw.
   */
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing from source or has the wrong view type. The list
    // is looked up first, so a failure there leaves tvZhang unset.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvZhang = Utils.findRequiredViewAsType(source, R.id.tv_zhang, "field 'tvZhang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // One unbind per binding; the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears both view fields so that the fragment holds no views of the old layout.
    target.recyclerview = null;
    target.tvZhang = null;
  }
}
