// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.filling.FillBlankView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fill-in test fragment's title, type label, blank-filling view and commit button, and
 * makes the button call onViewClicked. Only the button gets a listener, so unbind has a single
 * listener to remove.
 */
public class CompletionTest_02Fragment_ViewBinding implements Unbinder {
  private CompletionTest_02Fragment target;

  private View view2131427521;

  @UiThread
  public CompletionTest_02Fragment_ViewBinding(final CompletionTest_02Fragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view must be a FillBlankView. The type check in this lookup throws otherwise.
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fbv_content, "field 'fbvContent'", FillBlankView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so unbind can detach the listener even after the btnCommit field has been nulled.
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument. With only one clickable view, there is nothing to tell
        // apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionTest_02Fragment target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.fbvContent = null;
    target.btnCommit = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener holds.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
