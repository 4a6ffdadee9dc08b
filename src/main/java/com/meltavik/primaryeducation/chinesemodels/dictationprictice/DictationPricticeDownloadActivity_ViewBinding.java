// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DictationPricticeDownloadActivity's title bar, bar layout, three share and print rows and
 * PDF view from a source view, and sends taps on the three rows to target.onViewClicked; unbind
 * clears the fields and listeners.
 */
public class DictationPricticeDownloadActivity_ViewBinding implements Unbinder {
  private DictationPricticeDownloadActivity target;

  /**
   * These three fields keep the clickable rows so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view2131427713;

  private View view2131427714;

  private View view2131427715;

  @UiThread
  public DictationPricticeDownloadActivity_ViewBinding(DictationPricticeDownloadActivity target) {
    // Looks up views in the activity's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeDownloadActivity_ViewBinding(final DictationPricticeDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // Each clickable row is fetched as a plain View, cast into its field and kept here; a missing
    // or wrongly typed view throws an exception naming the field.
    view = Utils.findRequiredView(source, R.id.ll_wechat_share, "field 'llWechatShare' and method 'onViewClicked'");
    target.llWechatShare = Utils.castView(view, R.id.ll_wechat_share, "field 'llWechatShare'", LinearLayout.class);
    view2131427713 = view;
    // All three rows share onViewClicked, which must branch on the clicked view; quick repeat taps
    // are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_share, "field 'llQQShare' and method 'onViewClicked'");
    target.llQQShare = Utils.castView(view, R.id.ll_qq_share, "field 'llQQShare'", LinearLayout.class);
    view2131427714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    view2131427715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pdfView needs no listener, so it is found and cast in one step.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llWechatShare = null;
    target.llQQShare = null;
    target.llPrint = null;
    target.pdfView = null;

    // The anonymous listeners hold the activity, so each is removed from its row before the
    // reference is dropped.
    view2131427713.setOnClickListener(null);
    view2131427713 = null;
    view2131427714.setOnClickListener(null);
    view2131427714 = null;
    view2131427715.setOnClickListener(null);
    view2131427715 = null;
  }
}
