// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a ChinesePricticeBefore17Fragment to its layout through Butter Knife. The constructor
 * looks up each required view by ID, casts it into the matching fragment field, and attaches a
 * debouncing click listener to five views: the title text, the title image, the left and right
 * buttons, and the commit button. Each of those listeners calls the fragment's onViewClicked with
 * the tapped view. The five clickable views are remembered in this object's fields, so that unbind
 * can null the fragment's fields and then detach every listener it set. unbind works once per
 * instance.
 */
public class ChinesePricticeBefore17Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null value to refuse a second call.
   */
  private ChinesePricticeBefore17Fragment target;

  /**
   * This field and the four below keep the clickable views reachable from this object, only so
   * unbind can clear their listeners.
   */
  private View view2131427703;

  private View view2131428092;

  private View view2131428104;

  private View view2131428105;

  private View view2131427521;

  @UiThread
  public ChinesePricticeBefore17Fragment_ViewBinding(final ChinesePricticeBefore17Fragment target,
      View source) {
    this.target = target;

    View view;
    // A failed lookup throws an IllegalStateException naming the field. Views bound and listeners
    // attached before the failure are left in place.
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131427703 = view;
    // The captured target keeps the fragment reachable from the view until the listener is
    // removed. A tap that arrives before the debouncer re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view2131428092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left and right buttons send clicks to the same onViewClicked as the title and commit
    // views, so the handler must distinguish the buttons by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131428104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131428105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type check uses RadiusImageView, so an iv_picture of any other view type in the layout
    // makes the bind throw.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", RadiusImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llParsing is looked up last. A missing ll_parsing fails the bind after every listener above
    // is already attached.
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinesePricticeBefore17Fragment target = this.target;
    // A repeated unbind throws "Bindings already cleared." here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a retry after a partial failure is rejected instead of run again.
    this.target = null;

    target.tvStem = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.ivPicture = null;
    target.mWebView = null;
    target.tvAnswer = null;
    target.llTrueAnswer = null;
    target.btnCommit = null;
    target.llParsing = null;

    // Five listeners are detached to match the five attached in the constructor; adding a
    // clickable view requires adding a matching pair of lines here.
    view2131427703.setOnClickListener(null);
    view2131427703 = null;
    view2131428092.setOnClickListener(null);
    view2131428092 = null;
    view2131428104.setOnClickListener(null);
    view2131428104 = null;
    view2131428105.setOnClickListener(null);
    view2131428105 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
