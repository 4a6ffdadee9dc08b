/*
 * Butter Knife binding for the unit-list activity: it finds seven views of the activity's layout
 * by id and stores them in the activity's fields, and `unbind` clears them again. The one-argument
 * constructor passes on to the two-argument one with the window's decor view as the root to
 * search. A binding object is meant to be unbound once: `target` doubles as the "still bound"
 * flag, and a second `unbind` call throws.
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

public class MathTestUnitListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by `unbind`, which marks the bindings as
   * cleared.
   */
  private MathTestUnitListActivity target;

  public MathTestUnitListActivity_ViewBinding(MathTestUnitListActivity target) {
    // The decor view is the root of the whole window, so lookups see the content view only once
    // the activity has set it; before that, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MathTestUnitListActivity_ViewBinding(MathTestUnitListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under `source` or the view has a different type; the
    // quoted field text is used only in that error message.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvGread = Utils.findRequiredViewAsType(source, R.id.tv_gread, "field 'tvGread'", TextView.class);
    target.testUnitRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_unit_recyclerView, "field 'testUnitRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MathTestUnitListActivity target = this.target;
    // Because `target` is nulled just below, calling `unbind` a second time lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.barLayout = null;
    target.titleBar = null;
    target.tvUnit = null;
    target.tvExerciseNumber = null;
    target.tvPeopleNumber = null;
    target.tvGread = null;
    target.testUnitRecyclerView = null;
  }
}
