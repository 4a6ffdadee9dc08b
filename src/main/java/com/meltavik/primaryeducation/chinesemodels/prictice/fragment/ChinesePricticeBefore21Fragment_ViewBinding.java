// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ChinesePricticeBefore21Fragment to the views of its inflated layout. The constructor
 * finds each view in source and stores it in a field of the fragment. Clicks on the title image,
 * title text and commit button are sent to the fragment's onViewClicked. The binding also keeps
 * those three clickable views itself, so that unbind, which must run once after construction, can
 * detach their listeners.
 */
public class ChinesePricticeBefore21Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private ChinesePricticeBefore21Fragment target;

  /**
   * Clickable views are kept here as well because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  private View view2131428092;

  private View view2131427703;

  private View view2131427521;

  /**
   * Must run on the UI thread with the root of the inflated layout; a failed lookup leaves the
   * fields assigned before it in place.
   */
  @UiThread
  public ChinesePricticeBefore21Fragment_ViewBinding(final ChinesePricticeBefore21Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the
    // description names both the field and the method, so the message shows every use of this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view2131428092 = view;
    // The anonymous listener captures target, so until unbind the view keeps the fragment
    // reachable; DebouncingOnClickListener also drops a repeat click that arrives too soon after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131427703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only cast and stored, so no matching field exists in this
    // binding.
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_trueAnswer, "field 'llTrueAnswer'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinesePricticeBefore21Fragment target = this.target;
    // Nulling this.target right after the check makes a second call fail here rather than partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.tvStem = null;
    target.mRecyclerView = null;
    target.llTrueAnswer = null;
    target.tvAnswer = null;
    target.btnCommit = null;
    target.layoutBase = null;

    // Detaching the listener releases the fragment reference that the listener captured.
    view2131428092.setOnClickListener(null);
    view2131428092 = null;
    view2131427703.setOnClickListener(null);
    view2131427703 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
