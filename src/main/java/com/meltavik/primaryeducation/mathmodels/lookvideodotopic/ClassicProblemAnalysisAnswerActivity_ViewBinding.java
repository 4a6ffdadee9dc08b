/*
 * Connects ClassicProblemAnalysisAnswerActivity's view fields to its layout and routes clicks on
 * the analysis text and the two arrows to its onViewClicked. The constructor looks each view up by
 * id under the given root, throwing if one is missing or of the wrong type, and unbind later
 * clears the fields and listeners. The three View fields keep the clicked views so unbind can
 * detach their listeners.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

public class ClassicProblemAnalysisAnswerActivity_ViewBinding implements Unbinder {
    private ClassicProblemAnalysisAnswerActivity target;

    private View view2131231734;
    private View view2131231054;
    private View view2131231061;

    public ClassicProblemAnalysisAnswerActivity_ViewBinding(ClassicProblemAnalysisAnswerActivity target) {
        // With only the activity given, its window's decor view is the root that views are
        // searched under.
        this(target, target.getWindow().getDecorView());
    }

    public ClassicProblemAnalysisAnswerActivity_ViewBinding(final ClassicProblemAnalysisAnswerActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        view2131231734 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on an arrow moves one page.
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
    public void unbind() {
        ClassicProblemAnalysisAnswerActivity target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.vViewpager = null;
        target.tvAnalysis = null;
        target.imgLast = null;
        target.imgNext = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it after unbinding.
        view2131231734.setOnClickListener(null);
        view2131231734 = null;
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
    }
}
