/*
 * Connects TestPolePlayRerultNewActivity's view fields and click handler to its inflated layout
 * through ButterKnife. The constructor looks up each required view by id and assigns it to the
 * activity. For the score-detail, retry, publish and ranking views, it also installs a debouncing
 * click listener that forwards to onViewClicked. It keeps those four views so that unbind can
 * later clear their listeners and null every field. Binding must happen before the activity reads
 * any view field.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * Holds the activity only between binding and unbind; a null target marks the bindings as cleared.
 */
public class TestPolePlayRerultNewActivity_ViewBinding implements Unbinder {
  private TestPolePlayRerultNewActivity target;

  /**
   * Kept only so unbind can remove the score-detail click listener; the other three view fields
   * play the same role for retry, publish and ranking.
   */
  private View view2131231471;

  private View view2131231730;

  private View view2131231912;

  private View view2131231917;

  @UiThread
  public TestPolePlayRerultNewActivity_ViewBinding(TestPolePlayRerultNewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPolePlayRerultNewActivity_ViewBinding(final TestPolePlayRerultNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.aTvPoint = Utils.findRequiredViewAsType(source, R.id.a_tv_point, "field 'aTvPoint'", TextView.class);
    target.bTvPoint = Utils.findRequiredViewAsType(source, R.id.b_tv_point, "field 'bTvPoint'", TextView.class);
    target.allTvPoint = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'allTvPoint'", TextView.class);
    // The same lookup serves both the field and the click method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.re_score_detail, "field 'reScoreDetail' and method 'onViewClicked'");
    target.reScoreDetail = Utils.castView(view, R.id.re_score_detail, "field 'reScoreDetail'", RelativeLayout.class);
    view2131231471 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publishing, "field 'tvPublishing' and method 'onViewClicked'");
    target.tvPublishing = Utils.castView(view, R.id.tv_publishing, "field 'tvPublishing'", TextView.class);
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows get no listener; initData only toggles their visibility.
    target.reB = Utils.findRequiredViewAsType(source, R.id.re_b, "field 'reB'", RelativeLayout.class);
    target.reA = Utils.findRequiredViewAsType(source, R.id.re_a, "field 'reA'", RelativeLayout.class);
    target.reAll = Utils.findRequiredViewAsType(source, R.id.re_all, "field 'reAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    view2131231917 = view;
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
    TestPolePlayRerultNewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the released activity from holding on to its views.
    target.titleBar = null;
    target.barLayout = null;
    target.tvScore = null;
    target.aTvPoint = null;
    target.bTvPoint = null;
    target.allTvPoint = null;
    target.reScoreDetail = null;
    target.tvAgain = null;
    target.tvPublishing = null;
    target.reB = null;
    target.reA = null;
    target.reAll = null;
    target.tvRanking = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131231917.setOnClickListener(null);
    view2131231917 = null;
  }
}
