// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds ten views of MathOralTestActivity's layout and routes clicks on four of them (ll_class,
 * ll_num, btn_commit, btn_record) to the activity's single onViewClicked method. That method
 * receives the clicked view, so it must tell the four apart by its id.
 */
public class MathOralTestActivity_ViewBinding implements Unbinder {
  private MathOralTestActivity target;

  /**
   * Keeps the ll_class view so unbind can detach its click listener. The next three fields do the
   * same for ll_num, btn_commit and btn_record.
   */
  private View view2131427748;

  private View view2131427751;

  private View view2131427521;

  private View view2131427752;

  @UiThread
  public MathOralTestActivity_ViewBinding(MathOralTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into the
   * activity.
   */
  @UiThread
  public MathOralTestActivity_ViewBinding(final MathOralTestActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same instance can be both
    // stored in the activity's field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131427748 = view;
    // Butter Knife's debouncing listener drops a click on any debounced view that arrives before
    // the re-enable posted by the previous click has run, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view2131427751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    view2131427752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call set target to null. Removing the listeners stops
   * the four views from holding references back to the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MathOralTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.imgClass = null;
    target.tvClass = null;
    target.llClass = null;
    target.imgNum = null;
    target.tvNum = null;
    target.llNum = null;
    target.btnCommit = null;
    target.btnRecord = null;

    // The stored views are used here because the activity's fields were already nulled above.
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131427751.setOnClickListener(null);
    view2131427751 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427752.setOnClickListener(null);
    view2131427752 = null;
  }
}
