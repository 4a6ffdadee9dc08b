/*
 * Binds ChineseStrokeActivity's titleBar by looking up R.id.titleBar in a source view, the
 * window's decor view by default. The lookup throws if the view is missing or has the wrong type.
 * unbind clears the field and refuses a second call.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseStrokeActivity_ViewBinding implements Unbinder {
    private ChineseStrokeActivity target;

    public ChineseStrokeActivity_ViewBinding(ChineseStrokeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChineseStrokeActivity_ViewBinding(ChineseStrokeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    }

    @Override
    public void unbind() {
        ChineseStrokeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
