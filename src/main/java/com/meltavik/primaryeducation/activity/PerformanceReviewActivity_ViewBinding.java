// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of a PerformanceReviewActivity. Only tv_again and tv_next get click listeners,
 * and both feed the same onViewClicked(View).
 */
public class PerformanceReviewActivity_ViewBinding implements Unbinder {
  private PerformanceReviewActivity target;

  /**
   * Holds tv_again so its listener can be removed after target.tvAgain is nulled.
   */
  private View view2131427828;

  /**
   * Holds tv_next for the same reason as the field above.
   */
  private View view2131427637;

  @UiThread
  public PerformanceReviewActivity_ViewBinding(PerformanceReviewActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceReviewActivity_ViewBinding(final PerformanceReviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the view and checks its type in one step. If one fails, it throws, and
    // fields assigned before it stay set on target.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131427828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view. Both listeners call one method, so p0 is the only thing that
        // tells tv_again from tv_next.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131427637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same call as for tv_again. Here p0 is tv_next.
        target.onViewClicked(p0);
      }
    });
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceReviewActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.barLayout = null;
    target.recyclerView = null;

    // Uses the private copies, because target.tvAgain and target.tvNext were already set to null
    // above.
    view2131427828.setOnClickListener(null);
    view2131427828 = null;
    view2131427637.setOnClickListener(null);
    view2131427637 = null;
  }
}
