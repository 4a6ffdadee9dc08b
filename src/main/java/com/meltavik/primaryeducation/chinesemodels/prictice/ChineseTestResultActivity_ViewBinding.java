/*
 * Binds the test result screen's fourteen views onto the activity and routes taps on its two
 * buttons to onViewClicked; unbind detaches the listeners and clears every field. The binding
 * holds only the activity, not the views, so it reaches the buttons through the activity's fields.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

public class ChineseTestResultActivity_ViewBinding implements Unbinder {
  private ChineseTestResultActivity target;

  /**
   * The one-argument form searches the window's decor view, so it can only run once the activity's
   * content view is set.
   */
  public ChineseTestResultActivity_ViewBinding(ChineseTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener below captures it.
   */
  public ChineseTestResultActivity_ViewBinding(final ChineseTestResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerViewRank = Utils.findRequiredViewAsType(source, R.id.recycler_view_rank, "field 'recyclerViewRank'", RecyclerView.class);
    target.recyclerViewTrueOrFalse = Utils.findRequiredViewAsType(source, R.id.recycler_view_true_or_false, "field 'recyclerViewTrueOrFalse'", RecyclerView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTrueNum = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tvTrueNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // barLayout is looked up by bar_bg_rl, not by an id named after the field.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_bg_rl, "field 'barLayout'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.btnAllParsing = Utils.findRequiredViewAsType(source, R.id.btn_all_parsing, "field 'btnAllParsing'", Button.class);
    target.btnDoAgain = Utils.findRequiredViewAsType(source, R.id.btn_do_again, "field 'btnDoAgain'", Button.class);
    // One listener is shared by both buttons; the handler is given the tapped button so it can
    // tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The buttons are read back from target, so these lines must stay after the two lookups above.
    target.btnAllParsing.setOnClickListener(click);
    target.btnDoAgain.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ChineseTestResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Listeners are removed before the fields are set to null; moving these lines below would call
    // setOnClickListener on null and throw.
    target.btnAllParsing.setOnClickListener(null);
    target.btnDoAgain.setOnClickListener(null);
    target.titleBar = null;
    target.recyclerViewRank = null;
    target.recyclerViewTrueOrFalse = null;
    target.userIcon = null;
    target.username = null;
    target.tvScore = null;
    target.tvTrueNum = null;
    target.tvErrorNum = null;
    target.tvOne = null;
    target.barLayout = null;
    target.rlTop = null;
    target.rlBottom = null;
    target.btnAllParsing = null;
    target.btnDoAgain = null;
  }
}
