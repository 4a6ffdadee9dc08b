/*
 * Finds the activity's views by id and stores them in its fields, throwing if a required view is
 * missing or has the wrong type. The delete view also gets a debounced click listener that calls
 * onViewClicked. unbind reverses this: it nulls the fields, removes the listener and rejects a
 * second call.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseErrorBookActivity_ViewBinding implements Unbinder {
  private ChineseErrorBookActivity target;

  /**
   * Kept so that unbind can detach the click listener from the delete view.
   */
  private View view2131231775;

  public ChineseErrorBookActivity_ViewBinding(ChineseErrorBookActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseErrorBookActivity_ViewBinding(final ChineseErrorBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SegmentTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChineseErrorBookActivity target = this.target;
    // A second unbind fails at once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.tvDelete = null;

    view2131231775.setOnClickListener(null);
    view2131231775 = null;
  }
}
