// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomeEnglishNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private HomeEnglishNewFragment target;

  /**
   * This field and the eleven view fields after it each keep one clickable view found in the
   * constructor. unbind uses them to detach the listener even after the fragment's own field for
   * that view has been cleared.
   */
  private View view2131427748;

  private View view2131428145;

  private View view2131428157;

  private View view2131428158;

  private View view2131428159;

  private View view2131428160;

  private View view2131428161;

  private View view2131428162;

  private View view2131428163;

  private View view2131428164;

  private View view2131428129;

  private View view2131428130;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated into source. Every
   * lookup is required: a missing id, or a view of another class, throws IllegalStateException
   * naming the field. A layout change therefore fails here rather than as a later
   * NullPointerException. The fragment's fields are assigned directly, so they cannot be private.
   */
  @UiThread
  public HomeEnglishNewFragment_ViewBinding(final HomeEnglishNewFragment target, View source) {
    this.target = target;

    // Shared scratch variable. It holds each clickable view between its lookup, its cast and the
    // storing of it for unbind.
    View view;
    // Views that only need a field are bound with one typed lookup. Views that also get a click
    // handler use the two-step find-then-cast below, so the untyped view can be kept as well.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recycler_view_pre, "field 'recyclerViewPre'", RecyclerView.class);
    target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recycler_view_after, "field 'recyclerViewAfter'", RecyclerView.class);
    target.jpztRecyclerView = Utils.findRequiredViewAsType(source, R.id.jpzt_recycler_view, "field 'jpztRecyclerView'", RecyclerView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
    // ll_class is the first of twelve clickable views. Each of them goes through the same steps:
    // find, cast into the fragment's field, store for unbind, then attach a listener. All twelve
    // listeners call the fragment's single onViewClicked(View), so that method has to branch on
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131427748 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click
    // has been handed on. A fast double tap on this row therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each anonymous listener holds the fragment
        // directly. unbind removes the listeners to end that reference.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_class_cover, "field 'oneClassCover' and method 'onViewClicked'");
    target.oneClassCover = Utils.castView(view, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
    view2131428145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    view2131428157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_unit, "field 'tvChooseUnit' and method 'onViewClicked'");
    target.tvChooseUnit = Utils.castView(view, R.id.tv_choose_unit, "field 'tvChooseUnit'", TextView.class);
    view2131428158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five card images bind the same way as the views above. Their fields keep the underscore
    // names the fragment declares.
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card1, "field 'iv_kwtz_card1' and method 'onViewClicked'");
    target.iv_kwtz_card1 = Utils.castView(view, R.id.iv_kwtz_card1, "field 'iv_kwtz_card1'", ImageView.class);
    view2131428159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card2, "field 'iv_kwtz_card2' and method 'onViewClicked'");
    target.iv_kwtz_card2 = Utils.castView(view, R.id.iv_kwtz_card2, "field 'iv_kwtz_card2'", ImageView.class);
    view2131428160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card3, "field 'iv_kwtz_card3' and method 'onViewClicked'");
    target.iv_kwtz_card3 = Utils.castView(view, R.id.iv_kwtz_card3, "field 'iv_kwtz_card3'", ImageView.class);
    view2131428161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card4, "field 'iv_kwtz_card4' and method 'onViewClicked'");
    target.iv_kwtz_card4 = Utils.castView(view, R.id.iv_kwtz_card4, "field 'iv_kwtz_card4'", ImageView.class);
    view2131428162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card5, "field 'iv_kwtz_card5' and method 'onViewClicked'");
    target.iv_kwtz_card5 = Utils.castView(view, R.id.iv_kwtz_card5, "field 'iv_kwtz_card5'", ImageView.class);
    view2131428163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RelativeLayout rows close the list of clickable views. They are stored in the last
    // three view fields and are unbound in the same order.
    view = Utils.findRequiredView(source, R.id.rl_new_word_book, "field 'rlNewWordBook' and method 'onViewClicked'");
    target.rlNewWordBook = Utils.castView(view, R.id.rl_new_word_book, "field 'rlNewWordBook'", RelativeLayout.class);
    view2131428164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error_book, "field 'rlErrorBook' and method 'onViewClicked'");
    target.rlErrorBook = Utils.castView(view, R.id.rl_error_book, "field 'rlErrorBook'", RelativeLayout.class);
    view2131428129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit_test, "field 'rlUnitTest' and method 'onViewClicked'");
    target.rlUnitTest = Utils.castView(view, R.id.rl_unit_test, "field 'rlUnitTest'", RelativeLayout.class);
    view2131428130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first while the fields below are still cleared on
    // the same instance.
    HomeEnglishNewFragment target = this.target;
    // Without this check, a second call would fail with a NullPointerException on target instead
    // of this explicit message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from keeping the old view tree after its view
    // is gone. Fragment code that touches these fields after unbind sees null.
    target.banner = null;
    target.recyclerViewPre = null;
    target.recyclerViewAfter = null;
    target.jpztRecyclerView = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.llClass = null;
    target.oneClassCover = null;
    target.tvUnitName = null;
    target.tvChooseUnit = null;
    target.iv_kwtz_card1 = null;
    target.iv_kwtz_card2 = null;
    target.iv_kwtz_card3 = null;
    target.iv_kwtz_card4 = null;
    target.iv_kwtz_card5 = null;
    target.rlNewWordBook = null;
    target.rlErrorBook = null;
    target.rlUnitTest = null;

    // Each listener is detached before its stored view is dropped. Views that are still alive then
    // no longer reach the fragment through the anonymous listeners.
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131428145.setOnClickListener(null);
    view2131428145 = null;
    view2131428157.setOnClickListener(null);
    view2131428157 = null;
    view2131428158.setOnClickListener(null);
    view2131428158 = null;
    view2131428159.setOnClickListener(null);
    view2131428159 = null;
    view2131428160.setOnClickListener(null);
    view2131428160 = null;
    view2131428161.setOnClickListener(null);
    view2131428161 = null;
    view2131428162.setOnClickListener(null);
    view2131428162 = null;
    view2131428163.setOnClickListener(null);
    view2131428163 = null;
    view2131428164.setOnClickListener(null);
    view2131428164 = null;
    view2131428129.setOnClickListener(null);
    view2131428129 = null;
    view2131428130.setOnClickListener(null);
    view2131428130 = null;
  }
}
