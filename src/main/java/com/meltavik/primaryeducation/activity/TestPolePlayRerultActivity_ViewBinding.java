/*
 * Binds the result activity's view fields to layout views by id. It attaches debouncing click
 * listeners to the four clickable views, and each forwards to onViewClicked. unbind reverses both
 * steps and may run only once. The one-argument constructor binds against the window decor view,
 * so the layout must already be set.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class TestPolePlayRerultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private TestPolePlayRerultActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131231471;
    private View view2131231730;
    private View view2131231872;
    private View view2131231286;

    public TestPolePlayRerultActivity_ViewBinding(TestPolePlayRerultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestPolePlayRerultActivity_ViewBinding(final TestPolePlayRerultActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.aTvPoint = Utils.findRequiredViewAsType(source, R.id.a_tv_point, "field 'aTvPoint'", TextView.class);
        target.bTvPoint = Utils.findRequiredViewAsType(source, R.id.b_tv_point, "field 'bTvPoint'", TextView.class);
        target.allTvPoint = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'allTvPoint'", TextView.class);
        // Uses findRequiredView then castView because the same view serves as both field and
        // listener host; a missing id fails with the given description.
        View view = Utils.findRequiredView(source, R.id.re_score_detail, "field 'reScoreDetail' and method 'onViewClicked'");
        target.reScoreDetail = Utils.castView(view, R.id.re_score_detail, "field 'reScoreDetail'", RelativeLayout.class);
        view2131231471 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
        target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
        view2131231730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131231872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rows are looked up but get no listener; initData only toggles their visibility.
        target.reB = Utils.findRequiredViewAsType(source, R.id.re_b, "field 'reB'", RelativeLayout.class);
        target.reA = Utils.findRequiredViewAsType(source, R.id.re_a, "field 'reA'", RelativeLayout.class);
        target.reAll = Utils.findRequiredViewAsType(source, R.id.re_all, "field 'reAll'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ranking, "field 'llRanking' and method 'onViewClicked'");
        target.llRanking = Utils.castView(view, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
        view2131231286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestPolePlayRerultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        // Nulling the fields stops the activity holding views after unbind.
        target.titleBar = null;
        target.myProgressBar = null;
        target.tvTime = null;
        target.imgRight = null;
        target.aTvPoint = null;
        target.bTvPoint = null;
        target.allTvPoint = null;
        target.reScoreDetail = null;
        target.tvAgain = null;
        target.tvNext = null;
        target.reB = null;
        target.reA = null;
        target.reAll = null;
        target.llRanking = null;

        // Removing listeners drops each anonymous listener's reference to the activity.
        view2131231471.setOnClickListener(null);
        view2131231471 = null;
        view2131231730.setOnClickListener(null);
        view2131231730 = null;
        view2131231872.setOnClickListener(null);
        view2131231872 = null;
        view2131231286.setOnClickListener(null);
        view2131231286 = null;
    }
}
