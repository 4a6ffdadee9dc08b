/*
 * Connects ErrorAnalysisActivity's view fields to the views with matching ids and sends clicks on
 * the analysis text and both arrows to its onViewClicked. The constructor has to run before those
 * fields are used. unbind clears everything it set, and the binding cannot be used again after
 * that.
 */
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class ErrorAnalysisActivity_ViewBinding implements Unbinder {
    private ErrorAnalysisActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View view2131231734;
    private View view2131231054;
    private View view2131231061;

    @UiThread
    public ErrorAnalysisActivity_ViewBinding(ErrorAnalysisActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorAnalysisActivity_ViewBinding(final ErrorAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails here with a message naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        view2131231734 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so
        // fast repeated taps are not all handed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
        target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
        view2131231054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
        target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
        view2131231061 = view;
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
        ErrorAnalysisActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.vViewpager = null;
        target.tvAnalysis = null;
        target.imgLast = null;
        target.imgNext = null;

        view2131231734.setOnClickListener(null);
        view2131231734 = null;
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
    }
}
