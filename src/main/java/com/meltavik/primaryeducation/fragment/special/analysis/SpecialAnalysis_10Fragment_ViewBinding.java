/*
 * Binds SpecialAnalysis_10Fragment's views and wires its play image to onViewClicked. The
 * constructor finds each view by id, assigns the fragment's fields and sets a click listener, and
 * unbind clears both the fields and the listener. The fragment calls ButterKnife.bind in
 * onCreateView and unbind in onDestroyView, so clicks reach the fragment only while its view
 * exists.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class SpecialAnalysis_10Fragment_ViewBinding implements Unbinder {
  private SpecialAnalysis_10Fragment target;

  /**
   * Kept only so that unbind can detach the click listener from the play view.
   */
  private View imgPlayView;

  /**
   * target is final because the anonymous click listener calls onViewClicked on it.
   */
  @UiThread
  public SpecialAnalysis_10Fragment_ViewBinding(final SpecialAnalysis_10Fragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is first found as a plain View because it is both cast to the field's type and
    // given the click listener. The message names both uses, for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so rapid repeated taps do not each call onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAnalysis_10Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPlay = null;
    target.tvContent = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;

    // Removing the listener stops a tap on a view that is still on screen from calling into the
    // released fragment. The field is nulled afterwards so the view is no longer held.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
