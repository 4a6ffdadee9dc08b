// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
 * Attaches a ChinesePricticeBefore15Fragment to its inflated view tree with Butter Knife. The
 * constructor finds the required views by ID and writes them into the fragment's fields, including
 * three RecyclerViews, a WebView and two LinearLayouts. Clicks on the title image, the title text
 * and the commit button are passed to the fragment's onViewClicked. The clickable views are also
 * recorded in this object's own fields, so that unbind can null the fragment's fields and then
 * strip those listeners. The object can be unbound once; a second attempt throws.
 */
public class ChinesePricticeBefore15Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it once and then clears it.
   */
  private ChinesePricticeBefore15Fragment target;

  /**
   * Saved so unbind can clear the iv_title listener; tv_title and btn_commit have matching fields
   * below.
   */
  private View view2131428092;

  private View view2131427703;

  private View view2131427521;

  @UiThread
  public ChinesePricticeBefore15Fragment_ViewBinding(final ChinesePricticeBefore15Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both presence and type, and throws an IllegalStateException
    // mentioning tvStem if either check fails.
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view2131428092 = view;
    // The listener closes over target. Rapid repeat taps are dropped by the debouncing base class
    // until it re-enables itself on the main thread.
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
    // The choose-grid, fill-grid and answer lists are looked up under distinct IDs. If any one is
    // missing from the layout, the whole bind fails at that lookup.
    target.recyclerViewChooseGrid = Utils.findRequiredViewAsType(source, R.id.recycle_view_choose_grid, "field 'recyclerViewChooseGrid'", RecyclerView.class);
    target.recyclerViewFillGrid = Utils.findRequiredViewAsType(source, R.id.recycle_view_fill_grid, "field 'recyclerViewFillGrid'", RecyclerView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycle_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    // The commit button reuses the same onViewClicked as the title views, so the handler must
    // branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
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
    ChinesePricticeBefore15Fragment target = this.target;
    // This guard makes a second unbind throw rather than act on references that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStem = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.recyclerViewChooseGrid = null;
    target.recyclerViewFillGrid = null;
    target.recyclerViewAnswer = null;
    target.mWebView = null;
    target.llParsing = null;
    target.llTrueAnswer = null;
    target.btnCommit = null;

    // Each listener is removed before the field is nulled, because the field is the only reference
    // this object keeps to that view.
    view2131428092.setOnClickListener(null);
    view2131428092 = null;
    view2131427703.setOnClickListener(null);
    view2131427703 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
