package com.meltavik.primaryeducation.fragment.special.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

/**
 * Connects SpecialAnalysis_05Fragment's fields to its layout. The constructor, reached through
 * ButterKnife.bind in onCreateView, finds each view by id in source and assigns it with the
 * declared type, and unbind sets every bound field back to null. The binding holds the fragment
 * until unbind runs, and each bind pairs with one unbind.
 */
public class SpecialAnalysis_05Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind, which marks this binding as spent.
   */
  private SpecialAnalysis_05Fragment target;

  public SpecialAnalysis_05Fragment_ViewBinding(SpecialAnalysis_05Fragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException carrying the given field description when the id is
    // absent from source or the view is not of the requested class. The layout must therefore
    // define all 23 ids listed here.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Picture slots are read as RadiusImageView and their containers as RelativeLayout. If the
    // layout changes a view's class, the type here must change with it, or the lookup throws.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RadiusImageView.class);
    target.reimg1 = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reimg1'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RadiusImageView.class);
    target.reimg2 = Utils.findRequiredViewAsType(source, R.id.reimg_2, "field 'reimg2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RadiusImageView.class);
    target.reimg3 = Utils.findRequiredViewAsType(source, R.id.reimg_3, "field 'reimg3'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", RadiusImageView.class);
    target.reimg4 = Utils.findRequiredViewAsType(source, R.id.reimg_4, "field 'reimg4'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.reText1 = Utils.findRequiredViewAsType(source, R.id.re_text1, "field 'reText1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.reText2 = Utils.findRequiredViewAsType(source, R.id.re_text2, "field 'reText2'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.reText3 = Utils.findRequiredViewAsType(source, R.id.re_text3, "field 'reText3'", RelativeLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.reText4 = Utils.findRequiredViewAsType(source, R.id.re_text4, "field 'reText4'", RelativeLayout.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    SpecialAnalysis_05Fragment target = this.target;
    // A second unbind reaches this check with target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means the binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    // Every bound field is nulled, so the fragment keeps no view references after onDestroyView.
    target.tvTop = null;
    target.img1 = null;
    target.reimg1 = null;
    target.img2 = null;
    target.reimg2 = null;
    target.img3 = null;
    target.reimg3 = null;
    target.img4 = null;
    target.reimg4 = null;
    target.tv1 = null;
    target.reText1 = null;
    target.tv2 = null;
    target.reText2 = null;
    target.tv3 = null;
    target.reText3 = null;
    target.tv4 = null;
    target.reText4 = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
