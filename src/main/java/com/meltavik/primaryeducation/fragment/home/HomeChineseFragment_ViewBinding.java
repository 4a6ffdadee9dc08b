// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeChineseFragment to its layout: twenty views found in source go into fragment fields,
 * and sixteen views get debounced listeners that all call onViewClicked with the clicked view.
 * Eleven of the clicked views are also stored in fields; the last five, under iv_chinese_shici,
 * iv_chinese_chengyu, iv_chinese_pinyin, iv_chinese_yuedu and layout_qinzi, are kept only here for
 * listener removal. unbind nulls the twenty fields, then clears and drops all sixteen listeners,
 * and can run only once.
 */
public class HomeChineseFragment_ViewBinding implements Unbinder {
  private HomeChineseFragment target;

  /**
   * Each of these sixteen View fields keeps one clicked view so unbind can remove its listener;
   * they are declared in the order the constructor attaches listeners, and this first one holds
   * ll_class.
   */
  private View view2131427748;

  private View view2131428129;

  private View view2131428130;

  private View view2131427743;

  private View view2131428131;

  private View view2131428132;

  private View view2131428133;

  private View view2131428134;

  private View view2131428135;

  private View view2131428136;

  private View view2131428137;

  /**
   * This and the following four hold the click-only views iv_chinese_shici, iv_chinese_chengyu,
   * iv_chinese_pinyin, iv_chinese_yuedu and layout_qinzi, which have no fragment field.
   */
  private View view2131428138;

  private View view2131428139;

  private View view2131428140;

  private View view2131428141;

  private View view2131428142;

