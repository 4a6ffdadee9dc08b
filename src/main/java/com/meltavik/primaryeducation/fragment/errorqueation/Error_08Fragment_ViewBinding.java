/*
 * Wires Error_08Fragment's grid, top bar, answer views and scroll view to its fields when
 * ButterKnife.bind runs in onCreateView, and clears them in unbind. No view here gets a listener,
 * so unbind only nulls fields.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Error_08Fragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a repeat call throws.
   */
  private Error_08Fragment target;

  @UiThread
  public Error_08Fragment_ViewBinding(Error_08Fragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent from the inflated layout or the
    // view has another class.
    target.anaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ana_recyclerView, "field 'anaRecyclerView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Error_08Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a second unbind.
    this.target = null;

    // After this, onStart would hit null fields until onCreateView binds again.
    target.anaRecyclerView = null;
    target.llTop = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
