/*
 * Binds the grid, header and answer views of the grid analysis layout into Analysis_08Fragment's
 * fields, then clears them again on unbind. Nothing here gets a listener, so unbind only has to
 * null the fields. Each lookup fails at once, naming the quoted field, if its id is absent from
 * the layout.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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

public class Analysis_08Fragment_ViewBinding implements Unbinder {
  private Analysis_08Fragment target;

  public Analysis_08Fragment_ViewBinding(Analysis_08Fragment target, View source) {
    this.target = target;

    // These fields must be filled before Analysis_08Fragment.onStart runs, since it writes to
    // anaRecyclerView, tvRightAnwser, tv_user_anwser and imgUserAnwser directly.
    target.anaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ana_recyclerView, "field 'anaRecyclerView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // The description quotes the field name tv_user_anwser as it stands, so a lookup failure
    // points at that field.
    target.tv_user_anwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tv_user_anwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
  }

  @Override
  public void unbind() {
    Analysis_08Fragment target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anaRecyclerView = null;
    target.llTop = null;
    target.tv_user_anwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
    target.imgUserAnwser = null;
  }
}
