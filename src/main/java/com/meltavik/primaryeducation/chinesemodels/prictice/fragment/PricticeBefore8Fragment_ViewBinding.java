// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the head and content RelativeLayouts and the commit Button of a PricticeBefore8Fragment
 * from the source view, after the base binding's constructor has run, and sends commit clicks to
 * the fragment's onViewClicked. unbind nulls the fields, detaches the click listener, then calls
 * the base unbind. A second call throws.
 */
public class PricticeBefore8Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PricticeBefore8Fragment target;

  /**
   * Holds the commit view separately from the fragment, so unbind can still reach it after the
   * fragment's btnCommit has been nulled.
   */
  private View view2131427519;

  @UiThread
  public PricticeBefore8Fragment_ViewBinding(final PricticeBefore8Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427519 = view;
    // Clicks that come in quick succession are filtered out before doClick. target is declared
    // final so this anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PricticeBefore8Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.rlContent = null;
    target.btnCommit = null;

    view2131427519.setOnClickListener(null);
    view2131427519 = null;

    super.unbind();
  }
}
