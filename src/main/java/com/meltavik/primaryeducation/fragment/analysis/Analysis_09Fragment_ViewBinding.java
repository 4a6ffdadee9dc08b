/*
 * Connects an Analysis_09Fragment to the views of its inflated layout. The constructor looks up
 * each view by resource id inside the given root and stores it in the matching fragment field, and
 * unbind later sets the same fields back to null. The constructor needs the layout already
 * inflated, because every lookup is required, and unbind may run only once per instance.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Analysis_09Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private Analysis_09Fragment target;

  /**
   * source is the root of the inflated layout, and each lookup searches only inside that tree.
   */
  public Analysis_09Fragment_ViewBinding(Analysis_09Fragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted string only names the field in that error message.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    // Each left row is bound as a TextView plus its own RelativeLayout, four rows per side. The
    // right side below is bound the same way.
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
    // From here down the answer-status views use the same ids that Analysis_0Fragment_ViewBinding
    // binds for its own fragment.
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    Analysis_09Fragment target = this.target;
    // A second unbind on the same instance throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so the
    // fragment can outlive its view without keeping it.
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
