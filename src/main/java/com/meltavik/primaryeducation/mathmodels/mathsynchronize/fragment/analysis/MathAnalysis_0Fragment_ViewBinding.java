/*
 * Links the view fields of MathAnalysis_0Fragment to the views of its inflated layout, and
 * releases them again. ButterKnife.bind finds this class by the fragment's name plus the
 * _ViewBinding suffix and calls the constructor, which looks up each id in the root view and
 * assigns it. unbind sets those same fields back to null. It can run only once per binding, which
 * the fragment relies on by calling it from onDestroyView.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class MathAnalysis_0Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared by unbind, and a second call detects that.
   */
  private MathAnalysis_0Fragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the layout or
   * the view has another type. A mismatch therefore shows up as soon as the view is created.
   */
  @UiThread
  public MathAnalysis_0Fragment_ViewBinding(MathAnalysis_0Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvAnwser = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    MathAnalysis_0Fragment target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared. Any later unbind then fails
    // at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
