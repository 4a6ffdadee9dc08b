/*
 * Connects a PinyinKnowledgePoint4Activity to its inflated views. The title bar and bar layout are
 * looked up and typed, and the rows ll_one, ll_two and ll_three are stored in the activity with
 * debounced click listeners that forward to onViewClicked. The binder remembers those three rows
 * itself, because unbind must strip their listeners after the activity's fields have been cleared.
 * One instance supports exactly one unbind.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinKnowledgePoint4Activity_ViewBinding implements Unbinder {
    private PinyinKnowledgePoint4Activity target;

    private View llOneView;
    private View llTwoView;
    private View llThreeView;

    /**
     * Convenience form that binds against the whole window, so it has to be called once
     * setContentView has placed the layout.
     */
    public PinyinKnowledgePoint4Activity_ViewBinding(PinyinKnowledgePoint4Activity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public PinyinKnowledgePoint4Activity_ViewBinding(final PinyinKnowledgePoint4Activity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        View view;
        // Fails fast with an IllegalStateException naming llOne and onViewClicked if the layout
        // lacks ll_one.
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so the activity's switch can tell the three rows
                // apart by id.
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
        view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        llThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its view fields after
        // this.target has been nulled.
        PinyinKnowledgePoint4Activity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;

        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
        llThreeView.setOnClickListener(null);
        llThreeView = null;
    }
}