  /**
   * Must run on the main thread. target is final because all sixteen anonymous listeners capture
   * it. Lookups run in order, so a missing view throws with the earlier listeners already
   * attached.
   */
  @UiThread
  public HomeChineseFragment_ViewBinding(final HomeChineseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the untyped view used for the listener; castView then checks it is
    // a LinearLayout before storing it, throwing IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131427748 = view;
    // A debounced click is ignored if another debounced click came before the main thread ran the
    // re-enable step that earlier click posted, so a double tap on any of these views reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four LinearLayouts, ll_chinese_shici to ll_chinese_yuedu, are stored under the
    // iv-prefixed field names but get no listener; the views with the iv_chinese_* ids are bound
    // further down, for clicks only.
    target.ivChineseShici = Utils.findRequiredViewAsType(source, R.id.ll_chinese_shici, "field 'ivChineseShici'", LinearLayout.class);
    target.ivChineseChengyu = Utils.findRequiredViewAsType(source, R.id.ll_chinese_chengyu, "field 'ivChineseChengyu'", LinearLayout.class);
    target.ivChinesePinyin = Utils.findRequiredViewAsType(source, R.id.ll_chinese_pinyin, "field 'ivChinesePinyin'", LinearLayout.class);
    target.ivChineseYuedu = Utils.findRequiredViewAsType(source, R.id.ll_chinese_yuedu, "field 'ivChineseYuedu'", LinearLayout.class);
    // The error-book and unit-test RelativeLayouts follow the same find, cast, store and listen
    // pattern as ll_class.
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
    // Both lists are only stored; no adapter or layout manager is set here.
    target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recycler_view_pre, "field 'recyclerViewPre'", RecyclerView.class);
    target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recycler_view_after, "field 'recyclerViewAfter'", RecyclerView.class);
    // Cast to TextView, so the lesson-name text itself is clickable and arrives as p0.
    view = Utils.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName' and method 'onViewClicked'");
    target.tvLessonName = Utils.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    view2131427743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four layout_* entries (sucai, fanwen, jiqiao, tougao) are LinearLayouts, each stored and
    // wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_sucai, "field 'layoutSucai' and method 'onViewClicked'");
    target.layoutSucai = Utils.castView(view, R.id.layout_sucai, "field 'layoutSucai'", LinearLayout.class);
    view2131428131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fanwen, "field 'layoutFanwen' and method 'onViewClicked'");
    target.layoutFanwen = Utils.castView(view, R.id.layout_fanwen, "field 'layoutFanwen'", LinearLayout.class);
    view2131428132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiqiao, "field 'layoutJiqiao' and method 'onViewClicked'");
    target.layoutJiqiao = Utils.castView(view, R.id.layout_jiqiao, "field 'layoutJiqiao'", LinearLayout.class);
    view2131428133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tougao, "field 'layoutTougao' and method 'onViewClicked'");
    target.layoutTougao = Utils.castView(view, R.id.layout_tougao, "field 'layoutTougao'", LinearLayout.class);
    view2131428134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover RadiusImageView and the type and grade TextViews are stored without listeners.
    target.chineseClassCover = Utils.findRequiredViewAsType(source, R.id.chinese_class_cover, "field 'chineseClassCover'", RadiusImageView.class);
    target.chineseClassType = Utils.findRequiredViewAsType(source, R.id.chinese_class_type, "field 'chineseClassType'", TextView.class);
    target.chineseClassGrade = Utils.findRequiredViewAsType(source, R.id.chinese_class_grade, "field 'chineseClassGrade'", TextView.class);
    // The three iv_model_* views are cast to RelativeLayout; each is stored and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_model_one, "field 'ivModelOne' and method 'onViewClicked'");
    target.ivModelOne = Utils.castView(view, R.id.iv_model_one, "field 'ivModelOne'", RelativeLayout.class);
    view2131428135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_two, "field 'ivModelTwo' and method 'onViewClicked'");
    target.ivModelTwo = Utils.castView(view, R.id.iv_model_two, "field 'ivModelTwo'", RelativeLayout.class);
    view2131428136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_three, "field 'ivModelThree' and method 'onViewClicked'");
    target.ivModelThree = Utils.castView(view, R.id.iv_model_three, "field 'ivModelThree'", RelativeLayout.class);
    view2131428137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since the description names no field, and the view is kept
    // solely in view2131428138 so unbind can detach it; the next four lookups repeat this.
    view = Utils.findRequiredView(source, R.id.iv_chinese_shici, "method 'onViewClicked'");
    view2131428138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_chengyu, "method 'onViewClicked'");
    view2131428139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_pinyin, "method 'onViewClicked'");
    view2131428140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_yuedu, "method 'onViewClicked'");
    view2131428141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_qinzi is the last click-only view; once it is bound, every listener is attached.
    view = Utils.findRequiredView(source, R.id.layout_qinzi, "method 'onViewClicked'");
    view2131428142 = view;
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
    HomeChineseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what lets that check catch a repeat call.
    this.target = null;

    // Fields are nulled in binding order; the five click-only views have no fragment field, which
    // is why only twenty appear here.
    target.llClass = null;
    target.ivChineseShici = null;
    target.ivChineseChengyu = null;
    target.ivChinesePinyin = null;
    target.ivChineseYuedu = null;
    target.rlErrorBook = null;
    target.rlUnitTest = null;
    target.recyclerViewPre = null;
    target.recyclerViewAfter = null;
    target.tvLessonName = null;
    target.layoutSucai = null;
    target.layoutFanwen = null;
    target.layoutJiqiao = null;
    target.layoutTougao = null;
    target.chineseClassCover = null;
    target.chineseClassType = null;
    target.chineseClassGrade = null;
    target.ivModelOne = null;
    target.ivModelTwo = null;
    target.ivModelThree = null;

    // Each listener is removed before its holder field is dropped; otherwise the views would still
    // hold the anonymous listener and, through it, the fragment, and a later click would call
    // onViewClicked after the fields above were nulled.
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131428129.setOnClickListener(null);
    view2131428129 = null;
    view2131428130.setOnClickListener(null);
    view2131428130 = null;
    view2131427743.setOnClickListener(null);
    view2131427743 = null;
    view2131428131.setOnClickListener(null);
    view2131428131 = null;
    view2131428132.setOnClickListener(null);
    view2131428132 = null;
    view2131428133.setOnClickListener(null);
    view2131428133 = null;
    view2131428134.setOnClickListener(null);
    view2131428134 = null;
    view2131428135.setOnClickListener(null);
    view2131428135 = null;
    view2131428136.setOnClickListener(null);
    view2131428136 = null;
    view2131428137.setOnClickListener(null);
    view2131428137 = null;
    // The last five removals cover the click-only views, whose only reference in this class is
    // their View field.
    view2131428138.setOnClickListener(null);
    view2131428138 = null;
    view2131428139.setOnClickListener(null);
    view2131428139 = null;
    view2131428140.setOnClickListener(null);
    view2131428140 = null;
    view2131428141.setOnClickListener(null);
    view2131428141 = null;
    view2131428142.setOnClickListener(null);
    view2131428142 = null;
  }
}
