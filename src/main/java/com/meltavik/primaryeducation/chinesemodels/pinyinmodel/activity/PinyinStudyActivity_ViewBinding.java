/*
 * Connects PinyinStudyActivity's view fields and its click handler to the layout through
 * ButterKnife's Utils. The constructor finds each view under the source root and casts it into the
 * matching activity field. For clickable views it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked, and it keeps each of those views in a private field. unbind later
 * nulls the activity fields and removes those listeners, and it may be called only once per
 * binding.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinStudyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a second call is detected.
   */
  private PinyinStudyActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can detach it. The ones
   * for the four example rows exist only for this, because those rows have no activity field.
   */
  private View view2131231162;

  private View view2131231921;

  private View view2131231920;

  private View view2131231125;

  private View view2131231171;

  private View view2131231944;

  private View view2131231264;

  private View view2131231265;

  private View view2131231266;

  private View view2131231267;

  /**
   * Uses the window's decor view as the root, so the binding must be created after the activity's
   * content view is set, or the required lookups fail.
   */
  public PinyinStudyActivity_ViewBinding(PinyinStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public PinyinStudyActivity_ViewBinding(final PinyinStudyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // A view that is both a field and a click source is found once, cast separately, and stored
    // for unbind before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_letter, "field 'ivLetter' and method 'onViewClicked'");
    target.ivLetter = Utils.castView(view, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    view2131231162 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so rapid repeated taps collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_text, "field 'tvReadText' and method 'onViewClicked'");
    target.tvReadText = Utils.castView(view, R.id.tv_read_text, "field 'tvReadText'", TextView.class);
    view2131231921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_pinyin, "field 'tvReadPinYin' and method 'onViewClicked'");
    target.tvReadPinYin = Utils.castView(view, R.id.tv_read_pinyin, "field 'tvReadPinYin'", TextView.class);
    view2131231920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExamplePinYin1 = Utils.findRequiredViewAsType(source, R.id.tv_example_pinyin1, "field 'tvExamplePinYin1'", TextView.class);
    target.tvExamplePinYin2 = Utils.findRequiredViewAsType(source, R.id.tv_example_pinyin2, "field 'tvExamplePinYin2'", TextView.class);
    target.tvExamplePinYin3 = Utils.findRequiredViewAsType(source, R.id.tv_example_pinyin3, "field 'tvExamplePinYin3'", TextView.class);
    target.tvExamplePinYin4 = Utils.findRequiredViewAsType(source, R.id.tv_example_pinyin4, "field 'tvExamplePinYin4'", TextView.class);
    target.tvExampleCombine1 = Utils.findRequiredViewAsType(source, R.id.tv_example_combine1, "field 'tvExampleCombine1'", TextView.class);
    target.tvExampleCombine2 = Utils.findRequiredViewAsType(source, R.id.tv_example_combine2, "field 'tvExampleCombine2'", TextView.class);
    target.tvExampleCombine3 = Utils.findRequiredViewAsType(source, R.id.tv_example_combine3, "field 'tvExampleCombine3'", TextView.class);
    target.tvExampleCombine4 = Utils.findRequiredViewAsType(source, R.id.tv_example_combine4, "field 'tvExampleCombine4'", TextView.class);
    target.baseLyout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLyout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_before_letter, "field 'ivBeforeLetter' and method 'onViewClicked'");
    target.ivBeforeLetter = Utils.castView(view, R.id.iv_before_letter, "field 'ivBeforeLetter'", ImageView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_letter, "field 'ivNextLetter' and method 'onViewClicked'");
    target.ivNextLetter = Utils.castView(view, R.id.iv_next_letter, "field 'ivNextLetter'", ImageView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYunmu = Utils.findRequiredViewAsType(source, R.id.ll_yunmu, "field 'llYunmu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_text, "field 'tvSkillText' and method 'onViewClicked'");
    target.tvSkillText = Utils.castView(view, R.id.tv_skill_text, "field 'tvSkillText'", TextView.class);
    view2131231944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The example rows are looked up only to receive clicks; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_example1, "method 'onViewClicked'");
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_example2, "method 'onViewClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_example3, "method 'onViewClicked'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_example4, "method 'onViewClicked'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinStudyActivity target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds its views after
    // unbinding.
    target.titleBar = null;
    target.barLayout = null;
    target.ivLetter = null;
    target.tvReadText = null;
    target.tvReadPinYin = null;
    target.tvExamplePinYin1 = null;
    target.tvExamplePinYin2 = null;
    target.tvExamplePinYin3 = null;
    target.tvExamplePinYin4 = null;
    target.tvExampleCombine1 = null;
    target.tvExampleCombine2 = null;
    target.tvExampleCombine3 = null;
    target.tvExampleCombine4 = null;
    target.baseLyout = null;
    target.ivBeforeLetter = null;
    target.ivNextLetter = null;
    target.llYunmu = null;
    target.tvSkillText = null;

    // The listeners are removed too, because each one holds the activity through its captured
    // target.
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231921.setOnClickListener(null);
    view2131231921 = null;
    view2131231920.setOnClickListener(null);
    view2131231920 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231944.setOnClickListener(null);
    view2131231944 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
  }
}
