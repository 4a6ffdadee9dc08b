// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Builds on the base exam binding for a PricticeAfter17Fragment by adding the rl_head and
 * rl_content RelativeLayouts and the btn_commit Button as listener-free fields. unbind nulls them
 * before calling the base unbind.
 */
public class PricticeAfter17Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PricticeAfter17Fragment target;

  @UiThread
  public PricticeAfter17Fragment_ViewBinding(PricticeAfter17Fragment target, View source) {
    // Delegates the shared lookups to the base constructor before this class reads source.
    super(target, source);

    this.target = target;

    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    PricticeAfter17Fragment target = this.target;
    // The check on this class's own target stops a second unbind before any field or the base
    // class is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.rlContent = null;
    target.btnCommit = null;

    super.unbind();
  }
}
