// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TabActivity's five radio buttons, their RadioGroup, the content frame, the root layout and
 * the qiu image. Clicks on the five buttons and on qiu go to onViewClicked.
 */
public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  /**
   * There is one such View field for each of the six clickable views. rgTools, content and mroot
   * get no listener and so have no such field.
   */
  private View view2131427955;

  private View view2131427956;

  private View view2131427957;

  private View view2131427958;

  private View view2131427959;

  private View view2131427953;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // Lookups run from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(final TabActivity target, View source) {
    this.target = target;

    View view;
    // The radio buttons get click listeners, not a checked-change listener on the group.
    // onViewClicked therefore runs on every tap, including a tap on the button that is already
    // checked.
    view = Utils.findRequiredView(source, R.id.rbExercise, "field 'rbExercise' and method 'onViewClicked'");
    target.rbExercise = Utils.castView(view, R.id.rbExercise, "field 'rbExercise'", RadioButton.class);
    view2131427955 = view;
    // The enable flag inside DebouncingOnClickListener is shared by every debounced view. If two
    // different tabs are tapped before the main thread re-enables it, only the first tap is
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbClickRead, "field 'rbClickRead' and method 'onViewClicked'");
    target.rbClickRead = Utils.castView(view, R.id.rbClickRead, "field 'rbClickRead'", RadioButton.class);
    view2131427956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbParentsCenter, "field 'rbParentsCenter' and method 'onViewClicked'");
    target.rbParentsCenter = Utils.castView(view, R.id.rbParentsCenter, "field 'rbParentsCenter'", RadioButton.class);
    view2131427957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbClass, "field 'rbClass' and method 'onViewClicked'");
    target.rbClass = Utils.castView(view, R.id.rbClass, "field 'rbClass'", RadioButton.class);
    view2131427958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    view2131427959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, but the required lookups still throw if any id is
    // missing.
    target.rgTools = Utils.findRequiredViewAsType(source, R.id.rgTools, "field 'rgTools'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mroot = Utils.findRequiredViewAsType(source, R.id.mroot, "field 'mroot'", LinearLayout.class);
    // qiu is looked up after the non-clickable views. Order does not change the result, because
    // each lookup starts again from source.
    view = Utils.findRequiredView(source, R.id.qiu, "field 'qiu' and method 'onViewClicked'");
    target.qiu = Utils.castView(view, R.id.qiu, "field 'qiu'", ImageView.class);
    view2131427953 = view;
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
    TabActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbExercise = null;
    target.rbClickRead = null;
    target.rbParentsCenter = null;
    target.rbClass = null;
    target.rbMine = null;
    target.rgTools = null;
    target.content = null;
    target.mroot = null;
    target.qiu = null;

    // Each listener is cleared before its field is nulled. Swapping the two lines would call
    // setOnClickListener on null.
    view2131427955.setOnClickListener(null);
    view2131427955 = null;
    view2131427956.setOnClickListener(null);
    view2131427956 = null;
    view2131427957.setOnClickListener(null);
    view2131427957 = null;
    view2131427958.setOnClickListener(null);
    view2131427958 = null;
    view2131427959.setOnClickListener(null);
    view2131427959 = null;
    view2131427953.setOnClickListener(null);
    view2131427953 = null;
  }
}
