// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Wires the knowledge-point screen: twelve views are looked up in source and stored on the
 * activity, and ten of them (llOne, llTwo and tv1 to tv8) get click listeners; unbind reverses
 * both.
 */
public class PinyinKnowledgePoint3Activity_ViewBinding implements Unbinder {
  private PinyinKnowledgePoint3Activity target;

  /**
   * Each of these ten fields keeps one clickable view apart from the activity's own field, so
   * unbind can still reach it and remove its listener after the activity's fields are set to null.
   */
  private View view2131427864;

  private View view2131427865;

  private View view2131427867;

  private View view2131427868;

  private View view2131427869;

  private View view2131427870;

  private View view2131427871;

  private View view2131427872;

  private View view2131427873;

  private View view2131427874;

  @UiThread
  public PinyinKnowledgePoint3Activity_ViewBinding(PinyinKnowledgePoint3Activity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread after the layout is set, because it looks every view up in source at
   * once and fails on the first one missing.
   */
  @UiThread
  public PinyinKnowledgePoint3Activity_ViewBinding(final PinyinKnowledgePoint3Activity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of a different class throws IllegalStateException
    // with the quoted field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    // Lookup and cast are split here because the same found view is both stored in llOne and kept
    // in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    view2131427864 = view;
    // All ten listeners call the same onViewClicked with the tapped view, so the activity tells
    // the views apart by that argument; the debouncing listener drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as llOne for each remaining clickable view; adding another needs a field, a
    // lookup, a listener and the matching clearing in unbind.
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view2131427865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131427868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131427869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131427870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131427871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131427872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131427873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    view2131427874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all twelve activity fields and detaches every listener, so the activity no longer holds
   * views after the binding is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PinyinKnowledgePoint3Activity target = this.target;
    // Nulling target before the work makes a second call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llOne = null;
    target.llTwo = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;

    // Listeners are removed through the kept view fields, not through target, whose fields were
    // already cleared above; nulling each field afterwards drops the last reference the binding
    // holds.
    view2131427864.setOnClickListener(null);
    view2131427864 = null;
    view2131427865.setOnClickListener(null);
    view2131427865 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
    view2131427868.setOnClickListener(null);
    view2131427868 = null;
    view2131427869.setOnClickListener(null);
    view2131427869 = null;
    view2131427870.setOnClickListener(null);
    view2131427870 = null;
    view2131427871.setOnClickListener(null);
    view2131427871 = null;
    view2131427872.setOnClickListener(null);
    view2131427872 = null;
    view2131427873.setOnClickListener(null);
    view2131427873 = null;
    view2131427874.setOnClickListener(null);
    view2131427874 = null;
  }
}
