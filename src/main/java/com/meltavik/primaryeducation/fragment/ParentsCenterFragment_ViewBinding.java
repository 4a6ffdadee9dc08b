/*
 * Binds the views of the parents' center fragment layout into the fragment's fields and routes
 * five clickable views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id in the source view and casts it to the field's type, so a missing or mistyped
 * view makes it fail. It also keeps the clickable views in its own fields. unbind() undoes all of
 * this: it clears the fragment's fields, then detaches and drops each stored listener. It can run
 * only once.
 */
package com.meltavik.primaryeducation.fragment;

import android.view.View;
import android.widget.Button;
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

public class ParentsCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind(), which treats
   * null as proof that the bindings were already cleared.
   */
  private ParentsCenterFragment target;

  /**
   * These view fields exist only so that unbind() can remove the click listeners set on them. The
   * fragment's own copies of the same views are cleared separately.
   */
  private View tvTimeView;

  private View btnEnglishView;

  private View btnChineseView;

  private View btnMathView;

  private View btnConsultExpertView;

  /**
   * Every lookup here is required, so the layout passed as source must contain all of these ids
   * with matching view types. The description string given with each id names the field or method
   * in the error raised when the lookup fails.
   */
  public ParentsCenterFragment_ViewBinding(final ParentsCenterFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvDayContrast = Utils.findRequiredViewAsType(source, R.id.tv_day_contrast, "field 'tvDayContrast'", TextView.class);
    target.tvStudyTimeContrast = Utils.findRequiredViewAsType(source, R.id.tv_study_time_contrast, "field 'tvStudyTimeContrast'", TextView.class);
    target.tvTopicContrast = Utils.findRequiredViewAsType(source, R.id.tv_topic_contrast, "field 'tvTopicContrast'", TextView.class);
    target.ivDayContrast = Utils.findRequiredViewAsType(source, R.id.iv_day_contrast, "field 'ivDayContrast'", ImageView.class);
    target.ivStudyTimeContrast = Utils.findRequiredViewAsType(source, R.id.iv_study_time_contrast, "field 'ivStudyTimeContrast'", ImageView.class);
    target.ivTopicContrast = Utils.findRequiredViewAsType(source, R.id.iv_topic_contrast, "field 'ivTopicContrast'", ImageView.class);
    // The time label is both stored in a field and clickable. It is therefore found untyped first
    // and then cast, and that same view object gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once. The fragment tells the five
    // sources apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.tvTotalStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_total_study_time, "field 'tvTotalStudyTime'", TextView.class);
    target.tvTotalTopicNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_topic_number, "field 'tvTotalTopicNumber'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    // The same find, cast, store and listen steps repeat for each of the four buttons, and all of
    // them route to the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.btn_english, "field 'btnEnglish' and method 'onViewClicked'");
    target.btnEnglish = Utils.castView(view, R.id.btn_english, "field 'btnEnglish'", Button.class);
    btnEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chinese, "field 'btnChinese' and method 'onViewClicked'");
    target.btnChinese = Utils.castView(view, R.id.btn_chinese, "field 'btnChinese'", Button.class);
    btnChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_math, "field 'btnMath' and method 'onViewClicked'");
    target.btnMath = Utils.castView(view, R.id.btn_math, "field 'btnMath'", Button.class);
    btnMathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult_expert, "field 'btnConsultExpert' and method 'onViewClicked'");
    target.btnConsultExpert = Utils.castView(view, R.id.btn_consult_expert, "field 'btnConsultExpert'", Button.class);
    btnConsultExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart view is only bound. It gets no listener, so unbind() has no stored view to detach
    // for it.
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
  }

  @Override
  public void unbind() {
    ParentsCenterFragment target = this.target;
    // A null target means unbind() already ran, so a second call fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment object itself lives on.
    target.toolbar = null;
    target.barLayout = null;
    target.llContent = null;
    target.username = null;
    target.tvDayContrast = null;
    target.tvStudyTimeContrast = null;
    target.tvTopicContrast = null;
    target.ivDayContrast = null;
    target.ivStudyTimeContrast = null;
    target.ivTopicContrast = null;
    target.tv_time = null;
    target.tvTotalDay = null;
    target.tvTotalStudyTime = null;
    target.tvTotalTopicNumber = null;
    target.tvAnalysis = null;
    target.userIcon = null;
    target.btnEnglish = null;
    target.btnChinese = null;
    target.btnMath = null;
    target.btnConsultExpert = null;
    target.AAChartView = null;

    // Each anonymous listener captured the final target, so removing the listeners breaks the link
    // from these views back to the fragment.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnEnglishView.setOnClickListener(null);
    btnEnglishView = null;
    btnChineseView.setOnClickListener(null);
    btnChineseView = null;
    btnMathView.setOnClickListener(null);
    btnMathView = null;
    btnConsultExpertView.setOnClickListener(null);
    btnConsultExpertView = null;
  }
}
