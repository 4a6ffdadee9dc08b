/*
 * Connects the four view fields of ChineseYueDuListActivity to views found by ID, and sets them
 * back to null on unbind. Construction must happen after the activity's layout is set, so that the
 * IDs can be found.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseYueDuListActivity_ViewBinding implements Unbinder {
    private ChineseYueDuListActivity target;

    @UiThread
    public ChineseYueDuListActivity_ViewBinding(ChineseYueDuListActivity target) {
        // This constructor searches the activity window's decor view, so it only works once the
        // content view exists.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChineseYueDuListActivity_ViewBinding(ChineseYueDuListActivity target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or is not of the given class; the quoted field
        // name is used in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChineseYueDuListActivity target = this.target;
        // A second unbind throws instead of passing silently, because the target is set to null on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
