/*
 * Shows a full-screen transparent popup, opened with a scale animation, that either closes or
 * takes the user to OpenVipActivity. The constructor inflates the layout before initView attaches
 * the close and commit handlers. initPopWindow then sizes the window to the full screen and sets
 * its animation and background.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.OpenVipActivity;

public class VipPopWindow extends PopupWindow {
    private Activity context;
    private final View view;
    private Animation translateAnimation;

    public VipPopWindow(Activity context) {
        super(context);
        view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_vip, null);
        this.context = context;
        initView();
        initPopWindow();
    }


    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.anim_scale_from_center);
        // The background is fully transparent (alpha byte 0x00), so only the inflated layout is
        // visible over the activity.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    private void initView() {
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnCommit = (Button) view.findViewById(R.id.btn_commit);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The commit button launches OpenVipActivity from the stored activity and then dismisses,
        // so the popup is closed rather than left over the host activity.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OpenVipActivity.class));
                dismiss();
            }
        });

    }

    /**
     * Fades the host activity window by writing bgAlpha (1f opaque, lower values more transparent)
     * into its attributes. The new value takes effect only once it is passed back through
     * setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
