// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WordUnitActivity's title bar, recycler view and two buttons from a source view, and sends
 * taps on the listen and study buttons to target.onViewClicked; unbind undoes both and may run
 * only once.
 */
public class WordUnitActivity_ViewBinding implements Unbinder {
  private WordUnitActivity target;

  /**
   * Kept only so unbind can take the click listener off the listen button.
   */
  private View view2131427991;

  private View view2131427993;

  @UiThread
  public WordUnitActivity_ViewBinding(WordUnitActivity target) {
    // Looks up views in the activity's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordUnitActivity_ViewBinding(final WordUnitActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View because the same reference is cast into the field and also kept for
    // its listener; a missing id throws with this description naming the field and the method.
    view = Utils.findRequiredView(source, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv' and method 'onViewClicked'");
    target.buttomWordListenTv = Utils.castView(view, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv'", TextView.class);
    view2131427991 = view;
    // Both buttons share one handler, so onViewClicked has to tell them apart by the view it gets;
    // quick repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv' and method 'onViewClicked'");
    target.buttomWordStudyTv = Utils.castView(view, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv'", TextView.class);
    view2131427993 = view;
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
    WordUnitActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.buttomWordListenTv = null;
    target.buttomWordStudyTv = null;

    // The listeners capture target, so they are removed to stop the buttons from keeping the
    // activity reachable.
    view2131427991.setOnClickListener(null);
    view2131427991 = null;
    view2131427993.setOnClickListener(null);
    view2131427993 = null;
  }
}
