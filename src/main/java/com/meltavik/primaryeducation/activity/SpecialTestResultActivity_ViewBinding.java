/*
 * Looks up the seven views of the special-test result screen in a root view and assigns them to
 * the activity's fields, then clears those fields again on unbind. ButterKnife's
 * findRequiredViewAsType fails if an id is missing or holds a view of another type, so the layout
 * must contain every one of these ids. A binding can be cleared only once.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SpecialTestResultActivity_ViewBinding implements Unbinder {
  private SpecialTestResultActivity target;

  public SpecialTestResultActivity_ViewBinding(SpecialTestResultActivity target) {
    // With no root view given, the activity window's decor view is searched, so the content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialTestResultActivity_ViewBinding(SpecialTestResultActivity target, View source) {
    // The target is kept only so unbind can later null the same fields.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.resultTvNumber = Utils.findRequiredViewAsType(source, R.id.result_tv_number, "field 'resultTvNumber'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTestResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.titleBar = null;
    target.myProgressBar = null;
    target.tvTime = null;
    target.imgRight = null;
    target.resultTvNumber = null;
    target.resultRecyclerView = null;
    target.llEmpty = null;
  }
}
