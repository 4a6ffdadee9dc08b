/*
 * Binds the fragment's layout views to its fields with ButterKnife and sends clicks on eight
 * RelativeLayout rows and the commit button to the fragment's onViewClicked. The constructor looks
 * up each view by id in the given root and fails if a required id is absent or has the wrong type.
 * The clickable views are also held in this binding's own fields. This lets unbind detach their
 * listeners after it has nulled the fragment's fields. The constructor runs once; unbind may be
 * called only once after it.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.MyView;

/**
 * A second call to unbind throws, because the first call sets the target reference to null.
 */
public class SpecialWordLineWord_09Fragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind checks it and
   * throws.
   */
  private SpecialWordLineWord_09Fragment target;

  /**
   * Holds the same view as target.leftReText1, but here, not on the fragment. Unbind can then
   * still reach the view to remove its listener after the fragment field has been cleared.
   */
  private View leftReText1View;

  private View leftReText2View;

  private View leftReText3View;

  private View leftReText4View;

  private View rightReText1View;

  private View rightReText2View;

  private View rightReText3View;

  private View rightReText4View;

  private View btnCommitView;

  public SpecialWordLineWord_09Fragment_ViewBinding(final SpecialWordLineWord_09Fragment target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts in one call; the quoted description appears only in the exception message
    // when the id is missing or the type does not match.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    // Clickable views are found as a plain View and then cast separately, so the uncast reference
    // can be kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.left_re_text1, "field 'leftReText1' and method 'onViewClicked'");
    target.leftReText1 = Utils.castView(view, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    leftReText1View = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which stops double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row and the commit button call the same onViewClicked with the clicked
        // view. The fragment must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text2, "field 'leftReText2' and method 'onViewClicked'");
    target.leftReText2 = Utils.castView(view, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    leftReText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text3, "field 'leftReText3' and method 'onViewClicked'");
    target.leftReText3 = Utils.castView(view, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    leftReText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text4, "field 'leftReText4' and method 'onViewClicked'");
    target.leftReText4 = Utils.castView(view, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    leftReText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom MyView sits between the left and right columns and only gets a field; no click
    // handler is attached here.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", MyView.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text1, "field 'rightReText1' and method 'onViewClicked'");
    target.rightReText1 = Utils.castView(view, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    rightReText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text2, "field 'rightReText2' and method 'onViewClicked'");
    target.rightReText2 = Utils.castView(view, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    rightReText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text3, "field 'rightReText3' and method 'onViewClicked'");
    target.rightReText3 = Utils.castView(view, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    rightReText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text4, "field 'rightReText4' and method 'onViewClicked'");
    target.rightReText4 = Utils.castView(view, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    rightReText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button shares the row handler, so it is identified by R.id.btn_commit inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialWordLineWord_09Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.tvTop = null;
    target.leftTv1 = null;
    target.leftReText1 = null;
    target.leftTv2 = null;
    target.leftReText2 = null;
    target.leftTv3 = null;
    target.leftReText3 = null;
    target.leftTv4 = null;
    target.leftReText4 = null;
    target.myview = null;
    target.rightTv1 = null;
    target.rightReText1 = null;
    target.rightTv2 = null;
    target.rightReText2 = null;
    target.rightTv3 = null;
    target.rightReText3 = null;
    target.rightTv4 = null;
    target.rightReText4 = null;
    target.btnCommit = null;

    // Listeners are removed through the views kept in this binding. The fragment's fields were
    // nulled just above, so they can no longer reach these views.
    leftReText1View.setOnClickListener(null);
    leftReText1View = null;
    leftReText2View.setOnClickListener(null);
    leftReText2View = null;
    leftReText3View.setOnClickListener(null);
    leftReText3View = null;
    leftReText4View.setOnClickListener(null);
    leftReText4View = null;
    rightReText1View.setOnClickListener(null);
    rightReText1View = null;
    rightReText2View.setOnClickListener(null);
    rightReText2View = null;
    rightReText3View.setOnClickListener(null);
    rightReText3View = null;
    rightReText4View.setOnClickListener(null);
    rightReText4View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
