/*
 * Attaches the fragment's addRecyclerView field to the view with id add_recyclerView in the given
 * layout, failing if it is missing or of another type; unbind() nulls it again, and a second
 * unbind throws.
 */
package com.meltavik.primaryeducation.fragment.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class ClickBookChineseFragment_ViewBinding implements Unbinder {
  private ClickBookChineseFragment target;

  public ClickBookChineseFragment_ViewBinding(ClickBookChineseFragment target, View source) {
    this.target = target;

    target.addRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_recyclerView, "field 'addRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClickBookChineseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRecyclerView = null;
  }
}
