// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.intereststory;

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

public class MathInterestStoryMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, so a second unbind call throws.
   */
  private MathInterestStoryMainActivity target;

  /**
   * The tv_more view, kept so that unbind can clear its click listener.
   */
  private View view2131427569;

  @UiThread
  public MathInterestStoryMainActivity_ViewBinding(MathInterestStoryMainActivity target) {
    // Uses the decor view as the search root, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathInterestStoryMainActivity_ViewBinding(final MathInterestStoryMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view backs the tvMore field and the click binding, hence one lookup. castView then
    // checks for TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131427569 = view;
    // Debounced, so rapid repeat taps before the first is handled reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the no-argument callbacks, the tapped view is passed on, so the activity's
        // onViewClicked takes a View. Here it is always the tv_more view.
        target.onViewClicked(p0);
      }
    });
    // Two separate lists, each required. A missing recyclerView_model id throws before
    // recyclerView_list is looked up.
    target.mRecyclerViewModel = Utils.findRequiredViewAsType(source, R.id.recyclerView_model, "field 'mRecyclerViewModel'", RecyclerView.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerViewList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathInterestStoryMainActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.mRecyclerViewModel = null;
    target.mRecyclerViewList = null;
    target.titleBar = null;
    target.barLayout = null;

    // Detaches the listener so that the view no longer holds the activity through the anonymous
    // class.
    view2131427569.setOnClickListener(null);
    view2131427569 = null;
  }
}
