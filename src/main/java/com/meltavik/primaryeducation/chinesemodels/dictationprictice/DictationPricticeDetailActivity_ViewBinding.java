/*
 * Connects a DictationPricticeDetailActivity to its layout for ButterKnife. The constructor looks
 * up each view by id under the source view, stores it in the matching field, and puts a debouncing
 * click listener on tv_next that forwards to onViewClicked. unbind reverses this by nulling every
 * field and detaching that listener, and it may run only once per binding.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class DictationPricticeDetailActivity_ViewBinding implements Unbinder {
  private DictationPricticeDetailActivity target;

  /**
   * Holds the tv_next view so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view2131231872;

  @UiThread
  public DictationPricticeDetailActivity_ViewBinding(DictationPricticeDetailActivity target) {
    // Given only an activity, the window's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeDetailActivity_ViewBinding(final DictationPricticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231872 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not advance
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordSpell = Utils.findRequiredViewAsType(source, R.id.tv_word_spell, "field 'tvWordSpell'", TextView.class);
    target.tvRepeatCount = Utils.findRequiredViewAsType(source, R.id.tv_repeat_count, "field 'tvRepeatCount'", TextView.class);
    target.imgOriginalSound = Utils.findRequiredViewAsType(source, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.layoutBase = null;
    target.progressBar = null;
    target.tvPageIndex = null;
    target.tvNext = null;
    target.tvWordSpell = null;
    target.tvRepeatCount = null;
    target.imgOriginalSound = null;

    view2131231872.setOnClickListener(null);
    view2131231872 = null;
  }
}
