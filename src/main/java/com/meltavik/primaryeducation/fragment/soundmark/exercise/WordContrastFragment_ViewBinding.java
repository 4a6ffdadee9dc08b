// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WordContrastFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Null after unbind, which is how a repeated call is detected.
   */
  private WordContrastFragment target;

  /**
   * Three required lookups with no listeners: tv_left and tv_right as TextView, and
   * word_recycleview as RecyclerView. A missing id, or a view of the wrong class, throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public WordContrastFragment_ViewBinding(WordContrastFragment target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.wordRecycleview = Utils.findRequiredViewAsType(source, R.id.word_recycleview, "field 'wordRecycleview'", RecyclerView.class);
  }

  /**
   * Throws if already cleared. Otherwise it drops the fragment reference and nulls its three view
   * fields, so the fragment keeps no views after its layout is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    WordContrastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.wordRecycleview = null;
  }
}
