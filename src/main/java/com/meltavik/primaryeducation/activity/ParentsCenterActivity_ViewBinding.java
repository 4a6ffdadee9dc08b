/*
 * Binds ParentsCenterActivity's layout views to its fields and sends clicks on five of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id under the given
 * root and casts it to the field's declared type. For each clickable view it keeps its own
 * reference, so that unbind can detach the listener after the activity's fields are cleared.
 * unbind may run only once; after it, all the bound fields on the activity are null.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

public class ParentsCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ParentsCenterActivity target;

  /**
   * Each of these five fields holds one clickable view so unbind can still reach it after the
   * activity's own field for that view has been nulled.
   */
  private View view2131231042;

  private View view2131231052;

  private View view2131231660;

  private View view2131232082;

  private View view2131231634;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window and
   * the content view must already be set, otherwise the required lookups fail.
   */
  public ParentsCenterActivity_ViewBinding(ParentsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is not under source, and the cast throws if the view is
   * not of the field's type, so a layout mismatch fails here at bind time rather than later at
   * first use.
   */
  public ParentsCenterActivity_ViewBinding(final ParentsCenterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'imgCloud'", ImageView.class);
    target.reLineChart = Utils.findRequiredViewAsType(source, R.id.re_line_chart, "field 'reLineChart'", RelativeLayout.class);
    View view;
    // The description names both the field and the method so that an error for a missing view
    // points at both; the view is looked up once, then cast, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_english_symbol, "field 'imgEnglishSymbol' and method 'onViewClicked'");
    target.imgEnglishSymbol = Utils.castView(view, R.id.img_english_symbol, "field 'imgEnglishSymbol'", ImageView.class);
    view2131231042 = view;
    // Butter Knife's debouncing listener ignores a click that arrives too soon after another, so a
    // rapid double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method with the clicked view as the argument, so
        // that handler must tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_knowledge, "field 'imgKnowledge' and method 'onViewClicked'");
    target.imgKnowledge = Utils.castView(view, R.id.img_knowledge, "field 'imgKnowledge'", ImageView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and no extra reference, so unbind only has to
    // null them.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_more, "field 'testMore' and method 'onViewClicked'");
    target.testMore = Utils.castView(view, R.id.test_more, "field 'testMore'", TextView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTest = Utils.findRequiredViewAsType(source, R.id.recyclerView_test, "field 'recyclerViewTest'", RecyclerView.class);
    target.reSecond = Utils.findRequiredViewAsType(source, R.id.re_second, "field 'reSecond'", RelativeLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.word_more, "field 'wordMore' and method 'onViewClicked'");
    target.wordMore = Utils.castView(view, R.id.word_more, "field 'wordMore'", TextView.class);
    view2131232082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recyclerView_word, "field 'recyclerViewWord'", RecyclerView.class);
    target.reThree = Utils.findRequiredViewAsType(source, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    target.tvSpoken = Utils.findRequiredViewAsType(source, R.id.tv_spoken, "field 'tvSpoken'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spoken_more, "field 'spokenMore' and method 'onViewClicked'");
    target.spokenMore = Utils.castView(view, R.id.spoken_more, "field 'spokenMore'", TextView.class);
    view2131231634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSpoken = Utils.findRequiredViewAsType(source, R.id.recyclerView_spoken, "field 'recyclerViewSpoken'", RecyclerView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.reFour = Utils.findRequiredViewAsType(source, R.id.re_four, "field 'reFour'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the rest of the method after the field
    // itself is cleared.
    ParentsCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second call hit the exception above instead of
    // clearing things twice.
    this.target = null;

    // After this the activity holds no references to views from the bound layout.
    target.titleBar = null;
    target.AAChartView = null;
    target.imgCloud = null;
    target.reLineChart = null;
    target.imgEnglishSymbol = null;
    target.imgKnowledge = null;
    target.llTop = null;
    target.tvTest = null;
    target.testMore = null;
    target.recyclerViewTest = null;
    target.reSecond = null;
    target.tvWord = null;
    target.wordMore = null;
    target.recyclerViewWord = null;
    target.reThree = null;
    target.tvSpoken = null;
    target.spokenMore = null;
    target.recyclerViewSpoken = null;
    target.userIcon = null;
    target.tvNickname = null;
    target.reFour = null;

    // Listeners are removed through the kept references because the activity's fields are already
    // null; each anonymous listener holds the activity, so removing it drops the view's link back
    // to it.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
  }
}
