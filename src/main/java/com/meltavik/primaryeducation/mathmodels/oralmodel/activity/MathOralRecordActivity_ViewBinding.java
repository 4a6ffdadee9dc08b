/*
 * Binds MathOralRecordActivity's four fields to the views with the matching ids, and clears them
 * again on unbind. Each lookup fails with an error naming the field if the view is missing or has
 * the wrong type.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathOralRecordActivity_ViewBinding implements Unbinder {
    private MathOralRecordActivity target;

    public MathOralRecordActivity_ViewBinding(MathOralRecordActivity target) {
        // Uses the window's decor view as the search root for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MathOralRecordActivity_ViewBinding(MathOralRecordActivity target, View source) {
        this.target = target;

        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MathOralRecordActivity target = this.target;
        // Only one unbind is allowed; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshRecyclerView = null;
        target.llEmpty = null;
        target.titleBar = null;
        target.barLayout = null;
    }
}
