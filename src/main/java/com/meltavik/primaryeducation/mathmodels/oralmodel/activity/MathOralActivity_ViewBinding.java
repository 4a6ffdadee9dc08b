/*
 * Binds MathOralActivity's fields to the views in its layout by id, fails fast when a required
 * view is missing or has the wrong type, and sends clicks on the three comparison rows to the
 * activity's onViewClicked. unbind undoes all of this by clearing the fields and listeners, and it
 * can run only once per binding.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MathOralActivity_ViewBinding implements Unbinder {
    /**
     * Set on binding and cleared by unbind; unbind uses it being null to detect a second call.
     */
    private MathOralActivity target;

    /**
     * The three clickable row views are also kept here because unbind clears the activity's fields
     * before it removes the listeners, so it needs its own references to reach them.
     */
    private View rlSmallThanView;
    private View rlEqualView;
    private View rlBigThanView;

    /**
     * Searches from the window's decor view, so any id in the activity's whole view tree can be
     * found.
     */
    public MathOralActivity_ViewBinding(MathOralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MathOralActivity_ViewBinding(final MathOralActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not the given class, and the
        // quoted text names the field in that error message.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.numeratorNone = Utils.findRequiredViewAsType(source, R.id.numerator_none, "field 'numeratorNone'", EditText.class);
        target.numeratorRoot = Utils.findRequiredViewAsType(source, R.id.numerator_root, "field 'numeratorRoot'", LinearLayout.class);
        target.denominatorNone = Utils.findRequiredViewAsType(source, R.id.denominator_none, "field 'denominatorNone'", EditText.class);
        target.denominatorRoot = Utils.findRequiredViewAsType(source, R.id.denominator_root, "field 'denominatorRoot'", LinearLayout.class);
        target.fractionRoot = Utils.findRequiredViewAsType(source, R.id.fraction_root, "field 'fractionRoot'", LinearLayout.class);
        target.llTopLes = Utils.findRequiredViewAsType(source, R.id.ll_top_les, "field 'llTopLes'", LinearLayout.class);
        target.topFrtvLeft = Utils.findRequiredViewAsType(source, R.id.top_frtv_left, "field 'topFrtvLeft'", FlexibleRichTextView.class);
        target.topFrtvRight = Utils.findRequiredViewAsType(source, R.id.top_frtv_right, "field 'topFrtvRight'", FlexibleRichTextView.class);
        target.btnFrtvLeft = Utils.findRequiredViewAsType(source, R.id.btn_frtv_left, "field 'btnFrtvLeft'", FlexibleRichTextView.class);
        target.btnFrtvRight = Utils.findRequiredViewAsType(source, R.id.btn_frtv_right, "field 'btnFrtvRight'", FlexibleRichTextView.class);
        target.llBtnLes = Utils.findRequiredViewAsType(source, R.id.ll_btn_les, "field 'llBtnLes'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.edtSize = Utils.findRequiredViewAsType(source, R.id.edt_size, "field 'edtSize'", EditText.class);
        target.edtBaseTopic = Utils.findRequiredViewAsType(source, R.id.edt_base_topic, "field 'edtBaseTopic'", EditText.class);
        // Each clickable row is found as a plain View first, so the same object can be cast into
        // the activity field, stored for unbinding, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_small_than, "field 'rlSmallThan' and method 'onViewClicked'");
        target.rlSmallThan = Utils.castView(view, R.id.rl_small_than, "field 'rlSmallThan'", RelativeLayout.class);
        rlSmallThanView = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three rows share one handler, and the activity tells them apart by the
                // clicked view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_equal, "field 'rlEqual' and method 'onViewClicked'");
        target.rlEqual = Utils.castView(view, R.id.rl_equal, "field 'rlEqual'", RelativeLayout.class);
        rlEqualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_big_than, "field 'rlBigThan' and method 'onViewClicked'");
        target.rlBigThan = Utils.castView(view, R.id.rl_big_than, "field 'rlBigThan'", RelativeLayout.class);
        rlBigThanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two keyboard containers are only bound to fields and get no listeners here.
        target.llSizeKeybord = Utils.findRequiredViewAsType(source, R.id.ll_size_keybord, "field 'llSizeKeybord'", LinearLayout.class);
        target.rlNumberKeybord = Utils.findRequiredViewAsType(source, R.id.rl_number_keybord, "field 'rlNumberKeybord'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MathOralActivity target = this.target;
        // A second unbind throws IllegalStateException instead of failing silently on already-null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a failure later in this method still marks the binding as used.
        this.target = null;

        target.barLayout = null;
        target.titleBar = null;
        target.numeratorNone = null;
        target.numeratorRoot = null;
        target.denominatorNone = null;
        target.denominatorRoot = null;
        target.fractionRoot = null;
        target.llTopLes = null;
        target.topFrtvLeft = null;
        target.topFrtvRight = null;
        target.btnFrtvLeft = null;
        target.btnFrtvRight = null;
        target.llBtnLes = null;
        target.recyclerview = null;
        target.imgRight = null;
        target.edtSize = null;
        target.edtBaseTopic = null;
        target.rlSmallThan = null;
        target.rlEqual = null;
        target.rlBigThan = null;
        target.llSizeKeybord = null;
        target.rlNumberKeybord = null;

        // The listeners are removed through the stored views, because the matching activity fields
        // were set to null above.
        rlSmallThanView.setOnClickListener(null);
        rlSmallThanView = null;
        rlEqualView.setOnClickListener(null);
        rlEqualView = null;
        rlBigThanView.setOnClickListener(null);
        rlBigThanView = null;
    }
}
