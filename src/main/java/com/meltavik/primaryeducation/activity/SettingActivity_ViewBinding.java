/*
 * Binds the views of SettingActivity's layout to its fields. Each view is looked up by id inside a
 * source view and cast to its field type. Three of them also get debounced click listeners that
 * all forward to the same target.onViewClicked. The binding keeps those three clickable views
 * itself so that unbind can detach their listeners after the target's fields have been cleared.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held apart from the target field so unbind can still reach the view and remove its listener
   * after target.reClearcache is set to null.
   */
  private View viewReClearcache;

  private View viewReOur;

  private View viewBtnOut;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found; a required id that is missing makes the lookup throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.re_clearcache, "field 'reClearcache' and method 'onViewClicked'");
    target.reClearcache = Utils.castView(view, R.id.re_clearcache, "field 'reClearcache'", RelativeLayout.class);
    viewReClearcache = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // dispatched, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reVersioncode = Utils.findRequiredViewAsType(source, R.id.re_versioncode, "field 'reVersioncode'", RelativeLayout.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_our, "field 'reOur' and method 'onViewClicked'");
    target.reOur = Utils.castView(view, R.id.re_our, "field 'reOur'", RelativeLayout.class);
    viewReOur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    viewBtnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reClearcache = null;
    target.reVersioncode = null;
    target.tvVersionCode = null;
    target.reOur = null;
    target.btnOut = null;
    target.tvCache = null;

    // Removing the listeners breaks the link from the views to the anonymous classes, which
    // capture the target activity.
    viewReClearcache.setOnClickListener(null);
    viewReClearcache = null;
    viewReOur.setOnClickListener(null);
    viewReOur = null;
    viewBtnOut.setOnClickListener(null);
    viewBtnOut = null;
  }
}
