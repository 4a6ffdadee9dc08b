// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis;

import android.support.annotation.CallSuper;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of MathAnalysis_11Fragment and clears the same eleven in unbind; no click
 * listeners are set, so unlike the single-test bindings nothing else needs detaching.
 */
public class MathAnalysis_11Fragment_ViewBinding implements Unbinder {
  private MathAnalysis_11Fragment target;

  /**
   * The parameter is not final because no listener captures the fragment.
   */
  @UiThread
  public MathAnalysis_11Fragment_ViewBinding(MathAnalysis_11Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    // The id is my_recyclerView, not recyclerView as in the single-test layouts, so the analysis
    // layout must define this exact id.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    // The ids from img_user_anwser through ll_right_anwser must all exist in the layout; the
    // lookup throws on the first one that is missing.
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    // BounceScrollView is the app's own widget, so the layout must use that class for this id or
    // the typed lookup throws.
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathAnalysis_11Fragment target = this.target;
    // Guards against unbinding twice; the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind.
    target.tvTitle = null;
    target.ivPicture = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnswer = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
