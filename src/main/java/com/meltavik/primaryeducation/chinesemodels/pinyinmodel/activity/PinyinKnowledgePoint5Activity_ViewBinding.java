/*
 * Binds a PinyinKnowledgePoint5Activity to its views. The title bar and bar layout are found and
 * cast, then ll_one, ll_two and tv_rule are each stored in the activity with a debounced listener
 * that calls onViewClicked. The three clickable views are kept in this object so unbind can detach
 * their listeners. Unlike the two LinearLayout rows, tv_rule is bound as a TextView. Create the
 * binding after the layout is inflated and call unbind no more than once.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinKnowledgePoint5Activity_ViewBinding implements Unbinder {
    private PinyinKnowledgePoint5Activity target;

    private View tvRuleView;
    private View llOneView;
    private View llTwoView;

    /**
     * Uses the window's decor view as the search root, so all five ids must be in the activity's
     * content.
     */
    public PinyinKnowledgePoint5Activity_ViewBinding(PinyinKnowledgePoint5Activity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public PinyinKnowledgePoint5Activity_ViewBinding(final PinyinKnowledgePoint5Activity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If tv_rule is missing or is not a TextView, construction throws before it completes.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, since the view fields below would
        // already be gone.
        PinyinKnowledgePoint5Activity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.llOne = null;
        target.llTwo = null;
        target.tvRule = null;

        // Listeners are removed in a different order from binding; the order does not matter
        // because each view is handled on its own.
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
    }
}
