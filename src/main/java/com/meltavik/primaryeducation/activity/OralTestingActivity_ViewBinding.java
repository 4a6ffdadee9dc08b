// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of an OralTestingActivity into its fields and sends taps on tv_share to
 * onViewClicked(View). unbind clears all of this, once.
 */
public class OralTestingActivity_ViewBinding implements Unbinder {
  private OralTestingActivity target;

  /**
   * Holds tv_share for unbind, which detaches its listener after tvShare is nulled.
   */
  private View view2131427811;

  /**
   * Finds views under the window decor view, so it must run after the layout is set.
   */
  @UiThread
  public OralTestingActivity_ViewBinding(OralTestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralTestingActivity_ViewBinding(final OralTestingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layoutBase, "field 'layoutBase'", LinearLayout.class);
    // imgCover must be a RadiusImageView, not just any ImageView, or the lookup throws
    // IllegalStateException.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RadiusImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'testRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // tv_share is cast to ImageView despite its name, so the layout must declare it as an
    // ImageView or a subclass.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    view2131427811 = view;
    // The listener captures target. The debouncing base lets only the first of several rapid
    // clicks through.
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
    OralTestingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layoutBase = null;
    target.imgCover = null;
    target.tbName = null;
    target.tvSubject = null;
    target.testRecyclerView = null;
    target.tvShare = null;

    // Done through the kept view because target.tvShare was cleared above.
    view2131427811.setOnClickListener(null);
    view2131427811 = null;
  }
}
