/*
 * Connects HomeMathFragment to its inflated layout. The constructor finds each required view by
 * id, assigns it to the fragment's field, and attaches click listeners that forward to
 * onViewClicked for the class row and the three image buttons. The views that get listeners are
 * also kept here, so that unbind can detach them. HomeMathFragment reaches the constructor through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView, which nulls every field
 * the constructor set.
 */
package com.meltavik.primaryeducation.fragment.home;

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
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class HomeMathFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private HomeMathFragment target;

  /**
   * References to the four clickable views, held only so that unbind can remove their listeners.
   */
  private View llClassView;
  private View twoImgTestView;
  private View twoImgWordView;
  private View twoImgSpokenView;

  @UiThread
  public HomeMathFragment_ViewBinding(final HomeMathFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field from the quoted description if the
    // layout lacks the id or the view has a different type.
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    // The debouncing listener drops clicks that follow too closely after one already handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners, like this one, are only assigned to fields.
    target.llCoach = Utils.findRequiredViewAsType(source, R.id.ll_coach, "field 'llCoach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.two_img_test, "field 'twoImgTest' and method 'onViewClicked'");
    target.twoImgTest = Utils.castView(view, R.id.two_img_test, "field 'twoImgTest'", ImageView.class);
    twoImgTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_img_word, "field 'twoImgWord' and method 'onViewClicked'");
    target.twoImgWord = Utils.castView(view, R.id.two_img_word, "field 'twoImgWord'", ImageView.class);
    twoImgWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_img_spoken, "field 'twoImgSpoken' and method 'onViewClicked'");
    target.twoImgSpoken = Utils.castView(view, R.id.two_img_spoken, "field 'twoImgSpoken'", ImageView.class);
    twoImgSpokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'llTrain'", LinearLayout.class);
    target.specialRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_recyclerView, "field 'specialRecyclerView'", RecyclerView.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMathFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its view hierarchy while the fragment object
    // itself lives on.
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.llClass = null;
    target.llCoach = null;
    target.twoImgTest = null;
    target.twoImgWord = null;
    target.twoImgSpoken = null;
    target.llTrain = null;
    target.specialRecyclerView = null;
    target.videoRecyclerView = null;
    target.llReport = null;
    target.itemDetailContainer = null;

    // Listeners are removed because they capture target and would otherwise keep the fragment
    // reachable from the views.
    llClassView.setOnClickListener(null);
    llClassView = null;
    twoImgTestView.setOnClickListener(null);
    twoImgTestView = null;
    twoImgWordView.setOnClickListener(null);
    twoImgWordView = null;
    twoImgSpokenView.setOnClickListener(null);
    twoImgSpokenView = null;
  }
}
