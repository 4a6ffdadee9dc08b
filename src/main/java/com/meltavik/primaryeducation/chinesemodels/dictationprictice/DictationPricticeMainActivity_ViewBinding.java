// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DictationPricticeMainActivity's ten view fields from a source view and sends taps on six
 * of them (the three title texts, the begin button and both select-all views) to
 * target.onViewClicked; unbind reverses both steps and may be called only once.
 */
public class DictationPricticeMainActivity_ViewBinding implements Unbinder {
  private DictationPricticeMainActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131427642;

  private View view2131427548;

  private View view2131427643;

  private View view2131427644;

  private View view2131427645;

  private View view2131427646;

  @UiThread
  public DictationPricticeMainActivity_ViewBinding(DictationPricticeMainActivity target) {
    // Uses the window's decor view as source, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeMainActivity_ViewBinding(final DictationPricticeMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The left title is looked up by the id tvLeftTitle but stored in the field tvLeftTittle; the
    // description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTittle'", TextView.class);
    view2131427642 = view;
    // Every clickable view here goes to the same onViewClicked, so that method must switch on the
    // view it gets; taps are debounced against quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTittle' and method 'onViewClicked'");
    target.tvRightTittle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTittle'", TextView.class);
    view2131427548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle2, "field 'tvRightTittle2' and method 'onViewClicked'");
    target.tvRightTittle2 = Utils.castView(view, R.id.tvRightTitle2, "field 'tvRightTittle2'", TextView.class);
    view2131427643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBar is a plain RelativeLayout, bound by type only; a view of another type under this id
    // throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field mRecyclerView is bound to the id recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_dictation, "field 'tvBeginDictation' and method 'onViewClicked'");
    target.tvBeginDictation = Utils.castView(view, R.id.tv_begin_dictation, "field 'tvBeginDictation'", TextView.class);
    view2131427644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all icon and its label each get their own listener, and both call the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view2131427645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131427646 = view;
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
    DictationPricticeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above rather than run again.
    this.target = null;

    target.tvLeftTittle = null;
    target.tvRightTittle = null;
    target.tvRightTittle2 = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.tvBeginDictation = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;

    // Each listener captures the activity, so it is removed from its view before the view
    // reference is dropped, leaving neither holding the activity.
    view2131427642.setOnClickListener(null);
    view2131427642 = null;
    view2131427548.setOnClickListener(null);
    view2131427548 = null;
    view2131427643.setOnClickListener(null);
    view2131427643 = null;
    view2131427644.setOnClickListener(null);
    view2131427644 = null;
    view2131427645.setOnClickListener(null);
    view2131427645 = null;
    view2131427646.setOnClickListener(null);
    view2131427646 = null;
  }
}
