/*
 * Looks up the six views of the spoken-practice list screen in a root view and assigns them to the
 * activity's fields, then clears them on unbind. Each id must exist in the layout with the
 * matching view type, or the lookup fails. Only the first unbind succeeds.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SpokenTestListActivity_ViewBinding implements Unbinder {
  private SpokenTestListActivity target;

  public SpokenTestListActivity_ViewBinding(SpokenTestListActivity target) {
    // The decor view is searched here, so the activity's content view has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public SpokenTestListActivity_ViewBinding(SpokenTestListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvGread = Utils.findRequiredViewAsType(source, R.id.tv_gread, "field 'tvGread'", TextView.class);
    target.testSpokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_spoken_recyclerView, "field 'testSpokenRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpokenTestListActivity target = this.target;
    // A null target means the fields were already cleared, and calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUnit = null;
    target.tvExerciseNumber = null;
    target.tvPeopleNumber = null;
    target.tvGread = null;
    target.testSpokenRecyclerView = null;
  }
}
