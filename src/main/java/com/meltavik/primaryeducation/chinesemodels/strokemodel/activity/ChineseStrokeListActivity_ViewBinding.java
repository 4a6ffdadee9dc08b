/*
 * Assigns six of ChineseStrokeListActivity's view fields by looking up ids in a source view, the
 * window's decor view by default. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if the view is missing or has the wrong type and names the field in its message. R.id.rec
 * fills recyclerView and R.id.bar_layout fills barLayout, so the field names do not always match
 * the ids. unbind nulls all six fields and drops the target, and any later unbind throws.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class ChineseStrokeListActivity_ViewBinding implements Unbinder {
    private ChineseStrokeListActivity target;

    public ChineseStrokeListActivity_ViewBinding(ChineseStrokeListActivity target) {
        // The decor view holds the whole window, so every id below is searched across the full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChineseStrokeListActivity_ViewBinding(ChineseStrokeListActivity target,
            View source) {
        this.target = target;

        target.chineseClassCover = Utils.findRequiredViewAsType(source, R.id.chinese_class_cover, "field 'chineseClassCover'", RadiusImageView.class);
        target.chineseClassType = Utils.findRequiredViewAsType(source, R.id.chinese_class_type, "field 'chineseClassType'", TextView.class);
        target.chineseClassGrade = Utils.findRequiredViewAsType(source, R.id.chinese_class_grade, "field 'chineseClassGrade'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChineseStrokeListActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chineseClassCover = null;
        target.chineseClassType = null;
        target.chineseClassGrade = null;
        target.recyclerView = null;
        target.titleBar = null;
        target.barLayout = null;
    }
}
