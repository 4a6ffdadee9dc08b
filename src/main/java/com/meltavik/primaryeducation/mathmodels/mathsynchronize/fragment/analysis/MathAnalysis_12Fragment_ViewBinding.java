/*
 * Links the view fields of MathAnalysis_12Fragment, including the ivPicture image that showPic
 * sizes, to the views of its layout, and clears them again. ButterKnife.bind finds this class by
 * the fragment's name plus the _ViewBinding suffix and runs the constructor. The constructor looks
 * up every id in the inflated root and writes the matching field. unbind sets each of those fields
 * back to null. It can be called only once, and the fragment calls it from onDestroyView after
 * which the views must not be touched.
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

public class MathAnalysis_12Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is set to null by unbind, which guards against a
   * repeated call.
   */
  private MathAnalysis_12Fragment target;

  /**
   * A lookup throws, naming the field, when its id is absent from the layout or the view has
   * another type. A layout mismatch therefore fails as soon as onCreateView binds.
   */
  @UiThread
  public MathAnalysis_12Fragment_ViewBinding(MathAnalysis_12Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvAnwser = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    MathAnalysis_12Fragment target = this.target;
    // If the target is already null the bindings were cleared before, so a second unbind is
    // refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.ivPicture = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
