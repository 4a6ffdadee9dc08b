/*
 * Connects MathTestActivity's view fields to the views in a given root. The constructor resolves
 * six views by id and assigns each to the matching package-private field. unbind clears those
 * fields and the target reference. Calling unbind a second time throws IllegalStateException.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class MathTestActivity_ViewBinding implements Unbinder {
  private MathTestActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public MathTestActivity_ViewBinding(MathTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathTestActivity_ViewBinding(MathTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RadiusImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'testRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MathTestActivity target = this.target;
    // The target is nulled first, so this guard makes a repeated unbind fail loudly instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.imgCover = null;
    target.tbName = null;
    target.tvSubject = null;
    target.testRecyclerView = null;
  }
}
