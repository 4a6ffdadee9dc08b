/*
 * Connects StudySoundMark_1Fragment's annotated fields to views in its layout and sends clicks on
 * the two tab titles to onViewClicked. The constructor finds each view by id and fails if one is
 * missing or of the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears every field and listener, and a second call throws.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StudySoundMark_1Fragment_ViewBinding implements Unbinder {
  private StudySoundMark_1Fragment target;

  /**
   * The left tab title, kept so unbind can remove its click listener. The next field does the same
   * for the right title.
   */
  private View view2131231850;

  private View view2131231932;

  @UiThread
  public StudySoundMark_1Fragment_ViewBinding(final StudySoundMark_1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = Utils.findRequiredView(source, R.id.tv_left_tittle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tv_left_tittle, "field 'tvLeftTittle'", TextView.class);
    view2131231850 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = Utils.findRequiredView(source, R.id.tv_right_tittle, "field 'tvRightTittle' and method 'onViewClicked'");
    target.tvRightTittle = Utils.castView(view, R.id.tv_right_tittle, "field 'tvRightTittle'", TextView.class);
    view2131231932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySoundMark_1Fragment target = this.target;
    // target is nulled below, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.tvLeftTittle = null;
    target.viewRight = null;
    target.tvRightTittle = null;
    target.tvDetail = null;
    target.videoview = null;

    view2131231850.setOnClickListener(null);
    view2131231850 = null;
    view2131231932.setOnClickListener(null);
    view2131231932 = null;
  }
}
