/*
 * Wires RankActivity's view fields to the views in its layout and routes clicks on the three tab
 * containers to onViewClicked. Construction looks each id up under one root view and assigns the
 * result to the matching field. unbind then clears those fields and the three click listeners, and
 * can be called only once.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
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

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RankActivity target;

  /**
   * The three tab containers are held here only so unbind can remove their listeners.
   */
  private View llTodayView;
  private View llToweekView;
  private View llTomonthView;

  public RankActivity_ViewBinding(RankActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type, so layout and field types must stay in step.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.imgToday = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'imgToday'", ImageView.class);
    // Found as a plain view first because the same view is needed both for the field and for the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayView = view;
    // Debounced so that rapid repeat taps on a tab do not start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToweek = Utils.findRequiredViewAsType(source, R.id.tv_toweek, "field 'tvToweek'", TextView.class);
    target.imgToweek = Utils.findRequiredViewAsType(source, R.id.img_toweek, "field 'imgToweek'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toweek, "field 'llToweek' and method 'onViewClicked'");
    target.llToweek = Utils.castView(view, R.id.ll_toweek, "field 'llToweek'", LinearLayout.class);
    llToweekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomonth = Utils.findRequiredViewAsType(source, R.id.tv_tomonth, "field 'tvTomonth'", TextView.class);
    target.imgTomonth = Utils.findRequiredViewAsType(source, R.id.img_tomonth, "field 'imgTomonth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomonth, "field 'llTomonth' and method 'onViewClicked'");
    target.llTomonth = Utils.castView(view, R.id.ll_tomonth, "field 'llTomonth'", LinearLayout.class);
    llTomonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvToday = null;
    target.imgToday = null;
    target.llToday = null;
    target.tvToweek = null;
    target.imgToweek = null;
    target.llToweek = null;
    target.tvTomonth = null;
    target.imgTomonth = null;
    target.llTomonth = null;
    target.recyclerview = null;

    // Removing the listeners drops their references to the activity.
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llToweekView.setOnClickListener(null);
    llToweekView = null;
    llTomonthView.setOnClickListener(null);
    llTomonthView = null;
  }
}
