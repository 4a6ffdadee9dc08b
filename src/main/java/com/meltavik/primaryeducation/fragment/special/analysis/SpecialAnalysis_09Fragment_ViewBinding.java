/*
 * Connects a SpecialAnalysis_09Fragment to its inflated layout. The constructor finds each view by
 * id in the source view and stores it in the matching field of the fragment, and unbind clears
 * those fields again. The views are the top text, four left and four right option rows (each a
 * TextView plus a RelativeLayout), the user-answer icon and text with their container, the
 * right-answer text with its container, and the scroll view. The constructor must run on the UI
 * thread after the layout is inflated. unbind may run only once, and afterwards the fragment holds
 * no view references.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class SpecialAnalysis_09Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private SpecialAnalysis_09Fragment target;

  @UiThread
  public SpecialAnalysis_09Fragment_ViewBinding(SpecialAnalysis_09Fragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is not in source, or the view is not of the given class,
    // ButterKnife throws, and the quoted text names the field in that error. So the layout must
    // contain all 23 ids.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    target.leftReText1 = Utils.findRequiredViewAsType(source, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    target.leftReText2 = Utils.findRequiredViewAsType(source, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    target.leftReText3 = Utils.findRequiredViewAsType(source, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    target.leftReText4 = Utils.findRequiredViewAsType(source, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    target.rightReText1 = Utils.findRequiredViewAsType(source, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    target.rightReText2 = Utils.findRequiredViewAsType(source, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    target.rightReText3 = Utils.findRequiredViewAsType(source, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    target.rightReText4 = Utils.findRequiredViewAsType(source, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    // The scroll view is bound by its own widget class, so the layout must declare a
    // BounceScrollView, or a subclass of it, under this id.
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read target and clear it before touching any field, so a repeated unbind fails at once with
    // IllegalStateException instead of nulling the fragment's fields a second time.
    SpecialAnalysis_09Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drop every view reference so the fragment does not keep the destroyed view hierarchy alive
    // between onDestroyView and a later onCreateView.
    target.tvTop = null;
    target.leftTv1 = null;
    target.leftReText1 = null;
    target.leftTv2 = null;
    target.leftReText2 = null;
    target.leftTv3 = null;
    target.leftReText3 = null;
    target.leftTv4 = null;
    target.leftReText4 = null;
    target.rightTv1 = null;
    target.rightReText1 = null;
    target.rightTv2 = null;
    target.rightReText2 = null;
    target.rightTv3 = null;
    target.rightReText3 = null;
    target.rightTv4 = null;
    target.rightReText4 = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
