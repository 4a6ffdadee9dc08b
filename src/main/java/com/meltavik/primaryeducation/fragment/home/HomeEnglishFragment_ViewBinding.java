/*
 * Fills the fragment's view fields from an inflated layout, attaches click handling to six of
 * those views, and later releases it all. The constructor searches the source view for each
 * resource id, stores the result in the matching fragment field, and for clickable views also
 * keeps the raw view in this binder and sets a listener that forwards to target.onViewClicked.
 * unbind reverses this and can succeed only once per binder, so it must follow construction
 * exactly once.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.youth.banner.Banner;

public class HomeEnglishFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; set to null by unbind, which marks this
     * binder as already cleared.
     */
    private HomeEnglishFragment target;

    /**
     * Views that received click listeners are held here separately, so unbind can still detach
     * their listeners after the fragment's own fields have been nulled.
     */
    private View llClassView;
    private View twoImgTestView;
    private View twoImgWordView;
    private View twoImgSpokenView;
    private View llReportView;
    private View imgKuangView;

    /**
     * Every lookup is required: an id missing from source, or a view of the wrong class, makes the
     * constructor throw, and the description string names the field in that error.
     */
    public HomeEnglishFragment_ViewBinding(final HomeEnglishFragment target, View source) {
        this.target = target;

        target.fraRoot = Utils.findRequiredViewAsType(source, R.id.fra_root, "field 'fraRoot'", LinearLayout.class);
        target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
        target.reLineChart = Utils.findRequiredViewAsType(source, R.id.re_line_chart, "field 'reLineChart'", RelativeLayout.class);
        target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
        target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
        target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
        // Looked up as a plain View and cast afterwards because the uncast reference is also
        // needed for the listener and for llClassView; the description names both the field and
        // the method so a failure points at either.
        View view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        llClassView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view calls this same method, so onViewClicked must tell the
                // views apart by the view it receives.
                target.onViewClicked(view);
            }
        });
        // The local view variable is reused for each clickable view; its value is saved in the
        // matching field before being overwritten.
        view = Utils.findRequiredView(source, R.id.two_img_test, "field 'twoImgTest' and method 'onViewClicked'");
        target.twoImgTest = Utils.castView(view, R.id.two_img_test, "field 'twoImgTest'", RelativeLayout.class);
        twoImgTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_img_word, "field 'twoImgWord' and method 'onViewClicked'");
        target.twoImgWord = Utils.castView(view, R.id.two_img_word, "field 'twoImgWord'", RelativeLayout.class);
        twoImgWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_img_spoken, "field 'twoImgSpoken' and method 'onViewClicked'");
        target.twoImgSpoken = Utils.castView(view, R.id.two_img_spoken, "field 'twoImgSpoken'", RelativeLayout.class);
        twoImgSpokenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The scroll container is bound without a listener, so it has no field of its own in this
        // binder and unbind only nulls the fragment's reference.
        target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", BounceScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
        target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        llReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.specialRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_recyclerView, "field 'specialRecyclerView'", RecyclerView.class);
        target.llCoach = Utils.findRequiredViewAsType(source, R.id.ll_coach, "field 'llCoach'", LinearLayout.class);
        target.llTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'llTrain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_kuang, "field 'imgKuang' and method 'onViewClicked'");
        target.imgKuang = Utils.castView(view, R.id.img_kuang, "field 'imgKuang'", ImageView.class);
        imgKuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound last; if any earlier lookup throws, this field and the later listeners are never
        // set.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        HomeEnglishFragment target = this.target;
        // A second unbind call fails here instead of dereferencing the listener fields, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, the binder still counts
        // as unbound.
        this.target = null;

        // Dropping these references lets the fragment outlive its view hierarchy without holding
        // on to the views.
        target.fraRoot = null;
        target.AAChartView = null;
        target.reLineChart = null;
        target.oneClassCover = null;
        target.oneClassType = null;
        target.oneClassGrade = null;
        target.llClass = null;
        target.twoImgTest = null;
        target.twoImgWord = null;
        target.twoImgSpoken = null;
        target.itemDetailContainer = null;
        target.llReport = null;
        target.specialRecyclerView = null;
        target.llCoach = null;
        target.llTrain = null;
        target.imgKuang = null;
        target.banner = null;

        // Removing each listener stops the views from calling back into the fragment, which the
        // anonymous listeners capture through target.
        llClassView.setOnClickListener(null);
        llClassView = null;
        twoImgTestView.setOnClickListener(null);
        twoImgTestView = null;
        twoImgWordView.setOnClickListener(null);
        twoImgWordView = null;
        twoImgSpokenView.setOnClickListener(null);
        twoImgSpokenView = null;
        llReportView.setOnClickListener(null);
        llReportView = null;
        imgKuangView.setOnClickListener(null);
        imgKuangView = null;
    }
}
