// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SoundmarkExerciseFragment_ViewBinding implements Unbinder {
  private SoundmarkExerciseFragment target;

  /**
   * Keeps img_play so unbind can remove its click listener.
   */
  private View view2131427624;

  /**
   * Binds tv_show_result, img_play and recyclerView in that order. Any missing id, or a view of
   * the wrong class, throws IllegalStateException naming the field.
   */
  @UiThread
  public SoundmarkExerciseFragment_ViewBinding(final SoundmarkExerciseFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvShowResult = Utils.findRequiredViewAsType(source, R.id.tv_show_result, "field 'tvShowResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131427624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler calls the fragment's no-argument onViewClicked, so the fragment is not told
        // which view was clicked. img_play is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws because target is already null. The listener is detached after the fields
   * are cleared, so img_play no longer refers to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SoundmarkExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowResult = null;
    target.imgPlay = null;
    target.recyclerView = null;

    view2131427624.setOnClickListener(null);
    view2131427624 = null;
  }
}
