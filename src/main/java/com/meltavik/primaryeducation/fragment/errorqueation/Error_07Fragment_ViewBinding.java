/*
 * Wires Error_07Fragment's title, play image, stem text, option list, answer views and scroll view
 * to its fields, and routes taps on the play image to onViewClicked. The fragment's onCreateView
 * creates it through ButterKnife.bind. onDestroyView calls unbind, which nulls every field set
 * here and removes the listener.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Error_07Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a repeat call and rejects it.
   */
  private Error_07Fragment target;

  /**
   * Held apart from target.imgPlay because unbind nulls that field before it detaches the
   * listener.
   */
  private View imgPlayView;

  @UiThread
  public Error_07Fragment_ViewBinding(final Error_07Fragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the field name in the message. A
    // layout mismatch therefore surfaces as soon as the fragment view is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once as a plain View and then cast, so the same reference serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // Taps that arrive before the main thread re-enables the debouncing listener are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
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
    Error_07Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.imgPlay = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;

    // Without this the listener would keep the fragment reachable through the view.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
