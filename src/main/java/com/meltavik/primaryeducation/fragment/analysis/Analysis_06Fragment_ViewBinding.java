/*
 * Binds the views of an analysis layout into Analysis_06Fragment's fields and wires its play image
 * to onViewClicked, then undoes all of it on unbind. The constructor must run against the
 * fragment's inflated root before the fragment reads any of these fields. unbind must run once
 * when that view is torn down.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Analysis_06Fragment_ViewBinding implements Unbinder {
  private Analysis_06Fragment target;

  /**
   * Holds the play image so unbind can detach its click listener; it is the only view here that
   * gets one.
   */
  private View view2131231067;

  public Analysis_06Fragment_ViewBinding(final Analysis_06Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout without img_play breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131231067 = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked runs on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Analysis_06Fragment target = this.target;
    // A second unbind call throws here because the first one set target to null, so each bind
    // allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.tvContent = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the
    // released view no longer keeps it reachable.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
