/*
 * Looks up the four views of ParentReadActivity by id and assigns them to its fields, then clears
 * them again in unbind. findRequiredViewAsType throws an error naming the field when a view is
 * missing or has another type.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ParentReadActivity_ViewBinding implements Unbinder {
    private ParentReadActivity target;

    public ParentReadActivity_ViewBinding(ParentReadActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ParentReadActivity_ViewBinding(ParentReadActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ParentReadActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binding no longer holds the activity.
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
