// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar, nickname text, nickname input and commit button of a NickNameActivity, and
 * sends commit taps to its no-argument onViewClicked.
 */
public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Holds btn_commit so unbind can remove its listener after btnCommit is nulled.
   */
  private View view2131427521;

  /**
   * Searches from the window decor view, so the activity's layout must already be set.
   */
  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.edittextNick = Utils.findRequiredViewAsType(source, R.id.edittext_nick, "field 'edittextNick'", EditText.class);
    // findRequiredView followed by castView lets the same view be both stored in btnCommit and
    // kept for unbind. Either call throws IllegalStateException on a missing id or a view that is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    // The debouncing base ignores further clicks until its queued reset runs, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // Only the first unbind passes this check, because it nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNick = null;
    target.edittextNick = null;
    target.btnCommit = null;

    // Removing the listener drops its captured reference to the activity.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
