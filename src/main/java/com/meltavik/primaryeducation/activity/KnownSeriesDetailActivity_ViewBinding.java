// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of a KnownSeriesDetailActivity into its fields and sends taps on img_finish to
 * the no-argument onViewClicked. unbind reverses this and may run only once.
 */
public class KnownSeriesDetailActivity_ViewBinding implements Unbinder {
  private KnownSeriesDetailActivity target;

  /**
   * The img_finish view, kept so unbind can detach its listener after the field is cleared.
   */
  private View view2131427577;

  /**
   * Looks up views from the window decor view, which holds them only after the activity's layout
   * is set.
   */
  @UiThread
  public KnownSeriesDetailActivity_ViewBinding(KnownSeriesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnownSeriesDetailActivity_ViewBinding(final KnownSeriesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. The first missing id or wrong type throws IllegalStateException
    // and leaves the later fields unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131427577 = view;
    // The anonymous listener holds target, so it must be removed in unbind. The debouncing base
    // ignores a second click until the first click's queued reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so img_finish is the only view it serves from this
        // binding.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tvDetail2'", TextView.class);
    target.lookImg = Utils.findRequiredViewAsType(source, R.id.look_img, "field 'lookImg'", RadiusImageView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnownSeriesDetailActivity target = this.target;
    // Once target is null, any further unbind throws rather than touching the cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.imgFinish = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvDetail2 = null;
    target.lookImg = null;
    target.tvLookNum = null;
    target.reRoot = null;

    // Uses the kept reference because target.imgFinish was nulled above.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
  }
}
