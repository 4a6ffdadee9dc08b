/*
 * Binds the views of a LookVideoDoTopicDetailActivity layout to the activity's fields, wires two
 * clickable views to its onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each view by id under the source view. A missing id or a view of the wrong type makes the lookup
 * throw with the quoted field description. The cover image and the test row are also kept in
 * private fields so unbind can detach their listeners. unbind works once and throws on a second
 * call.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class LookVideoDoTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LookVideoDoTopicDetailActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View ivCoverView;

  private View rlTestView;

  /**
   * Uses the decor view of the activity's window as the root for every lookup, so the activity's
   * content view must already be set.
   */
  public LookVideoDoTopicDetailActivity_ViewBinding(LookVideoDoTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookVideoDoTopicDetailActivity_ViewBinding(LookVideoDoTopicDetailActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.llStars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", LinearLayout.class);
    // Fetched as a plain View first so the same reference can be cast to the field's type, kept
    // for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RadiusImageView.class);
    ivCoverView = view;
    // The debouncing listener drops clicks that come too close after one another. Both clickable
    // views call the same onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onViewClicked'");
    target.rlTest = Utils.castView(view, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    rlTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_star_1 = Utils.findRequiredViewAsType(source, R.id.img_star_1, "field 'img_star_1'", ImageView.class);
    target.img_star_2 = Utils.findRequiredViewAsType(source, R.id.img_star_2, "field 'img_star_2'", ImageView.class);
    target.img_star_3 = Utils.findRequiredViewAsType(source, R.id.img_star_3, "field 'img_star_3'", ImageView.class);
    target.img_star_4 = Utils.findRequiredViewAsType(source, R.id.img_star_4, "field 'img_star_4'", ImageView.class);
    target.img_star_5 = Utils.findRequiredViewAsType(source, R.id.img_star_5, "field 'img_star_5'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookVideoDoTopicDetailActivity target = this.target;
    // The target is cleared before anything else, so any later call sees null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvFraction = null;
    target.llStars = null;
    target.ivCover = null;
    target.rlTest = null;
    target.img_star_1 = null;
    target.img_star_2 = null;
    target.img_star_3 = null;
    target.img_star_4 = null;
    target.img_star_5 = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the target.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    rlTestView.setOnClickListener(null);
    rlTestView = null;
  }
}
