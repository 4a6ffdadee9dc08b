// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills DictationResultActivity's fields with views from its layout: a circular progress view, the
 * title bar, an empty-state layout, the result list, an image and three text views. Clicks on the
 * next, try-again and add-wrong controls are sent to the activity's single onViewClicked handler.
 * Each lookup is required, so a missing id or a view of the wrong class throws while binding.
 * unbind nulls every field the constructor set, then detaches the three listeners through views
 * this class kept for that purpose. A second unbind throws.
 */
public class DictationResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null once unbind has run.
   */
  private DictationResultActivity target;

  /**
   * Kept only for detaching the next button's listener in unbind. The following two fields do the
   * same for the try-again and add-wrong controls.
   */
  private View view2131427654;

  private View view2131427655;

  private View view2131427656;

  /**
   * Searches from the decor view, so the whole window hierarchy is covered.
   */
  @UiThread
  public DictationResultActivity_ViewBinding(DictationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationResultActivity_ViewBinding(final DictationResultActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are cast straight to their declared class with no listener.
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'myProgressBar'", CircleProgressView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'tvWrongNum'", TextView.class);
    // The view is fetched once and used both as the buttomNext field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.buttom_next, "field 'buttomNext' and method 'onViewClicked'");
    target.buttomNext = Utils.castView(view, R.id.buttom_next, "field 'buttomNext'", TextView.class);
    view2131427654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_try_again, "field 'buttomTryAgain' and method 'onViewClicked'");
    target.buttomTryAgain = Utils.castView(view, R.id.buttom_try_again, "field 'buttomTryAgain'", TextView.class);
    view2131427655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view must be a Button, unlike the two TextView controls above. castView throws if the
    // layout holds another class.
    view = Utils.findRequiredView(source, R.id.tv_addwrong, "field 'tvAddwrong' and method 'onViewClicked'");
    target.tvAddwrong = Utils.castView(view, R.id.tv_addwrong, "field 'tvAddwrong'", Button.class);
    view2131427656 = view;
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
    // Nulling the field first turns any later unbind call into the exception below.
    DictationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.titleBar = null;
    target.llEmpty = null;
    target.resultRecyclerView = null;
    target.imgRight = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvWrongNum = null;
    target.buttomNext = null;
    target.buttomTryAgain = null;
    target.tvAddwrong = null;

    // Listeners are removed last, through this class's own view fields.
    view2131427654.setOnClickListener(null);
    view2131427654 = null;
    view2131427655.setOnClickListener(null);
    view2131427655 = null;
    view2131427656.setOnClickListener(null);
    view2131427656 = null;
  }
}
