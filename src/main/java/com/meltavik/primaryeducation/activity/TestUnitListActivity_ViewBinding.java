/*
 * Finds the unit list activity's six views in its window and assigns them to its fields; unbind
 * sets them back to null. Each lookup throws when the id is absent or the view has the wrong type,
 * and its message names the field. A second call to unbind throws instead of clearing again.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class TestUnitListActivity_ViewBinding implements Unbinder {
  private TestUnitListActivity target;

  public TestUnitListActivity_ViewBinding(TestUnitListActivity target) {
    // Uses the decor view as the search root, which needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TestUnitListActivity_ViewBinding(TestUnitListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvGread = Utils.findRequiredViewAsType(source, R.id.tv_gread, "field 'tvGread'", TextView.class);
    target.testUnitRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_unit_recyclerView, "field 'testUnitRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestUnitListActivity target = this.target;
    // A null target shows the bindings were already cleared, so this call is rejected before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUnit = null;
    target.tvExerciseNumber = null;
    target.tvPeopleNumber = null;
    target.tvGread = null;
    target.testUnitRecyclerView = null;
  }
}
