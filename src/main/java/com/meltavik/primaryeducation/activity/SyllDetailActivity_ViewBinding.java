// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of SyllDetailActivity's layout into the activity's fields and sends clicks on
 * the original-sound image, the record-sound image and the commit button to target.onViewClicked.
 * unbind undoes both.
 */
public class SyllDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SyllDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the original-sound image. The next two View
   * fields do the same for the record-sound image and the commit button.
   */
  private View view2131427640;

  private View view2131427950;

  private View view2131427521;

  @UiThread
  public SyllDetailActivity_ViewBinding(SyllDetailActivity target) {
    // Lookups search the whole window from its decor view, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyllDetailActivity_ViewBinding(final SyllDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class, so a layout mismatch fails here rather than later as a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvWordName = Utils.findRequiredViewAsType(source, R.id.tv_word_name, "field 'tvWordName'", TextView.class);
    target.tvWordCn = Utils.findRequiredViewAsType(source, R.id.tv_word_cn, "field 'tvWordCn'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // A view that also gets a listener is fetched untyped and then cast, so the same View can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131427640 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread re-enables it,
    // so a double tap reaches onViewClicked once. All three listeners pass the clicked view, and
    // that view is how the activity tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClicked'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131427950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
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
    SyllDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eleven fields stops the activity from holding views of a torn-down layout.
    target.titleBar = null;
    target.tvWordName = null;
    target.tvWordCn = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvCenter = null;
    target.imgOriginalSound = null;
    target.imgRecordSound = null;
    target.recyclerview = null;
    target.stickyLayout = null;
    target.btnCommit = null;

    // Each anonymous listener captures target, so clearing it also drops the reference from the
    // view back to the activity.
    view2131427640.setOnClickListener(null);
    view2131427640 = null;
    view2131427950.setOnClickListener(null);
    view2131427950 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
