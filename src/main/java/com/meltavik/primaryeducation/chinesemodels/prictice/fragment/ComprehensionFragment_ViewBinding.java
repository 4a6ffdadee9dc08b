// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds a ComprehensionFragment to its layout. Six views become fragment fields. Two further
 * views, found by iv_title and tv_title, get listeners that call onViewClicked but are not stored
 * on the fragment. The binding holds those two views itself, so unbind, called once after
 * construction, can detach their listeners.
 */
public class ComprehensionFragment_ViewBinding implements Unbinder {
  private ComprehensionFragment target;

  private View view2131428100;

  private View view2131427711;

  @UiThread
  public ComprehensionFragment_ViewBinding(final ComprehensionFragment target, View source) {
    this.target = target;

    View view;
    // The field tvTitle is bound by the id tvTitle, which is a different id from the clickable
    // tv_title looked up below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContentContent = Utils.findRequiredViewAsType(source, R.id.tv_content_content, "field 'tvContentContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // btnCommit is stored without a listener, so its clicks do not reach onViewClicked through
    // this binding.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Only a method uses this view, so the description string names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title, "method 'onViewClicked'");
    view2131428100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view2131427711 = view;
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
    ComprehensionFragment target = this.target;
    // Clearing this.target after the check makes any further unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvContentContent = null;
    target.llContent = null;
    target.ivContent = null;
    target.btnCommit = null;

    // The two listener-only views can be reached only through these fields at this point.
    view2131428100.setOnClickListener(null);
    view2131428100 = null;
    view2131427711.setOnClickListener(null);
    view2131427711 = null;
  }
}
