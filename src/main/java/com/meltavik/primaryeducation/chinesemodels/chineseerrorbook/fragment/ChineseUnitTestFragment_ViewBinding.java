/*
 * Connects the fragment's swipeRefreshRecyclerView field to the view with id
 * swipeRefresh_recyclerView in the inflated layout, and binding fails if that view is missing.
 * unbind sets that field back to null.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;

public class ChineseUnitTestFragment_ViewBinding implements Unbinder {
    private ChineseUnitTestFragment target;

    public ChineseUnitTestFragment_ViewBinding(ChineseUnitTestFragment target, View source) {
        this.target = target;

        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        ChineseUnitTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means any later unbind call throws IllegalStateException.
        this.target = null;

        target.swipeRefreshRecyclerView = null;
    }
}
