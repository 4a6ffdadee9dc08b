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
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TestResultActivity's result list, labels, circular progress view, image and the empty and
 * ranking layouts. Clicks on tv_again, tv_next and ll_ranking go to onViewClicked.
 */
public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * view2131427828, view2131427637 and view2131427960 hold the same views as tvAgain, tvNext and
   * llRanking. They are kept apart so unbind can clear listeners after the activity's fields are
   * nulled.
   */
  private View view2131427828;

  private View view2131427637;

  private View view2131427960;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    // tvNext, tvAgain and llRanking are bound here by type only. Their listeners come from a
    // second lookup further down.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.resultTvNumber = Utils.findRequiredViewAsType(source, R.id.result_tv_number, "field 'resultTvNumber'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    // This second lookup returns the same view as tvAgain. Its description names only the method,
    // so if the id is missing the error reports the click binding.
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    view2131427828 = view;
    // With three sources calling one method, onViewClicked can tell them apart only by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131427637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onViewClicked'");
    view2131427960 = view;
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
    TestResultActivity target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.resultRecyclerView = null;
    target.tvNext = null;
    target.resultTvNumber = null;
    target.tvAgain = null;
    target.myProgressBar = null;
    target.imgRight = null;
    target.llEmpty = null;
    target.llRanking = null;


    // Listeners are removed after the activity's fields are nulled. This works because the views
    // are reached through this class's own fields.
    view2131427828.setOnClickListener(null);
    view2131427828 = null;
    view2131427637.setOnClickListener(null);
    view2131427637 = null;
    view2131427960.setOnClickListener(null);
    view2131427960 = null;
  }
}
