/*
 * Connects a WordLineWord_09Fragment to its inflated layout by finding each required view in the
 * source view and storing it in the fragment's fields. The eight RelativeLayout rows, four left
 * and four right, and the commit button each get a click listener that forwards to the fragment's
 * single onViewClicked method, passing the clicked view. Each of these nine clickable views is
 * also kept in a private field of this class so that unbind can later detach its listener. The
 * constructor must run once against the inflated view before the fragment reads its fields, and
 * unbind can succeed only once after that.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.MyView;

public class WordLineWord_09Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private WordLineWord_09Fragment target;

  /**
   * Holds the first left row after binding so that unbind can remove its listener; each view field
   * below does the same for one clickable view, in the order the views are bound.
   */
  private View view2131231218;

  private View view2131231219;

  private View view2131231220;

  private View view2131231221;

  private View view2131231527;

  private View view2131231528;

  private View view2131231529;

  private View view2131231530;

  private View view2131230823;

  /**
   * Every lookup throws if the id is missing from source or the view has another type, and the
   * quoted field text goes into the message, so a layout lacking any of these nineteen views fails
   * here rather than later with a null field.
   */
  public WordLineWord_09Fragment_ViewBinding(final WordLineWord_09Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the fragment
    // field, saved in a field of this object and then given its listener.
    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text1, "field 'leftReText1' and method 'onViewClicked'");
    target.leftReText1 = Utils.castView(view, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    view2131231218 = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same fragment method serves all nine views; p0 is the clicked view and is the only
        // value that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text2, "field 'leftReText2' and method 'onViewClicked'");
    target.leftReText2 = Utils.castView(view, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text3, "field 'leftReText3' and method 'onViewClicked'");
    target.leftReText3 = Utils.castView(view, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text4, "field 'leftReText4' and method 'onViewClicked'");
    target.leftReText4 = Utils.castView(view, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myview is only looked up; no listener is attached, so unbind has nothing to detach from it.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", MyView.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text1, "field 'rightReText1' and method 'onViewClicked'");
    target.rightReText1 = Utils.castView(view, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text2, "field 'rightReText2' and method 'onViewClicked'");
    target.rightReText2 = Utils.castView(view, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text3, "field 'rightReText3' and method 'onViewClicked'");
    target.rightReText3 = Utils.castView(view, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text4, "field 'rightReText4' and method 'onViewClicked'");
    target.rightReText4 = Utils.castView(view, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button has no separate text field; the same view becomes both btnCommit and the
    // ninth click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    WordLineWord_09Fragment target = this.target;
    // A second call fails here instead of touching the views or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references stops it from reading views of a destroyed layout and lets
    // those views be collected.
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

    // The listeners are removed before the fields are dropped, because each anonymous listener
    // holds the fragment as target and would otherwise keep it reachable from its view.
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
