/*
 * Shows a full-screen transparent overlay in which a finger image plays a translate animation
 * until a second image is tapped to close it. The constructor inflates the layout first. initView
 * then wires the close tap and starts the animation, and initPopWindow sizes the window to fill
 * the screen with a transparent background.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meltavik.primaryeducation.R;

public class FingerTranPopWindow extends PopupWindow {
    private Activity context;
    private final View view;
    private Animation translateAnimation;

    public FingerTranPopWindow(Activity context) {
        super(context);
        view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_finger_tran, null);
        this.context = context;
        initView();
        initPopWindow();
    }


    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the overlay covers the whole screen rather than
        // wrapping its content.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);

    }

    private void initView() {
        ImageView ivFinger = (ImageView) view.findViewById(R.id.iv_finger);
        ImageView ivCommit = (ImageView) view.findViewById(R.id.iv_commit);
        ivCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The animation is loaded from a resource, but its interpolator is replaced with a linear
        // one so the finger moves at a constant speed.
        translateAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_animation);
        Interpolator interpolator = new LinearInterpolator();
        translateAnimation.setInterpolator(interpolator);
        // The animation is started during construction, before the popup is shown, so it is
        // already set on the finger view when the window first draws it.
        ivFinger.startAnimation(translateAnimation);
    }

    /**
     * Dims the host activity in the same way as the other popups. It writes bgAlpha (1f opaque,
     * lower values more transparent) into the activity's window attributes and applies them with
     * setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
