// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a DictationPricticeResultActivity to its views: the constructor finds six views under a
 * root, stores them in the activity's fields and routes two of them to onViewClicked, and unbind
 * undoes both steps and may run only once.
 */
public class DictationPricticeResultActivity_ViewBinding implements Unbinder {
  private DictationPricticeResultActivity target;

  /**
   * Kept only so unbind can detach this view's listener; view2131427647 does the same for the
   * second clickable view.
   */
  private View view2131427642;

  private View view2131427647;

  /**
   * Starts the lookups at the window's decor view, so it must run after the activity has set its
   * content view, or the lookups below fail.
   */
  @UiThread
  public DictationPricticeResultActivity_ViewBinding(DictationPricticeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeResultActivity_ViewBinding(final DictationPricticeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method if the view is missing from the
    // layout; castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTittle'", TextView.class);
    view2131427642 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_tab, "field 'tvGotoTab' and method 'onViewClicked'");
    target.tvGotoTab = Utils.castView(view, R.id.tv_goto_tab, "field 'tvGotoTab'", TextView.class);
    view2131427647 = view;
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
    DictationPricticeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTittle = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.tvGotoTab = null;

    // Each anonymous listener captures target, so it is removed as well as the fields being
    // nulled, or the views would keep the activity reachable.
    view2131427642.setOnClickListener(null);
    view2131427642 = null;
    view2131427647.setOnClickListener(null);
    view2131427647 = null;
  }
}
