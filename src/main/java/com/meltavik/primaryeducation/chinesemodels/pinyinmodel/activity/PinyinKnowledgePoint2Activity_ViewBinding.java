/*
 * Wires a PinyinKnowledgePoint2Activity to its layout. The constructor looks up the title bar, the
 * bar layout and three LinearLayout rows by id, and stores them in the activity's package-visible
 * fields. It also routes clicks on each row to the activity's onViewClicked. The row views are
 * kept here as well, so unbind can detach their listeners later. Construction must happen after
 * the activity's layout is inflated, and unbind may run only once; a second call throws.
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

public class PinyinKnowledgePoint2Activity_ViewBinding implements Unbinder {
    private PinyinKnowledgePoint2Activity target;

    private View llOneView;
    private View llTwoView;
    private View llThreeView;

    /**
     * Searches the window's decor view, so every bound id must already be in the activity's
     * content view.
     */
    public PinyinKnowledgePoint2Activity_ViewBinding(PinyinKnowledgePoint2Activity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public PinyinKnowledgePoint2Activity_ViewBinding(final PinyinKnowledgePoint2Activity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        View view;
        // The description string only feeds the exception message thrown when ll_one is absent;
        // castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        // The debouncing listener drops extra taps that arrive before the previous one has
        // finished dispatching, so a quick double tap calls onViewClicked once.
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
        PinyinKnowledgePoint2Activity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the null check above instead of
        // clearing fields a second time.
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;

        // Each anonymous listener captures the activity, so removing it stops the views from
        // holding on to the activity after unbind.
        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
        llThreeView.setOnClickListener(null);
        llThreeView = null;
    }
}
