/*
 * Binds a word list layout's RecyclerView to WordListFragment's wdLstRecyclerView and clears it on
 * unbind. A second unbind throws.
 */
package com.meltavik.primaryeducation.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;

public class WordListFragment_ViewBinding implements Unbinder {
  private WordListFragment target;

  public WordListFragment_ViewBinding(WordListFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout has no view with this id, or if that
    // view is not a RecyclerView.
    target.wdLstRecyclerView = Utils.findRequiredViewAsType(source, R.id.wd_lst_recyclerView, "field 'wdLstRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdLstRecyclerView = null;
  }
}
