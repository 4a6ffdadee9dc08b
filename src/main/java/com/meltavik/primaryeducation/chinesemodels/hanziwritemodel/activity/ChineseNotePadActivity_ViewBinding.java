// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTextView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ChineseNotePadActivity to eight views found under a root view, four of which forward
 * clicks to the activity's single onViewClicked; unbind clears the fields and detaches those four
 * listeners, and may be called only once.
 */
public class ChineseNotePadActivity_ViewBinding implements Unbinder {
  private ChineseNotePadActivity target;

  /**
   * This and the three view fields below hold a clickable view only so unbind can remove its
   * listener later.
   */
  private View view2131427548;

  private View view2131427543;

  private View view2131427550;

  private View view2131427551;

  /**
   * Starts the lookups at the window's decor view, so the activity's content view must already be
   * set.
   */
  @UiThread
  public ChineseNotePadActivity_ViewBinding(ChineseNotePadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the eight required lookups throws an IllegalStateException naming the field when the id
   * is missing or the view has another type, leaving the fields assigned before it already bound.
   */
  @UiThread
  public ChineseNotePadActivity_ViewBinding(final ChineseNotePadActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // tvRightTitle, tvDelete, llShare and tvDeletAll all call the same onViewClicked with the
    // tapped view, so that method has to tell the four apart from its argument.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", CustomTextView.class);
    view2131427548 = view;
    // Debouncing drops a repeat tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the field tvDeletAll to the id tv_delete_all; renaming either one means changing this
    // line as well.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeletAll' and method 'onViewClicked'");
    target.tvDeletAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeletAll'", TextView.class);
    view2131427551 = view;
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
    ChineseNotePadActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.tvRightTitle = null;
    target.barLayout = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.llShare = null;
    target.tvDeletAll = null;

    // Each listener captures target, so it is removed to stop the views from keeping the activity
    // alive after unbinding.
    view2131427548.setOnClickListener(null);
    view2131427548 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427551.setOnClickListener(null);
    view2131427551 = null;
  }
}
