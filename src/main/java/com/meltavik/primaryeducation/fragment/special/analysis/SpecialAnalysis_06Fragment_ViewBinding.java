/*
 * Binds SpecialAnalysis_06Fragment's view fields to the views of an inflated layout and routes
 * taps on the play image to the fragment's onViewClicked. The constructor looks each view up by id
 * in source and writes it straight into the fragment's fields. unbind undoes this, nulling the
 * fields and detaching the listener. Construction must come first, and unbind may run only once.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class SpecialAnalysis_06Fragment_ViewBinding implements Unbinder {
  private SpecialAnalysis_06Fragment target;

  /**
   * Kept apart from target.imgPlay because unbind nulls the fragment's fields before it detaches
   * the listener, so it still needs a reference to the view at that point.
   */
  private View imgPlayView;

  public SpecialAnalysis_06Fragment_ViewBinding(final SpecialAnalysis_06Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no view with this id, so a
    // layout without img_play fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onViewClicked once.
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
    SpecialAnalysis_06Fragment target = this.target;
    // Because this.target is cleared on the first call, a second unbind ends here with this
    // exception rather than touching the fields again.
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

    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
